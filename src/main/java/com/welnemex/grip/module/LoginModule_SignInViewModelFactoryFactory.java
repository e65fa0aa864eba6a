/*
 * Supplies a SignInViewModelFactory to the dependency graph by delegating to
 * LoginModule.signInViewModelFactory. The constructor stores the module and thirty Provider
 * handles without resolving any of them, and the static create method only forwards to it. Each
 * call to get() asks every provider for its value in turn. It then passes those values, with the
 * module, into the static signInViewModelFactory method, which calls the module and rejects a null
 * result. The only state is those final references, set once at construction, so one factory
 * instance can serve repeated get() calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.common.ui.welnemex.ToastUtil;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.util.permission.PermissionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no copy of what it returns: each get() hands back whatever the module method returns on
 * that call.
 */
public final class LoginModule_SignInViewModelFactoryFactory implements Factory<SignInViewModelFactory> {
  /**
   * Module whose signInViewModelFactory method builds the result. It is not null-checked here, so
   * a null module only fails, with a NullPointerException, when get() reaches the module call in
   * the static method.
   */
  private final LoginModule module;

  /**
   * Each Provider field, from this one through dispatchersProvider, is read only inside get().
   * Nothing is resolved while the factory is being built, so a dependency is first touched when a
   * SignInViewModelFactory is requested.
   */
  private final Provider<ObserveNullablePrimaryInstitutionUseCase> observeNullablePrimaryInstitutionUseCaseProvider;

  private final Provider<EulaDataStore> eulaDataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Despite its name, this field is a Provider of DeviceProvider, so deviceProvider.get() yields
   * the DeviceProvider object that the module method receives as its deviceProvider argument.
   */
  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<SignInService> signInServiceProvider;

  private final Provider<UserEnrollmentService> userEnrollmentServiceProvider;

  private final Provider<UserRecoveryService> userRecoveryServiceProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<OnlineStatusModel> onlineStatusModelProvider;

  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<PasscodeManager> passcodeManagerProvider;

  private final Provider<BiometricUtil> biometricUtilProvider;

  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<HasSeparateBillPayManager> separateBillPayManagerProvider;

  private final Provider<BillPaySignInUseCase> billPaySignInUseCaseProvider;

  private final Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

  private final Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider;

  private final Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

  private final Provider<SmartLockUtil> smartLockUtilProvider;

  private final Provider<NuDetectManager> nuDetectManagerProvider;

  private final Provider<GetTwoFactorEnrollmentsUseCase> getTwoFactorEnrollmentsUseCaseProvider;

