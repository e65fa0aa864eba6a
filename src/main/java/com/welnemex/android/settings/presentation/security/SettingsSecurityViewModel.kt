/*
 * Backs the security settings screen by merging preference emissions and a fetched two-factor
 * enrollment summary into one immutable view state. The init block subscribes to preference
 * changes, copies three flags into the state and triggers the enrollment fetch when two-factor is
 * on and no summary exists yet. Fetch outcomes set the summary text, raise a dialog or fire a
 * one-shot unauthorized event. Click handlers either navigate or adjust the dialog and biometric
 * fields, and onCleared releases both use cases.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import arrow.core.Option
import arrow.core.none
import arrow.core.toOption
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.observe

class SettingsSecurityViewModel (
    private val observeViewStateUseCase: ObserveSecurityListViewStateUseCase,
    private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    private val securityPreferencesManager: SecurityPreferencesManager,
) : ViewModel() {

    val viewState: NonNullMutableLiveData<SettingsSecurityViewState> = NonNullMutableLiveData(
        SettingsSecurityViewState(false, false, false, none(), false, false, false, null)
    )

    /**
     * One-shot events the screen consumes once, kept apart from viewState so they are not replayed
     * the way persistent state is.
     */
    val enrollBiometrics = SingleLiveEvent<Unit>()
    val unauthorizedUser = SingleLiveEvent<Unit>()
    val listenForBiometrics = SingleLiveEvent<Unit>()
    val biometricsToggleDisabled = SingleLiveEvent<Unit>()

    val navigation = NavigationLiveEvent()

    init {
        observeViewStateUseCase.observe { prefs ->
            viewState.update {
                it.copy (
                    showPasswordManagement = prefs.showPasswordManagement,
                    showUsernameManagement = prefs.showUsernameManagement,
                    screenshotsAllowed = prefs.screenshotsAllowed,
                )
            }

            // Option.isEmpty is true while the summary is None, so later emissions refetch only
            // until a non-empty summary is stored; a Success with zero methods leaves it None and
            // the next emission fetches again.
            if (prefs.isTwoFactorEnabled && viewState.value.twoFactorEnrollmentText.isEmpty()) {
                getEnrollments()
            }
        }
    }

    private fun getEnrollments() {
        getEnrollmentsUseCase.execute { result ->
            when (result) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> {
                    viewState.update { it.copy (twoFactorEnrollmentText = getTwoFactorEnrollmentText(result.enrollments)) }
                }
                // Only this failure opens the retry dialog, which leads to onRetryDialogClicked
                // and a new fetch.
                GetTwoFactorEnrollmentsUseCase.Result.GenericFailure -> {
                    viewState.update { it.copy (dialog = SettingsSecurityViewState.DialogType.ENROLLMENTS_RETRY) }
                }
                GetTwoFactorEnrollmentsUseCase.Result.DoSError -> {
                    viewState.update { it.copy (dialog = SettingsSecurityViewState.DialogType.DISMISS) }
                }
                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser -> {
                    unauthorizedUser.call()
                }
                // With no enrollment info the state is left as it was.
                GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo -> { }
            }
        }
    }

    /**
     * Joins distinct method descriptions with commas and a final "and": descriptions A, B, A, C
     * become A, B, C and then "A, B and C"; two give "A and B", one gives itself and none gives
     * None.
     */
    internal fun getTwoFactorEnrollmentText(enrollmentsResult: TwoFactorEnrollments): Option<String> =
        enrollmentsResult.enrolledAuthMethods
                .map(TwoFactorEnrolledMethod::toDescriptionString)
                .distinct()
                .let { methods ->
                    when (methods.size) {
                        0 -> none()
                        1 -> methods.first().toOption()
                        else ->
                            listOf(
                                methods.dropLast(1).joinToString(separator = ", "),
                                methods.last())
                            .joinToString(" and ").toOption()
                    }
                }

    fun onChangeUserNameClick() {
        // Each navigation handler sends its Security route with the matching destination's Args
        // object.
        navigation.navigate (
            SettingsDestinations.Security.toChangeUsername,
            SettingsDestinations.ChangeUsernameProcess.Args
        )
    }

    fun onChangePasswordClick() {
        navigation.navigate (
            SettingsDestinations.Security.toChangePassword,
            SettingsDestinations.ChangePassword.Args
        )
    }

    fun onChangePasscodeClick() {
        navigation.navigate (
            SettingsDestinations.Security.toChangePasscode,
            SettingsDestinations.ChangePasscode.Args
        )
    }

    fun onTwoFactorClick() {
        navigation.navigate (
            SettingsDestinations.Security.toTwoFactorAuthMethods,
            SettingsDestinations.TwoFactorAuthMethods.Args
        )
    }

    fun onDevicesClick() {
        navigation.navigate (
            SettingsDestinations.Security.toDevices,
            SettingsDestinations.Devices.Args
        )
    }

    /**
     * Stores both biometric facts, whether the device supports biometric auth and whether the app
     * has it enabled, in one copy so the screen sees them together.
     */
    fun onBiometricStateRetrieved(isBiometricAuthAvailableOnDevice: Boolean, isEnabledBiometricsToAuthIntoApp: Boolean) {
        viewState.update { it.copy (
            isBiometricAuthAvailableOnDevice = isBiometricAuthAvailableOnDevice,
            isEnabledBiometricsToAuthIntoApp = isEnabledBiometricsToAuthIntoApp
        ) }
    }

    fun onBiometricToggle(isChecked: Boolean) {
        // if enabled, start listening for cancel/success;
        // if disabled, let app handle this
        if (isChecked) listenForBiometrics.call()
        else biometricsToggleDisabled.call()
    }

    /**
     * Only biometricsChecked changes here, so the screen can mirror the switch state without
     * firing listenForBiometrics or biometricsToggleDisabled.
     */
    fun syncBiometricChecked(isChecked: Boolean) {
        // do NOT call toggle listeners
        viewState.update { it.copy (biometricsChecked = isChecked) }
    }

    fun onBiometricToggledShowDialog() {
        viewState.update { it.copy (dialog = SettingsSecurityViewState.DialogType.BIOMETRIC_ENROLL) }
    }

    fun onEnrollDialogClicked() {
        // The dialog is cleared before the enroll event fires, so it is already gone from state
        // when the screen handles enrollment.
        onDialogCancelled()
        enrollBiometrics.call()
    }

    fun onRetryDialogClicked() {
        // Clearing first lets a repeated failure set the retry dialog again as a fresh state
        // change.
        onDialogCancelled()
        getEnrollments()
    }

    fun onDialogCancelled() {
        viewState.update { it.copy (dialog = null) }
    }

    fun onScreenshotsToggled(allowed: Boolean) {
        // Only the stored preference is written; screenshotsAllowed in viewState changes when
        // observeViewStateUseCase next emits.
        securityPreferencesManager.screenshotsEnabled = allowed }

    override fun onCleared() {
        super.onCleared()
        // Both use cases are released together when the ViewModel is destroyed.
        observeViewStateUseCase.clear()
        getEnrollmentsUseCase.clear()
    }

}
