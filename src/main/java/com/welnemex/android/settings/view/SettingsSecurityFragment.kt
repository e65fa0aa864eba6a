/*
 * Settings screen that lets the user turn biometric sign-in to the app on or off, shown as a
 * Compose screen driven by SettingsSecurityViewModel. The fragment seeds the view model with the
 * device and app biometric state, then acts on its events: it sends the user to device enrollment,
 * starts the biometric prompt, or clears the setting. A saved flag survives the trip to the system
 * enrollment screen so that onResume can start the prompt when the user returns. Prompt results
 * come back through the BiometricCallback methods, which store the setting in
 * InAppBiometricAuthManager and sync the toggle.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.savedInstanceState
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModel
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory

class SettingsSecurityFragment(
    val biometricUtil: BiometricUtil,
    val inAppBiometricAuthManager: InAppBiometricAuthManager,
    val userAuthRepository: UserAuthRepository,
    val factory: SettingsSecurityViewModelFactory
) : Fragment(), BiometricUtil.BiometricCallback {

    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Saved with the instance state, so a return from the system enrollment screen still knows to
     * start the prompt, even after the process is recreated.
     */
    private var savedState by savedInstanceState(SavedState(false))

    /**
     * Non-null only when hosted inside SettingsDualPaneFragment, which makes onResume leave the
     * toolbar alone.
     */
    private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    private val viewModel: SettingsSecurityViewModel by viewModels {
        factory.create()
    }

    data class SavedState(
        var attemptingToEnrollBiometrics: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as one int, 1 for true and 0 for false; createFromParcel treats any non-zero
            // value as true.
            parcel.writeInt(if (this.attemptingToEnrollBiometrics) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment is both host and callback, so prompt results arrive at the onBiometric
        // methods below.
        biometricPrompt = biometricUtil.createBiometricPrompt(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = composeContent {
        SettingsSecurityScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onBiometricStateRetrieved(
            biometricUtil.isBiometricAuthAvailableOnDevice(),
            inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp()
        )

        viewModel.enrollBiometrics.observe(viewLifecycleOwner) {
            // Set before leaving the app, so onResume can check enrollment when the user comes
            // back.
            savedState.attemptingToEnrollBiometrics = true
            biometricUtil.enrollBiometricsOnDevice(requireContext())
        }
        viewModel.unauthorizedUser.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        viewModel.listenForBiometrics.observe(viewLifecycleOwner) {
            // With nothing enrolled the prompt cannot succeed, so the view model shows its dialog
            // instead.
            if (biometricUtil.hasEnrolledBiometricsOnDevice())
                listenForBiometrics()
            else
                viewModel.onBiometricToggledShowDialog()
        }
        viewModel.biometricsToggleDisabled.observe(viewLifecycleOwner) {
            // Turning the toggle off writes the setting directly, with no prompt.
            inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
            viewModel.syncBiometricChecked(false)
        }
        viewModel.navigation.observeWith(this)
    }

    private fun listenForBiometrics() {
        biometricUtil.authenticate(biometricPrompt, isEnablingBiometrics = true)
    }

    override fun onResume() {
        super.onResume()

        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.security_settings),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }

        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)

        // The toggle shows on only when both hold. For example, if the user removed every enrolled
        // biometric while away, the stored setting stays true but the toggle shows off.
        viewModel.syncBiometricChecked(biometricUtil.hasEnrolledBiometricsOnDevice() && inAppBiometricAuthManager.enabledBiometricsToAuthIntoApp())

        // Skipped while a passcode is still due, which leaves the flag set so a later resume tries
        // again. Clearing the flag first means the prompt starts at most once per enrollment trip.
        if (savedState.attemptingToEnrollBiometrics && !userAuthRepository.shouldShowPasscode()) {
            savedState.attemptingToEnrollBiometrics = false
            if (biometricUtil.hasEnrolledBiometricsOnDevice()) {
                listenForBiometrics()
            }
        }
    }

    override fun onBiometricFatalError(errorString: String) {
        Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show()
    }

    override fun onBiometricNoEnrolledBiometricsError() {
        viewModel.onBiometricToggledShowDialog()
    }

    override fun onBiometricAuthenticationError() {
        // Only the toggle is turned off; the stored setting is not written here.
        viewModel.syncBiometricChecked(false)
    }

    override fun onBiometricAuthenticationCancelled() {
        // A cancel still counts as having asked the user, and the setting is stored as off.
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(false)
    }

    override fun onBiometricAuthenticationSucceeded() {
        inAppBiometricAuthManager.setHasPromptedUserForBiometricAuthIntoApp(true)
        inAppBiometricAuthManager.setBiometricAuthIntoApp(true)
        viewModel.syncBiometricChecked(true)

        // Tells accessibility services that biometric sign-in is now enabled.
        AccessibilityUtil.fireAnnouncementEvent(requireContext(), requireView(), getText(R.string.biometric_sign_in_enabled))
    }

    override fun onBiometricAuthenticationFailed() {

    }
}
