/*
 * Declares the sign-in bindings for a Dagger graph: a fraud-detection manager, a large sign-in
 * view model factory, a profile view model factory, and three username use cases that all feed one
 * username-management view model factory. Each @Provides method only forwards its parameters into
 * a constructor, so the graph decides where every argument comes from. No method carries a scope
 * annotation, so Dagger calls the method again for each request and every consumer receives a new
 * object. The module holds no state of its own.
 */
package com.welnemex.grip.module

import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.welnemex.ToastUtil
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.fraud.NuDetect
import com.welnemex.grip.institution.EulaDataStore
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.model.OnlineStatusModel
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory
import com.welnemex.grip.util.permission.PermissionUtil
import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    /**
     * Binds the NuDetectManager interface to a NuDetect built from the application object;
     * signInViewModelFactory below receives it through its nuDetectManager parameter.
     */
    @Provides
    fun provideNuDetectManager(application: GripApplication): NuDetectManager = NuDetect(application)

    /**
     * Takes thirty dependencies and passes them to SignInViewModelFactory by position, so the
     * order of the call arguments must match that constructor. The order of this method's own
     * parameters does not matter, because Dagger matches them by type. If two arguments of the
     * same type were swapped in the call it would still compile, so keep the parameter list and
     * the argument list aligned name by name.
     */
    @Provides
    fun signInViewModelFactory(
        observeNullablePrimaryInstitutionUseCase: ObserveNullablePrimaryInstitutionUseCase,
        eulaDataStore: EulaDataStore,
        userRepository: UserRepository,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        syncUtil: SyncUtil,
        schedulers: SchedulerProvider,
        deviceProvider: DeviceProvider,
        bus: GripBus,
        toastUtil: ToastUtil,
        signInService: SignInService,
        userEnrollmentService: UserEnrollmentService,
        userRecoveryService: UserRecoveryService,
        eulaManager: EulaManager,
        updateEulaAcceptance: UpdateEulaAcceptance,
        application: GripApplication,
        onlineStatusModel: OnlineStatusModel,
        permissionUtil: PermissionUtil,
        passcodeManager: PasscodeManager,
        biometricUtil: BiometricUtil,
        inAppBiometricAuthManager: InAppBiometricAuthManager,
        separateBillPayManager: HasSeparateBillPayManager,
        billPaySignInUseCase: BillPaySignInUseCase,
        answerLoginQuestionsUseCase: AnswerLoginQuestionsUseCase,
        selectLoginOptionUseCase: SelectLoginOptionUseCase,
        getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
        smartLockUtil: SmartLockUtil,
        nuDetectManager: NuDetectManager,
        getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
        sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        dispatchers: DispatcherProvider
    ): SignInViewModelFactory = SignInViewModelFactory(
        observeNullablePrimaryInstitutionUseCase,
        eulaDataStore,
        userRepository,
        getCurrentUserUseCase,
        syncUtil,
        schedulers,
        deviceProvider,
        bus,
        toastUtil,
        signInService,
        userEnrollmentService,
        userRecoveryService,
        eulaManager,
        updateEulaAcceptance,
        application,
        onlineStatusModel,
        permissionUtil,
        passcodeManager,
        biometricUtil,
        inAppBiometricAuthManager,
        separateBillPayManager,
        billPaySignInUseCase,
        answerLoginQuestionsUseCase,
        selectLoginOptionUseCase,
        getDiagnosticReportUseCase,
        smartLockUtil,
        nuDetectManager,
        getTwoFactorEnrollmentsUseCase,
        sendTwoFactorAuthMethodUseCase,
        dispatchers
    )

    /**
     * Builds the profile-editing view model factory from four user use cases plus the dispatchers.
     * Like every other method here, it builds a new instance on each injection.
     */
    @Provides
    fun signInAggregationUserProfileViewModelFactory(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        updateProfileUseCase: UpdateUserProfileUseCase,
        updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
        profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
        dispatchers: DispatcherProvider
    ): SignInAggregationUserProfileViewModelFactory = SignInAggregationUserProfileViewModelFactory(
        requireCurrentUserUseCase,
        updateProfileUseCase,
        updateUserProfilePhotoUseCase,
        profilePhotoInfoUseCase,
        dispatchers
    )

    /**
     * Needs only the sign-in API and the shared API error handler.
     * validateUsernameDuringSignInUseCase below takes the same pair, so changing how either of
     * those is bound affects both use cases.
     */
    @Provides
    fun getUsernameRulesDuringSignInUseCase(
        signInApi: SignInApi,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): GetUsernameRulesDuringSignInUseCase = GetUsernameRulesDuringSignInUseCase(signInApi, defaultApiErrorHandler)

    /**
     * Same inputs as the username-rules use case; the two differ only in the class constructed.
     */
    @Provides
    fun validateUsernameDuringSignInUseCase(
        signInApi: SignInApi,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): ValidateUsernameDuringSignInUseCase = ValidateUsernameDuringSignInUseCase(signInApi, defaultApiErrorHandler)

    /**
     * Adds the existing-user detector and the sign-in success processor to the API and
     * error-handler pair. It is the only username use case here that needs them.
     */
    @Provides
    fun changeUsernameDuringSignInUseCase(
        signInApi: SignInApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        existingSignedInUserDetector: ExistingSignedInUserDetector,
        signInSuccessProcessor: SignInSuccessProcessor
    ): ChangeUsernameDuringSignInUseCase = ChangeUsernameDuringSignInUseCase(
        signInApi,
        defaultApiErrorHandler,
        existingSignedInUserDetector,
        signInSuccessProcessor
    )

    /**
     * Consumes the three username use cases declared above, so a request for this factory makes
     * Dagger call those three methods first. The parameter named usernameRulesDuringSignInUseCase
     * holds the GetUsernameRulesDuringSignInUseCase.
     */
    @Provides
    fun signInUsernameManagementViewModelFactory(
        usernameRulesDuringSignInUseCase: GetUsernameRulesDuringSignInUseCase,
        validateUsernameDuringSignInUseCase: ValidateUsernameDuringSignInUseCase,
        changeUsernameDuringSignInUseCase: ChangeUsernameDuringSignInUseCase,
        dispatchers: DispatcherProvider
    ): SignInUsernameManagementViewModelFactory = SignInUsernameManagementViewModelFactory(
        usernameRulesDuringSignInUseCase,
        validateUsernameDuringSignInUseCase,
        changeUsernameDuringSignInUseCase,
        dispatchers
    )
}
