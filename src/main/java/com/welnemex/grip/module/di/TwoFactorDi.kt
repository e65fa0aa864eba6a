/*
 * Wires the two-factor authentication feature into a Dagger graph. An HttpClient feeds a
 * Ktor-based TwoFactorNetworkService, the use cases wrap that service with a DispatcherProvider,
 * and the ViewModel factories are built from those use cases; some use cases also take the
 * enrollments repository or a SignInSuccessProcessor. The fragment factory binding receives every
 * ViewModel factory as a javax.inject.Provider and wraps it in a lambda. As a result, a ViewModel
 * factory is only constructed when the fragment factory calls that lambda, and because those
 * bindings are unscoped each call builds a new one. Only the enrollments repository is scoped, so
 * it is the one piece of state all these objects can share.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentDeliveryViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Provider
import javax.inject.Singleton

/**
 * Stateless Dagger module: it holds no fields, and every binding is an instance method that only
 * forwards its injected arguments into a constructor by name. The named arguments keep each value
 * matched to the right parameter even where argument order differs from the parameter list, as in
 * the external authenticator factory.
 */
@Module
class TwoFactorDi {

  @Provides
  @Singleton
  fun twoFactorRepository() = TwoFactorEnrollmentsRepository()

  /************ FRAGMENT FACTORY ************/

  @Provides
  fun twoFactorFragmentFactory(
    emailEnrollmentViewModelFactory: Provider<TwoFactorEmailEnrollmentViewModel.Factory>,
    phoneEnrollmentViewModelFactory: Provider<TwoFactorPhoneEnrollmentViewModel.Factory>,
    phoneEnrollmentDeliveryViewModelFactory: Provider<TwoFactorPhoneEnrollmentDeliveryViewModel.Factory>,
    introViewModelFactory: Provider<TwoFactorIntroViewModel.Factory>,
    authyEnrollmentViewModelFactory: Provider<TwoFactorAuthyEnrollmentViewModel.Factory>,
    authyDeliveryMethodsViewModelFactory: Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory>,
    externalAuthViewModelFactory: Provider<TwoFactorExternalAuthenticatorViewModel.Factory>,
    setupMethodsViewModelFactory: Provider<TwoFactorSetupMethodsViewModel.Factory>,
    verificationViewModelFactory: Provider<TwoFactorVerificationViewModel.Factory>,
    enrolledAuthMethodsModelFactory: Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory>,
    symantecEnrollmentModelFactory: Provider<TwoFactorSymantecEnrollmentViewModel.Factory>,
  ): TwoFactorFragmentFactory = TwoFactorFragmentFactory(
    enrollEmailViewModelFactory = { emailEnrollmentViewModelFactory.get() },
    enrollPhoneViewModelFactory = { phoneEnrollmentViewModelFactory.get() },
    enrollPhoneDeliveryViewModelFactory = { phoneEnrollmentDeliveryViewModelFactory.get() },
    welcomeViewModelFactory = { introViewModelFactory.get() },
    enrollAuthyViewModelFactory = { authyEnrollmentViewModelFactory.get() },
    authyDeliveryMethodViewModelFactory = { authyDeliveryMethodsViewModelFactory.get() },
    externalAuthEnrollmentViewModelFactory = { externalAuthViewModelFactory.get() },
    addAuthMethodSetupViewModelFactory = { setupMethodsViewModelFactory.get() },
    verificationViewModelFactory = { verificationViewModelFactory.get() },
    selectAuthMethodViewModelFactory = { enrolledAuthMethodsModelFactory.get() },
    symantecEnrollmentViewModelFactory = { symantecEnrollmentModelFactory.get() },
  )


  /**
   * Builds the Symantec enrollment ViewModel factory. Its use case comes from the unscoped
   * Symantec enrollment binding below, so every factory built here receives a freshly constructed
   * use case rather than a shared one.
   */
  @Provides
  fun twoFactorSymantecEnrollmentModelFactory(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    twoFactorSymantecEnrollmentUseCase: TwoFactorSymantecEnrollmentUseCase,
    dispatchers: DispatcherProvider,
  ): TwoFactorSymantecEnrollmentViewModel.Factory =
    TwoFactorSymantecEnrollmentViewModel.Factory(
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      twoFactorSymantecEnrollmentUseCase = twoFactorSymantecEnrollmentUseCase,
      dispatchers = dispatchers,
    )

