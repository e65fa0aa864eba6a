/*
 * Shows the user's two-factor enrollments in settings and acts on them. From init it collects the
 * enrollments repository for the view model's lifetime and renders each emission into the state:
 * methods grouped by AuthMethod, with a description and default flag per row, plus the supported
 * methods and the Authy and Symantec flags. Making a method default goes through updateDefault,
 * after a delivery method is picked for phone and Authy. Removing needs a confirm dialog; the
 * chosen method and token wait in two private fields until the positive button. The list itself
 * changes only through render.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.DeleteSymantecTokenResult
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorFidoEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase
import com.welnemex.android.settings.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The user's two-factor methods in settings, as last fetched: which one codes go to by default,
 * and the methods the institution offers to add. A method can be made the default (phone and
 * Authy after choosing how codes are delivered) or removed, unless it is the only one.
 */
class SettingsTwoFactorMethodsViewModel(
    enrollmentsRepository: TwoFactorEnrollmentsRepository,
    private val deleteEnrollmentsUseCase: TwoFactorDeleteEnrollmentUseCase,
    private val deleteSymantecCredentialUseCase: TwoFactorDeleteSymantecCredentialUseCase,
    private val updateDefaultEnrollmentUseCase: UpdateDefaultEnrollmentUseCase,
) : ViewModel() {

    /**
     * Starts with empty lists, null dialogs and false flags until the repository first emits.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorMethodsViewState(emptyList(), null, emptyList(), null, false, false, null)
    )
    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    /** The method whose removal waits for the user's confirmation. */
    private var pendingRemoval: TwoFactorEnrolledMethod? = null
    /**
     * Set together with pendingRemoval in onRemoveClicked and cleared together in remove. A
     * non-null value means only that Symantec token is deleted, not the whole method.
     */
    private var pendingCredential: SymantecCredentialId? = null

    init {
        // Runs in viewModelScope, so the collection is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The empty branch of fold does nothing, so an emission without enrollments keeps the
            // last rendered state.
            enrollmentsRepository.getEnrollments().collect { option ->
                option.fold({}, { enrollments -> viewState.update { render(it, enrollments) } })
            }
        }
    }

    /**
     * Rebuilds the method rows from scratch while copy keeps the dialog, progress and selection
     * fields. groupBy keeps first-seen order, so phone A, email B, phone C becomes a phone group
     * [A, C] followed by an email group [B].
     */
    private fun render(state: SettingsTwoFactorMethodsViewState, enrollments: TwoFactorEnrollments) = state.copy(
        renderableMethods = enrollments.enrolledAuthMethods
            .groupBy { it.authMethod() }
            .map { (authMethod, methods) ->
                RenderableVerifiedMethod(authMethod, methods.map { RenderableVerifiedMethod.Item(it, it.description(), it.isDefault(enrollments)) })
            },
        supportedMethods = enrollments.supportedAuthMethods,
        isEnrolledAuthy = enrollments.enrolledAuthMethods.any { it is TwoFactorAuthyEnrollment },
        isEnrolledSymantec = enrollments.enrolledAuthMethods.any { it is TwoFactorAuthSymantecEnrollment },
    )

    /**
     * Phone and Authy methods first ask how codes are to be delivered; any other method becomes
     * the default at once.
     */
    fun onMakeDefaultClicked(method: TwoFactorEnrolledMethod) {
        // Phone and Authy only record the method. The delivery choice comes back through
        // onDeliveryMethodSelected, or onDeliveryMethodsDismissed drops it.
        when (method) {
            is TwoFactorAuthPhoneEnrollment, is TwoFactorAuthyEnrollment -> viewState.update { it.copy(selectedAuthMethod = method) }
            else -> updateDefault(method, null)
        }
    }

    fun onDeliveryMethodSelected(selection: Pair<DeliveryMethod, TwoFactorEnrolledMethod>) {
        // The selection is cleared before the request starts. The pair carries both the delivery
        // method and the method it was picked for.
        viewState.update { it.copy(selectedAuthMethod = null) }
        updateDefault(selection.second, selection.first)
    }

    fun onDeliveryMethodsDismissed() {
        viewState.update { it.copy(selectedAuthMethod = null) }
    }

    private fun updateDefault(method: TwoFactorEnrolledMethod, deliveryMethod: DeliveryMethod?) {
        // progressDialogState holds a string resource id while a request runs; null hides it.
        viewState.update { it.copy(progressDialogState = R.string.saving_ellipses) }
        // Authy and Symantec give a null enrollment id, so for them only the AuthMethod names the
        // new default.
        updateDefaultEnrollmentUseCase.execute(
            UpdateDefaultEnrollmentUseCase.Params(method.enrollmentId(), method.authMethod(), deliveryMethod)
        ) { result ->
            viewState.update { it.copy(progressDialogState = null) }
            when (result) {
                // Success changes nothing here. The rows' default flags are recomputed only by
                // render on the next repository emission.
                UpdateDefaultEnrollmentUseCase.Result.SUCCESS -> Unit
                UpdateDefaultEnrollmentUseCase.Result.GENERIC_FAILURE -> showDialog(SettingsTwoFactorMethodsDialogType.ERROR, R.string.oops_something_went_wrong)
                UpdateDefaultEnrollmentUseCase.Result.NEEDS_HIGH_RISK_AUTH -> navigateToHighRiskAuth.call()
                UpdateDefaultEnrollmentUseCase.Result.UNAUTHORIZED_USER -> navigateToUserUnauthorized.call()
            }
        }
    }

    /**
     * Asks before removing; the only method left can't be removed. [credentialId] names one token
     * of a Symantec enrollment, which is removed alone.
     */
    fun onRemoveClicked(method: TwoFactorEnrolledMethod, credentialId: SymantecCredentialId? = null) {
        val state = viewState.value
        // Counts a Symantec enrollment with zero or one token as its last token; null credentials
        // count as zero.
        val lastToken = method is TwoFactorAuthSymantecEnrollment && method.credentials.orEmpty().size <= 1
        // With one enrolled method, removing the whole method, or the last token of a Symantec
        // one, is refused. For example, take a lone Symantec enrollment with tokens X and Y.
        // Removing X alone passes, because credentialId is set and two tokens remain. Removing the
        // enrollment itself is refused.
        if (state.hasOneEnrolledMethod && (credentialId == null || lastToken)) {
            showDialog(SettingsTwoFactorMethodsDialogType.LAST_METHOD, R.string.last_two_factor_method_message)
            return
        }
        // Held outside the state until the user answers. A later onRemoveClicked overwrites both
        // fields.
        pendingRemoval = method
        pendingCredential = credentialId
        viewState.update {
            it.copy(
                dialog = SettingsTwoFactorMethodsDialogType.CONFIRM_REMOVE to ConfirmationDialogViewState(
                    message = R.string.remove_two_factor_method_message.asStringProvider(),
                    positiveButtonText = R.string.remove.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                )
            )
        }
    }

    fun onDialogClicked(positive: Boolean) {
        // The type must be read before onDialogCancelled clears the dialog; swapping these two
        // lines would lose it.
        val type = viewState.value.dialog?.first
        onDialogCancelled()
        if (type == SettingsTwoFactorMethodsDialogType.CONFIRM_REMOVE && positive) {
            // With nothing pending, the elvis returns and nothing is removed.
            remove(pendingRemoval ?: return, pendingCredential)
        }
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    private fun remove(method: TwoFactorEnrolledMethod, credentialId: SymantecCredentialId?) {
        // Cleared as soon as the removal starts; from here the arguments carry the values.
        pendingRemoval = null
        pendingCredential = null
        viewState.update { it.copy(progressDialogState = R.string.saving_ellipses) }
        // A credential id deletes one Symantec token through its own use case. Otherwise the whole
        // method is deleted.
        if (credentialId != null) {
            deleteSymantecCredentialUseCase.execute(credentialId) { result ->
                viewState.update { it.copy(progressDialogState = null) }
                when (result) {
                    DeleteSymantecTokenResult.SUCCESS -> Unit
                    DeleteSymantecTokenResult.NEEDS_HIGH_RISK -> navigateToHighRiskAuth.call()
                    DeleteSymantecTokenResult.UNAUTHORIZED_USER -> navigateToUserUnauthorized.call()
                    DeleteSymantecTokenResult.DOS_ERROR ->
                        showDialog(SettingsTwoFactorMethodsDialogType.ERROR, R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                    // A user-not-enrolled result reads the same as a generic failure.
                    DeleteSymantecTokenResult.USER_NOT_ENROLLED,
                    DeleteSymantecTokenResult.GENERIC_FAILURE -> showDialog(SettingsTwoFactorMethodsDialogType.ERROR, R.string.oops_something_went_wrong)
                }
            }
        } else {
            deleteEnrollmentsUseCase.execute(method) { result ->
                viewState.update { it.copy(progressDialogState = null) }
                // Any result other than success, high-risk or unauthorized shows the generic
                // error.
                when (result) {
                    DeleteAuthMethodResult.SUCCESS -> Unit
                    DeleteAuthMethodResult.NEEDS_HIGH_RISK -> navigateToHighRiskAuth.call()
                    DeleteAuthMethodResult.UNAUTHORIZED_USER -> navigateToUserUnauthorized.call()
                    else -> showDialog(SettingsTwoFactorMethodsDialogType.ERROR, R.string.oops_something_went_wrong)
                }
            }
        }
    }

    /**
     * The type travels with the dialog so onDialogClicked can tell these OK-only dialogs from the
     * remove confirmation, which has its own buttons.
     */
    private fun showDialog(type: SettingsTwoFactorMethodsDialogType, message: Int) {
        viewState.update {
            it.copy(dialog = type to ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears each of the three use cases this view model can start.
        deleteEnrollmentsUseCase.clear()
        deleteSymantecCredentialUseCase.clear()
        updateDefaultEnrollmentUseCase.clear()
    }

    /**
     * Holds the repository and the three use cases so that create can build a
     * ViewModelProvider.Factory for this screen.
     */
    class Factory(
        private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
        private val deleteEnrollmentsUseCase: TwoFactorDeleteEnrollmentUseCase,
        private val deleteSymantecCredentialUseCase: TwoFactorDeleteSymantecCredentialUseCase,
        private val updateDefaultEnrollmentUseCase: UpdateDefaultEnrollmentUseCase,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorMethodsViewModel(
                enrollmentsRepository, deleteEnrollmentsUseCase, deleteSymantecCredentialUseCase, updateDefaultEnrollmentUseCase,
            )
        }
    }
}

/**
 * Maps each enrollment subtype to its AuthMethod. It drives the row grouping, the default check
 * and the update request.
 */
private fun TwoFactorEnrolledMethod.authMethod(): AuthMethod = when (this) {
    is TwoFactorAuthyEnrollment -> AuthMethod.AUTHY
    is TwoFactorAuthPhoneEnrollment -> AuthMethod.WELNEMEX_OTP
    is TwoFactorAuthEmailEnrollment -> AuthMethod.EMAIL
    is TwoFactorExternalAuthenticatorEnrollment -> AuthMethod.TOTP
    is TwoFactorAuthSymantecEnrollment -> AuthMethod.SYMANTEC_VIP
    is TwoFactorFidoEnrollment -> AuthMethod.FIDO
}

/**
 * Authy and Symantec enrollments yield null here; every other subtype gives its own id.
 */
private fun TwoFactorEnrolledMethod.enrollmentId() = when (this) {
    is TwoFactorAuthPhoneEnrollment -> id
    is TwoFactorAuthEmailEnrollment -> id
    is TwoFactorExternalAuthenticatorEnrollment -> id
    is TwoFactorFidoEnrollment -> id
    is TwoFactorAuthyEnrollment, is TwoFactorAuthSymantecEnrollment -> null
}

/**
 * Symantec rows join all token ids with ", ", so tokens A and B give "A, B" and no tokens give an
 * empty string.
 */
private fun TwoFactorEnrolledMethod.description(): String? = when (this) {
    is TwoFactorAuthyEnrollment -> phone
    is TwoFactorAuthPhoneEnrollment -> phoneNumber
    is TwoFactorAuthEmailEnrollment -> email
    is TwoFactorExternalAuthenticatorEnrollment -> nickname
    is TwoFactorFidoEnrollment -> nickname
    is TwoFactorAuthSymantecEnrollment -> credentials.orEmpty().joinToString { it.credentialId.id }
}

/**
 * A row is default when its AuthMethod matches the default one and, for methods with an id, the id
 * also matches. For example, with EMAIL and id 7 as the default, email enrollment 7 is default and
 * email 8 is not. An Authy row is default whenever AUTHY is the default method.
 */
private fun TwoFactorEnrolledMethod.isDefault(enrollments: TwoFactorEnrollments): Boolean =
    authMethod() == enrollments.defaultAuthMethod &&
        (enrollmentId() == null || enrollmentId() == enrollments.defaultEnrollmentId)
