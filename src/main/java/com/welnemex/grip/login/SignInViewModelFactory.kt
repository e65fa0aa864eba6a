/*
 * Builds the lifecycle factory that constructs the sign-in view model from the collaborators this
 * class holds as fields. Each call to create captures its two start options in a new anonymous
 * factory. The lifecycle library calls that factory only when no view model is stored yet for the
 * owner, so the start options take effect only on the first call. Later callers get the stored
 * instance whatever they pass.
 */
package com.welnemex.grip.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.welnemex.ToastUtil
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.institution.EulaDataStore
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.model.OnlineStatusModel
import com.welnemex.grip.util.permission.PermissionUtil

/**
 * Builds the [SignInViewModel] that the sign-in activity and its step screens share. The
 * activity passes where the flow starts; the screens, which find the instance already made, call
 * [create] without arguments.
 */
class SignInViewModelFactory(
    private val observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
    private val eulaDataStore: EulaDataStore,
    private val userRepository: UserRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val syncUtil: SyncUtil,
    private val schedulers: SchedulerProvider,
    private val deviceProvider: DeviceProvider,
    private val bus: GripBus,
    private val toastUtil: ToastUtil,
    private val signInService: SignInService,
    private val userEnrollmentService: UserEnrollmentService,
    private val userRecoveryService: UserRecoveryService,
    private val eulaManager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val application: GripApplication,
    private val onlineStatusModel: OnlineStatusModel,
    private val permissionUtil: PermissionUtil,
    private val passcodeManager: PasscodeManager,
    private val biometricUtil: BiometricUtil,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val separateBillPayManager: HasSeparateBillPayManager,
    private val billPaySignInUseCase: BillPaySignInUseCase,
    private val answerLoginQuestionsUseCase: AnswerLoginQuestionsUseCase,
    private val selectLoginOptionUseCase: SelectLoginOptionUseCase,
    private val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
    private val smartLockUtil: SmartLockUtil,
    private val nuDetectManager: NuDetectManager,
    private val getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    private val dispatchers: DispatcherProvider,
) {
    // startAtRecovery and recoveryMagicLinkId are captured by the returned object and passed as
    // the last two constructor arguments. For example, if the activity calls create(true, id)
    // first, the view model starts at recovery. A fragment that later calls create() gets a
    // factory holding false and null, but ViewModelProvider returns the stored instance, so those
    // defaults are never applied.
    fun create(startAtRecovery: Boolean = false, recoveryMagicLinkId: MagicLinkId? = null): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is ignored and a SignInViewModel is built every time. Because of erasure,
            // the cast to T is not checked here. A request for an unrelated class would therefore
            // fail with ClassCastException where the caller uses the result. The user component is
            // looked up from the application at this point, when the view model is first built,
            // not when the factory is made.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SignInViewModel(
                observeNullablePrimaryInstitutionUseCase,
                signInService,
                getCurrentUserUseCase,
                userRecoveryService,
                userEnrollmentService,
                deviceProvider,
                eulaManager,
                updateEulaAcceptance,
                syncUtil,
                passcodeManager,
                biometricUtil,
                inAppBiometricAuthManager,
                separateBillPayManager,
                billPaySignInUseCase,
                smartLockUtil,
                nuDetectManager,
                getTwoFactorEnrollmentsUseCase,
                application.requireUserComponent().userLocalDataSource,
                dispatchers,
                startAtRecovery,
                recoveryMagicLinkId,
            ) as T
        }
}