  /************ USE CASES ***************/
  @Provides
  fun twoFactorSymantecEnrollmentUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
  ): TwoFactorSymantecEnrollmentUseCase =
    TwoFactorSymantecEnrollmentUseCase(
      twoFactorNetworkService = twoFactorNetworkService,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Symantec add-token use case built from the network service and dispatcher provider. No binding
   * in this module takes it as a parameter, so it is only reached by injection points elsewhere in
   * the component.
   */
  @Provides
  fun twoFactorSymantecAddTokenUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
  ): TwoFactorSymantecAddTokenUseCase =
    TwoFactorSymantecAddTokenUseCase(
      twoFactorNetworkService = twoFactorNetworkService,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Selection of an already enrolled method. Unlike most factories here, it reads the shared
   * singleton repository directly instead of reaching enrollment data through a use case, so it
   * sees whatever that single instance currently holds.
   */
  @Provides
  fun enrolledAuthMethodsModelFactory(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatchers: DispatcherProvider,
  ): TwoFactorEnrolledAuthMethodSelectionViewModel.Factory =
    TwoFactorEnrolledAuthMethodSelectionViewModel.Factory(
      twoFactorEnrollmentsRepository = twoFactorEnrollmentsRepository,
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      dispatchers = dispatchers,
    )

  /**
   * Setup-methods factory that needs only the external-app enrollment use case. It is the only
   * ViewModel factory provider here with a single parameter and no DispatcherProvider or
   * primary-institution use case.
   */
  @Provides
  fun setupMethodsViewModelFactory(
    externalAppEnrollmentUseCase: TwoFactorEnrollmentExternalAppUseCase,
  ): TwoFactorSetupMethodsViewModel.Factory =
    TwoFactorSetupMethodsViewModel.Factory(externalAppEnrollmentUseCase = externalAppEnrollmentUseCase)

  /**
   * External-app enrollment use case, built per request because it is unscoped. Its only consumer
   * in this module is the setup-methods factory directly above.
   */
  @Provides
  fun enrollmentExternalAppUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider
  ): TwoFactorEnrollmentExternalAppUseCase =
    TwoFactorEnrollmentExternalAppUseCase(
      twoFactorNetworkService = twoFactorNetworkService,
      dispatcherProvider = dispatcherProvider
    )

  /**
   * External authenticator factory. It uses the sign-in code verification use case, not the
   * settings one, and shares the singleton repository with the verification factory.
   * NuDetectManager is not bound in this module and must come from another module in the
   * component.
   */
  @Provides
  fun externalAuthEnrollmentViewModelFactory(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    verifyUseCase: SignInTwoFactorCodeVerificationUseCase,
    enrollmentRepository: TwoFactorEnrollmentsRepository,
    nuDetectManager: NuDetectManager,
    dispatchers: DispatcherProvider,
  ): TwoFactorExternalAuthenticatorViewModel.Factory =
    TwoFactorExternalAuthenticatorViewModel.Factory(
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      verifyUseCase = verifyUseCase,
      enrollmentRepository = enrollmentRepository,
      dispatchers = dispatchers,
      nuDetectManager = nuDetectManager,
    )

  /**
   * Authy delivery-methods factory. Its enrollUseCase is the TwoFactorEnrollmentAuthyUseCase
   * produced by enrollAuthyUseCase further down, so Authy enrollment work happens behind this
   * screen's factory.
   */
  @Provides
  fun authyDeliveryMethodsViewModelFactory(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    enrollUseCase: TwoFactorEnrollmentAuthyUseCase,
    dispatchers: DispatcherProvider,
  ): TwoFactorAuthyDeliveryMethodsViewModel.Factory =
    TwoFactorAuthyDeliveryMethodsViewModel.Factory(
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      enrollUseCase = enrollUseCase,
      dispatchers = dispatchers,
    )

  /**
   * Authy enrollment factory takes no use case at all. It only needs the primary institution
   * observer and the dispatchers.
   */
  @Provides
  fun enrollAuthyViewModelFactory(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
  ): TwoFactorAuthyEnrollmentViewModel.Factory =
    TwoFactorAuthyEnrollmentViewModel.Factory(
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      dispatchers = dispatchers,
    )

  /**
   * Email enrollment factory. Its use case is built by enrollEmailAuthUseCase near the end of the
   * module.
   */
  @Provides
  fun enrollEmailViewModelFactory(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    enrollEmailAuthUseCase: TwoFactorEnrollEmailAuthUseCase,
    dispatchers: DispatcherProvider,
  ): TwoFactorEmailEnrollmentViewModel.Factory =
    TwoFactorEmailEnrollmentViewModel.Factory(
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      enrollEmailAuthUseCase = enrollEmailAuthUseCase,
      dispatchers = dispatchers,
    )

  /**
   * Phone enrollment factory. Its use case is built by enrollPhoneAuthUseCase near the end of the
   * module.
   */
  @Provides
  fun enrollPhoneViewModelFactory(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
    dispatchers: DispatcherProvider,
  ): TwoFactorPhoneEnrollmentViewModel.Factory =
    TwoFactorPhoneEnrollmentViewModel.Factory(
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      enrollPhoneUseCase = enrollPhoneUseCase,
      dispatchers = dispatchers,
    )

  /**
   * Phone delivery factory. It takes SendTwoFactorAuthMethodUseCase, the same type the
   * verification factory takes; because that binding is unscoped, the two receive separate
   * instances.
   */
  @Provides
  fun enrollPhoneDeliveryMethodViewModelFactory(
    sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
  ): TwoFactorPhoneEnrollmentDeliveryViewModel.Factory =
    TwoFactorPhoneEnrollmentDeliveryViewModel.Factory(
      sendTwoFactorAuthMethodUseCase = sendTwoFactorAuthMethodUseCase,
      observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
      dispatchers = dispatchers,
    )

  /**
   * Intro factory whose only dependency is the get-enrollments use case. That use case is built
   * from both the network service and the singleton repository, so the intro screen indirectly
   * touches the shared repository.
   */
  @Provides
  fun introViewModelFactory(
    getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
  ): TwoFactorIntroViewModel.Factory =
    TwoFactorIntroViewModel.Factory(getEnrollmentsUseCase = getEnrollmentsUseCase)

  /**
   * Verification factory. It takes the GripApplication object itself instead of a
   * DispatcherProvider, combines code sending with sign-in code verification, and shares the
   * singleton repository and the externally bound NuDetectManager.
   */
  @Provides
  fun twoFactorVerificationViewModelFactory(
    application: GripApplication,
    sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    verifyTwoFactorAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
    enrollmentRepository: TwoFactorEnrollmentsRepository,
    nuDetectManager: NuDetectManager,
  ): TwoFactorVerificationViewModel.Factory =
    TwoFactorVerificationViewModel.Factory(
      application = application,
      sendTwoFactorAuthMethodUseCase = sendTwoFactorAuthMethodUseCase,
      verifyTwoFactorAuthUseCase = verifyTwoFactorAuthUseCase,
      enrollmentRepository = enrollmentRepository,
      nuDetectManager = nuDetectManager,
    )

  /**
   * Sign-in code verification use case. Besides the network service and dispatchers it takes
   * SignInSuccessProcessor, which is bound outside this module. It is injected into both the
   * external authenticator and verification factories, each getting its own instance.
   */
  @Provides
  fun signInTwoFactorCodeVerificationUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
    signInSuccessProcessor: SignInSuccessProcessor,
  ): SignInTwoFactorCodeVerificationUseCase =
    SignInTwoFactorCodeVerificationUseCase(
      twoFactorNetworkService = twoFactorNetworkService,
      dispatcherProvider = dispatcherProvider,
      signInSuccessProcessor = signInSuccessProcessor,
    )

  /**
   * Code-sending use case, consumed here by the phone delivery and verification factories.
   */
  @Provides
  fun sendTwoFactorAuthMethodUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
  ): SendTwoFactorAuthMethodUseCase =
    SendTwoFactorAuthMethodUseCase(
      twoFactorNetworkService = twoFactorNetworkService,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Settings verification use case. Its constructor parameter is named networkService rather than
   * twoFactorNetworkService, and no binding in this module consumes it.
   */
  @Provides
  fun settingsTwoFactorVerificationUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    signInSuccessProcessor: SignInSuccessProcessor,
    dispatcherProvider: DispatcherProvider,
  ): SettingsTwoFactorVerificationUseCase =
    SettingsTwoFactorVerificationUseCase(
      networkService = twoFactorNetworkService,
      signInSuccessProcessor = signInSuccessProcessor,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Authy enrollment use case feeding the delivery-methods factory. The provider name says enroll
   * but the type is TwoFactorEnrollmentAuthyUseCase; Dagger matches by type, so the method name
   * plays no part in injection.
   */
  @Provides
  fun enrollAuthyUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
  ): TwoFactorEnrollmentAuthyUseCase =
    TwoFactorEnrollmentAuthyUseCase(
      twoFactorNetworkService = twoFactorNetworkService,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Get-enrollments use case combining the network service with the singleton repository, passed
   * under the constructor names twoFactorService and repository. It is the only dependency of the
   * intro factory.
   */
  @Provides
  fun getEnrollmentsUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider,
  ): GetTwoFactorEnrollmentsUseCase =
    GetTwoFactorEnrollmentsUseCase(
      twoFactorService = twoFactorNetworkService,
      repository = twoFactorEnrollmentsRepository,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Update-default use case combining the network service with the singleton repository. No
   * binding in this module consumes it.
   */
  @Provides
  fun updateDefaultEnrollmentUseCase(
    twoFactorNetworkService: TwoFactorNetworkService,
    twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider,
  ): UpdateDefaultEnrollmentUseCase =
    UpdateDefaultEnrollmentUseCase(
      twoFactorNetworkService = twoFactorNetworkService,
      twoFactorEnrollmentsRepository = twoFactorEnrollmentsRepository,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Email enrollment use case, built from the network service and dispatcher provider only; it
   * does not take the repository.
   */
  @Provides
  fun enrollEmailAuthUseCase(
    networkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
  ): TwoFactorEnrollEmailAuthUseCase =
    TwoFactorEnrollEmailAuthUseCase(
      networkService = networkService,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Phone enrollment use case, with the same two dependencies as the email one and likewise no
   * repository.
   */
  @Provides
  fun enrollPhoneAuthUseCase(
    networkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
  ): TwoFactorEnrollPhoneAuthUseCase =
    TwoFactorEnrollPhoneAuthUseCase(
      networkService = networkService,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Enrollment deletion use case. It receives the singleton repository alongside the network
   * service, so it works on the same repository instance the selection and verification factories
   * read; it has no consumer within this module.
   */
  @Provides
  fun twoFactorDeleteEnrollmentUseCase(
    networkService: TwoFactorNetworkService,
    enrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider,
  ): TwoFactorDeleteEnrollmentUseCase =
    TwoFactorDeleteEnrollmentUseCase(
      networkService = networkService,
      enrollmentsRepository = enrollmentsRepository,
      dispatcherProvider = dispatcherProvider,
    )

  /**
   * Symantec credential deletion use case, wired exactly like enrollment deletion with the shared
   * repository. It also has no consumer within this module.
   */
  @Provides
  fun twoFactorDeleteSymantecCredentialUseCase(
    networkService: TwoFactorNetworkService,
    enrollmentsRepository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider,
  ): TwoFactorDeleteSymantecCredentialUseCase =
    TwoFactorDeleteSymantecCredentialUseCase(
      networkService = networkService,
      enrollmentsRepository = enrollmentsRepository,
      dispatcherProvider = dispatcherProvider,
    )
  /*************** NETWORK SERVICE **************/
  @Provides
  fun twoFactorNetworkService(
    client: HttpClient,
    defaultApiErrorHandler: DefaultApiErrorHandler,


    ): TwoFactorNetworkService = KtorTwoFactorNetworkService(
    client = client,
    defaultApiErrorHandler = defaultApiErrorHandler,
  )

}