  /**
   * Named for sending a code, but typed as Provider<SendTwoFactorAuthMethodUseCase>; its value
   * lands in the sendTwoFactorAuthMethodUseCase parameter of the static method.
   */
  private final Provider<SendTwoFactorAuthMethodUseCase> sendCodeUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores each argument unchanged, with no null checks. The parameter order must agree with the
   * positional calls in create, but because all thirty provider types differ from one another,
   * swapping two parameters fails to compile rather than silently misrouting a value.
   */
  public LoginModule_SignInViewModelFactoryFactory(LoginModule module,
      Provider<ObserveNullablePrimaryInstitutionUseCase> observeNullablePrimaryInstitutionUseCaseProvider,
      Provider<EulaDataStore> eulaDataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<DeviceProvider> deviceProvider, Provider<GripBus> busProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<SignInService> signInServiceProvider,
      Provider<UserEnrollmentService> userEnrollmentServiceProvider,
      Provider<UserRecoveryService> userRecoveryServiceProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<GripApplication> applicationProvider,
      Provider<OnlineStatusModel> onlineStatusModelProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<PasscodeManager> passcodeManagerProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<HasSeparateBillPayManager> separateBillPayManagerProvider,
      Provider<BillPaySignInUseCase> billPaySignInUseCaseProvider,
      Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider,
      Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<NuDetectManager> nuDetectManagerProvider,
      Provider<GetTwoFactorEnrollmentsUseCase> getTwoFactorEnrollmentsUseCaseProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendCodeUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeNullablePrimaryInstitutionUseCaseProvider = observeNullablePrimaryInstitutionUseCaseProvider;
    this.eulaDataStoreProvider = eulaDataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.schedulersProvider = schedulersProvider;
    this.deviceProvider = deviceProvider;
    this.busProvider = busProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.signInServiceProvider = signInServiceProvider;
    this.userEnrollmentServiceProvider = userEnrollmentServiceProvider;
    this.userRecoveryServiceProvider = userRecoveryServiceProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.updateEulaAcceptanceProvider = updateEulaAcceptanceProvider;
    this.applicationProvider = applicationProvider;
    this.onlineStatusModelProvider = onlineStatusModelProvider;
    this.permissionUtilProvider = permissionUtilProvider;
    this.passcodeManagerProvider = passcodeManagerProvider;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.separateBillPayManagerProvider = separateBillPayManagerProvider;
    this.billPaySignInUseCaseProvider = billPaySignInUseCaseProvider;
    this.answerLoginQuestionsUseCaseProvider = answerLoginQuestionsUseCaseProvider;
    this.selectLoginOptionUseCaseProvider = selectLoginOptionUseCaseProvider;
    this.getDiagnosticReportUseCaseProvider = getDiagnosticReportUseCaseProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.nuDetectManagerProvider = nuDetectManagerProvider;
    this.getTwoFactorEnrollmentsUseCaseProvider = getTwoFactorEnrollmentsUseCaseProvider;
    this.sendCodeUseCaseProvider = sendCodeUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SignInViewModelFactory get() {
    // Java evaluates these arguments left to right, so providers are asked in field order, from
    // observeNullablePrimaryInstitutionUseCaseProvider to dispatchersProvider. If one of them
    // throws, the later ones are never called and no SignInViewModelFactory is built. A null
    // provider field surfaces here as a NullPointerException. Every call repeats all thirty
    // lookups, because nothing resolved on an earlier call is kept.
    return signInViewModelFactory(module, observeNullablePrimaryInstitutionUseCaseProvider.get(), eulaDataStoreProvider.get(), userRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), syncUtilProvider.get(), schedulersProvider.get(), deviceProvider.get(), busProvider.get(), toastUtilProvider.get(), signInServiceProvider.get(), userEnrollmentServiceProvider.get(), userRecoveryServiceProvider.get(), eulaManagerProvider.get(), updateEulaAcceptanceProvider.get(), applicationProvider.get(), onlineStatusModelProvider.get(), permissionUtilProvider.get(), passcodeManagerProvider.get(), biometricUtilProvider.get(), inAppBiometricAuthManagerProvider.get(), separateBillPayManagerProvider.get(), billPaySignInUseCaseProvider.get(), answerLoginQuestionsUseCaseProvider.get(), selectLoginOptionUseCaseProvider.get(), getDiagnosticReportUseCaseProvider.get(), smartLockUtilProvider.get(), nuDetectManagerProvider.get(), getTwoFactorEnrollmentsUseCaseProvider.get(), sendCodeUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor directly. It adds no validation or
   * caching, so a null argument passed here goes unnoticed until get() later uses it.
   */
  public static LoginModule_SignInViewModelFactoryFactory create(LoginModule module,
      Provider<ObserveNullablePrimaryInstitutionUseCase> observeNullablePrimaryInstitutionUseCaseProvider,
      Provider<EulaDataStore> eulaDataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<DeviceProvider> deviceProvider, Provider<GripBus> busProvider,
      Provider<ToastUtil> toastUtilProvider, Provider<SignInService> signInServiceProvider,
      Provider<UserEnrollmentService> userEnrollmentServiceProvider,
      Provider<UserRecoveryService> userRecoveryServiceProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<GripApplication> applicationProvider,
      Provider<OnlineStatusModel> onlineStatusModelProvider,
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<PasscodeManager> passcodeManagerProvider,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<HasSeparateBillPayManager> separateBillPayManagerProvider,
      Provider<BillPaySignInUseCase> billPaySignInUseCaseProvider,
      Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider,
      Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<NuDetectManager> nuDetectManagerProvider,
      Provider<GetTwoFactorEnrollmentsUseCase> getTwoFactorEnrollmentsUseCaseProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendCodeUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new LoginModule_SignInViewModelFactoryFactory(module, observeNullablePrimaryInstitutionUseCaseProvider, eulaDataStoreProvider, userRepositoryProvider, getCurrentUserUseCaseProvider, syncUtilProvider, schedulersProvider, deviceProvider, busProvider, toastUtilProvider, signInServiceProvider, userEnrollmentServiceProvider, userRecoveryServiceProvider, eulaManagerProvider, updateEulaAcceptanceProvider, applicationProvider, onlineStatusModelProvider, permissionUtilProvider, passcodeManagerProvider, biometricUtilProvider, inAppBiometricAuthManagerProvider, separateBillPayManagerProvider, billPaySignInUseCaseProvider, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider, getDiagnosticReportUseCaseProvider, smartLockUtilProvider, nuDetectManagerProvider, getTwoFactorEnrollmentsUseCaseProvider, sendCodeUseCaseProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds resolved values get the factory without creating a
   * LoginModule_SignInViewModelFactoryFactory. Because get() also routes through here, both paths
   * share the same null check on the module's result.
   */
  public static SignInViewModelFactory signInViewModelFactory(LoginModule instance,
      ObserveNullablePrimaryInstitutionUseCase observeNullablePrimaryInstitutionUseCase,
      EulaDataStore eulaDataStore, UserRepository userRepository,
      GetCurrentUserUseCase getCurrentUserUseCase, SyncUtil syncUtil,
      SchedulerProvider schedulers, DeviceProvider deviceProvider, GripBus bus,
      ToastUtil toastUtil, SignInService signInService,
      UserEnrollmentService userEnrollmentService, UserRecoveryService userRecoveryService,
      EulaManager eulaManager, UpdateEulaAcceptance updateEulaAcceptance,
      GripApplication application, OnlineStatusModel onlineStatusModel,
      PermissionUtil permissionUtil, PasscodeManager passcodeManager, BiometricUtil biometricUtil,
      InAppBiometricAuthManager inAppBiometricAuthManager,
      HasSeparateBillPayManager separateBillPayManager, BillPaySignInUseCase billPaySignInUseCase,
      AnswerLoginQuestionsUseCase answerLoginQuestionsUseCase,
      SelectLoginOptionUseCase selectLoginOptionUseCase,
      GetDiagnosticReportUseCase getDiagnosticReportUseCase, SmartLockUtil smartLockUtil,
      NuDetectManager nuDetectManager,
      GetTwoFactorEnrollmentsUseCase getTwoFactorEnrollmentsUseCase,
      SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // a NullPointerException when it is null. A module method that returns null therefore fails at
    // this point, instead of handing null to whatever asked for a SignInViewModelFactory.
    return Preconditions.checkNotNullFromProvides(instance.signInViewModelFactory(observeNullablePrimaryInstitutionUseCase, eulaDataStore, userRepository, getCurrentUserUseCase, syncUtil, schedulers, deviceProvider, bus, toastUtil, signInService, userEnrollmentService, userRecoveryService, eulaManager, updateEulaAcceptance, application, onlineStatusModel, permissionUtil, passcodeManager, biometricUtil, inAppBiometricAuthManager, separateBillPayManager, billPaySignInUseCase, answerLoginQuestionsUseCase, selectLoginOptionUseCase, getDiagnosticReportUseCase, smartLockUtil, nuDetectManager, getTwoFactorEnrollmentsUseCase, sendTwoFactorAuthMethodUseCase, dispatchers));
  }
}
