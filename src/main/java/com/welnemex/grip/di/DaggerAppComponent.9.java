package com.welnemex.grip.di;
import android.content.Context;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.FlowTaskExecutor;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_VerifyUsernamePasswordViewModelFactory;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider;
import com.welnemex.grip.logging.LogFileUtil;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideAppUpdateManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_UserProfileManagerFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_UpdateEulaAcceptanceFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_FlowTaskExecutorFactory;
import com.welnemex.grip.module.OperationModule_ProvideAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSignInApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideVerificationApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.SecurityModule_AccountLockedViewModelFactory;
import com.welnemex.grip.module.SecurityModule_ProvideBiometricUtilFactory;
import com.welnemex.grip.module.SecurityModule_SignOutViewModelFactoryFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_GetDiagnosticReportUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_AnswerLoginQuestionsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionDeleteUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostUserActivityUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideBillPaySignInUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectLoginOptionUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountsByIdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_InAppBiometricAuthManagerFactory;
import com.welnemex.grip.module.di.AuthDi_ObservePasscodeViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeSuccessUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthRepositoryFactory;
import com.welnemex.grip.module.di.AuthDi_VerifyPasscodeUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_GetInstitutionsUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.password.PasswordModule_SyncCredentialsViewModelFactoryFactory;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.settings.SettingsModule_DiagnosticLocalDataSourceFactory;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.startup.StartupModule_StartupRoutingUseCaseFactory;
import com.welnemex.grip.startup.StartupModule_StartupViewModelFactoryFactory;
import com.welnemex.grip.startup.StartupRoutingUseCase;
import com.welnemex.grip.startup.StartupViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.transfer.scheduled.ValidTransferAccountDataProvider;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Root component. Anything scoped to the application is reached from here, so the session
 * component below needs a reference to this object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds a self-reference so nested components can read the application and the shared providers
   * through one field.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * This class is static, so it cannot see the outer instance implicitly; it must be handed the
   * parent component. Each private method builds a new object on every call unless it goes through
   * a stored Provider.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Parent component; this is the only route to the application and to
     * provideUserManagerProvider.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Module fields are final: they are fixed once and are passed as the first argument to every
     * factory method that needs them.
     */
    private final OperationModule operationModule;

    private final GripLibModule gripLibModule;

    private final AccountDi accountDi;

    private final LibraryModule libraryModule;

    private final InstitutionDi institutionDi;

    private final UseCaseModule useCaseModule;

    private final InstitutionModule institutionModule;

    private final SecurityModule securityModule;

    private final AuthDi authDi;

    private final ActivityModule activityModule;

    private final PasswordModule passwordModule;

    private final StartupModule startupModule;

    private final ServiceModule serviceModule;

    private final SettingsModule settingsModule;

    /**
     * Provider fields are not final, so they can be assigned after construction. Each get()
     * returns whatever that provider yields, shared or fresh; the methods below never cache the
     * result.
     */
    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    /**
     * This provider and the same-named method further down are separate sources. The method always
     * constructs a new InstitutionBalanceSettingsDataProvider, so the two need not return the same
     * instance.
     */
    private Provider<InstitutionBalanceSettingsDataProvider> institutionBalanceSettingsDataProvider;

    private Provider<PasswordService> passwordServiceProvider;

    private Provider<Context> provideContext$application_productionComenityReleaseProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

    private Provider<SyncLayer> syncLayerProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<LogFileUtil> provideLogFileUtilProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<RemoveInstitutionAndAssociatedInformationUseCase> provideRemoveInstitutionAndAssociatedInformationUseCaseProvider;

    private Provider<TaskManager> provideTaskManagerProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    /**
     * Returns a new wrapper around userEntry() on every call.
     */
    private ActiveUserEntryProvider activeUserEntryProvider() {
      return new ActiveUserEntryProvider(userEntry());
    }

    private SignOutViewModel.Factory signOutViewModelFactory() {
      // The parent's user-manager provider is not typed as UserManager, so the cast is required. A
      // value of another type would throw ClassCastException here.
      return SecurityModule_SignOutViewModelFactoryFactory.signOutViewModelFactory(securityModule, appComponent.application, (UserManager) appComponent.provideUserManagerProvider.get());
    }

    private BiometricUtil biometricUtil() {
      return SecurityModule_ProvideBiometricUtilFactory.provideBiometricUtil(securityModule, provideContext$application_productionComenityReleaseProvider.get());
    }

    private InAppBiometricAuthManager inAppBiometricAuthManager() {
      // The local user id is asked of gripLibModule on each call, not stored, so the manager uses
      // whatever id the module returns at build time.
      return AuthDi_InAppBiometricAuthManagerFactory.inAppBiometricAuthManager(authDi, provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule));
    }

    private ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase() {
      // Every call creates a new use case. Passcode view state and the account-locked factory
      // therefore each hold their own instance.
      return UseCaseModule_ObservePrimaryInstitutionUseCaseFactory.observePrimaryInstitutionUseCase(useCaseModule, getInstitutionLocalDataSource());
    }

    private UserAuthRepository userAuthRepository() {
      // Not cached. Within one passcodeViewModelFactory() call this runs three times, in the
      // view-state, verify and success use cases, giving three distinct repository objects.
      return AuthDi_UserAuthRepositoryFactory.userAuthRepository(authDi, getPasscodeManager());
    }

    private ObservePasscodeViewStateUseCase observePasscodeViewStateUseCase() {
      // The scheduler comes from activityModule, but dispatchers elsewhere come from
      // operationModule. The two are requested separately and are not interchangeable here.
      return AuthDi_ObservePasscodeViewStateUseCaseFactory.observePasscodeViewStateUseCase(authDi, GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule), observePrimaryInstitutionUseCase(), (UserManager) appComponent.provideUserManagerProvider.get(), userAuthRepository(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    private VerifyPasscodeUseCase verifyPasscodeUseCase() {
      return AuthDi_VerifyPasscodeUseCaseFactory.verifyPasscodeUseCase(authDi, requireCurrentUserUseCase(), userAuthRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private PostUserActivityUseCase postUserActivityUseCase() {
      return UseCaseModule_PostUserActivityUseCaseFactory.postUserActivityUseCase(useCaseModule, userApi(), defaultApiErrorHandlerProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private PasscodeSuccessUseCase passcodeSuccessUseCase() {
      // Java evaluates these arguments left to right. The nested use cases are built before the
      // provider lookups, and each provider's get() runs only when this method is called.
      return AuthDi_PasscodeSuccessUseCaseFactory.passcodeSuccessUseCase(authDi, syncDeviceAndRegistrationUseCase(), postUserActivityUseCase(), userAuthRepository(), conversationsSyncLayerProvider.get(), syncLayerProvider.get(), syncUtilProvider.get(), provideTaskManagerProvider.get(), provideCurrentTimeProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private PasscodeViewModelFactory passcodeViewModelFactory() {
      // Building this factory constructs the whole passcode graph: biometric helpers, view-state,
      // verify and success use cases. It is costly if called repeatedly.
      return AuthDi_PasscodeViewModelFactoryFactory.passcodeViewModelFactory(authDi, biometricUtil(), inAppBiometricAuthManager(), GripLibModule_UserProfileManagerFactory.userProfileManager(gripLibModule), (UserManager) appComponent.provideUserManagerProvider.get(), observePasscodeViewStateUseCase(), verifyPasscodeUseCase(), passcodeSuccessUseCase());
    }

    private GetInstitutionsUseCase getInstitutionsUseCase() {
      return InstitutionDi_GetInstitutionsUseCaseFactory.getInstitutionsUseCase(institutionDi, getInstitutionLocalDataSource());
    }

    private GetEnabledDepositAccountsUseCase getEnabledDepositAccountsUseCase() {
      // Accounts are filtered through requirePrimaryInstitutionUseCase(), a new instance per call,
      // alongside a fresh accountLocalDataSource().
      return AccountDi_GetEnabledDepositAccountsUseCaseFactory.getEnabledDepositAccountsUseCase(accountDi, accountLocalDataSource(), requirePrimaryInstitutionUseCase());
    }

    private GetAccountsByIdUseCase getAccountsByIdUseCase() {
      return AccountDi_GetAccountsByIdUseCaseFactory.getAccountsByIdUseCase(accountDi, accountLocalDataSource());
    }

    private InstitutionBalanceSettingsDataProvider institutionBalanceSettingsDataProvider() {
      // Both settings providers below get their own requirePrimaryInstitutionUseCase() instance.
      // They share no state through this component.
      return new InstitutionBalanceSettingsDataProvider(requirePrimaryInstitutionUseCase());
    }

    private InstitutionExternalSettingsDataProvider institutionExternalSettingsDataProvider() {
      return new InstitutionExternalSettingsDataProvider(requirePrimaryInstitutionUseCase());
    }

    private ValidTransferAccountDataProvider validTransferAccountDataProvider() {
      // Mixes a stored provider (transfer-account data source) with freshly built use cases. Only
      // the data source can be shared across calls.
      return new ValidTransferAccountDataProvider(requirePrimaryInstitutionUseCase(), provideTransferAccountLocalDataSourceProvider.get(), getAccountsUseCase());
    }

    private SyncCredentialsViewModel.Factory syncCredentialsViewModelFactory() {
      // DoubleCheck.lazy defers creating PasswordService until the Lazy is first read. After that,
      // the same Lazy returns the same instance on every read.
      return PasswordModule_SyncCredentialsViewModelFactoryFactory.syncCredentialsViewModelFactory(passwordModule, appComponent.application, (UserManager) appComponent.provideUserManagerProvider.get(), DoubleCheck.lazy(passwordServiceProvider), syncUtilProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    private AccountLockedViewModel.Factory accountLockedViewModelFactory() {
      // The account-locked flow watches the primary institution with a use case separate from the
      // passcode flow's.
      return SecurityModule_AccountLockedViewModelFactory.accountLockedViewModel(securityModule, appComponent.application, observePrimaryInstitutionUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AppUpdateManager appUpdateManager() {
      return ActivityModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(activityModule, provideContext$application_productionComenityReleaseProvider.get());
    }

    private InstitutionApi institutionApi() {
      // All network APIs here take the client from provideOkHttpClientProvider. Whether they share
      // a client depends on that provider, but each call still creates a new API object.
      return OperationModule_ProvideInstitutionApiFactory.provideInstitutionApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private InstitutionDeleteUseCase institutionDeleteUseCase() {
      // Deletion needs local removal, the current user, the institution API and the error handler.
      // A new institutionApi() is built for this use case alone.
      return UseCaseModule_GetInstitutionDeleteUseCaseFactory.getInstitutionDeleteUseCase(useCaseModule, provideRemoveInstitutionAndAssociatedInformationUseCaseProvider.get(), requireCurrentUserUseCase(), institutionApi(), defaultApiErrorHandlerProvider.get());
    }

    private VerificationApi verificationApi() {
      return OperationModule_ProvideVerificationApiFactory.provideVerificationApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private DismissUsernamePasswordVerificationUseCase dismissUsernamePasswordVerificationUseCase(
        ) {
      // Builds its own VerificationApi. answerLoginQuestionsUseCase() creates another, so the two
      // do not share an instance.
      return UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory.dismissUsernamePasswordVerificationUseCase(useCaseModule, verificationApi(), requireCurrentUserUseCase(), defaultApiErrorHandlerProvider.get());
    }

    private VerifyUsernamePasswordViewModel.Factory verifyUsernamePasswordViewModelFactory() {
      // One call builds both the delete and the dismiss use cases, each with its own API object.
      return InstitutionModule_VerifyUsernamePasswordViewModelFactory.verifyUsernamePasswordViewModel(institutionModule, OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), institutionDeleteUseCase(), dismissUsernamePasswordVerificationUseCase());
    }

    private StartupRoutingUseCase startupRoutingUseCase() {
      // Routing depends on the current user and on the parent's UserManager; the same cast rule
      // applies as above.
      return StartupModule_StartupRoutingUseCaseFactory.startupRoutingUseCase(startupModule, getCurrentUserUseCase(), (UserManager) appComponent.provideUserManagerProvider.get());
    }

    private StartupViewModel.Factory startupViewModelFactory() {
      return StartupModule_StartupViewModelFactoryFactory.startupViewModelFactory(startupModule, appComponent.application, startupRoutingUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private ObserveNullablePrimaryInstitutionUseCase observeNullablePrimaryInstitutionUseCase() {
      return InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory.observeNullablePrimaryInstitutionUseCase(institutionDi, getInstitutionLocalDataSource());
    }

    private EulaDataStore eulaDataStore() {
      // A new data store on each call; only the EulaManager behind provideEulaManagerProvider may
      // be shared.
      return new EulaDataStore(provideEulaManagerProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    private UpdateEulaAcceptance updateEulaAcceptance() {
      // Acceptance updates go through the task manager provider as well as the EULA manager, so
      // both stored providers must be assigned before this runs.
      return LibraryModule_UpdateEulaAcceptanceFactory.updateEulaAcceptance(libraryModule, userAgreementApi(), requireCurrentUserUseCase(), provideEulaManagerProvider.get(), provideTaskManagerProvider.get());
    }

    private HasSeparateBillPayManager hasSeparateBillPayManager() {
      // Keyed by the local user id read from gripLibModule at construction time.
      return new HasSeparateBillPayManager(provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule));
    }

    private AccountApi accountApi() {
      return OperationModule_ProvideAccountApiFactory.provideAccountApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private FlowTaskExecutor flowTaskExecutor() {
      // The flow executor pulls the task API, the task manager, event dependencies and the error
      // handler. Each call to createAccountUseCase() rebuilds it.
      return OperationModule_FlowTaskExecutorFactory.flowTaskExecutor(operationModule, taskApi(), provideTaskManagerProvider.get(), taskEventDependencies(), defaultApiErrorHandlerProvider.get());
    }

    private CreateAccountUseCase createAccountUseCase() {
      // A deep chain: bill-pay sign-in needs this use case, and this use case needs a fresh
      // AccountApi and FlowTaskExecutor per call.
      return UseCaseModule_CreateAccountUseCaseFactory.createAccountUseCase(useCaseModule, accountApi(), requireCurrentUserUseCase(), requirePrimaryInstitutionUseCase(), defaultApiErrorHandlerProvider.get(), flowTaskExecutor());
    }

    private BillPaySignInUseCase billPaySignInUseCase() {
      // Each call rebuilds the entire account-creation graph beneath it.
      return UseCaseModule_ProvideBillPaySignInUseCaseFactory.provideBillPaySignInUseCase(useCaseModule, createAccountUseCase());
    }

    private AnswerLoginQuestionsUseCase answerLoginQuestionsUseCase() {
      return UseCaseModule_AnswerLoginQuestionsUseCaseFactory.answerLoginQuestionsUseCase(useCaseModule, verificationApi(), requireCurrentUserUseCase(), defaultApiErrorHandlerProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private SignInApi signInApi() {
      return OperationModule_ProvideSignInApiFactory.provideSignInApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private SelectLoginOptionUseCase selectLoginOptionUseCase() {
      return UseCaseModule_SelectLoginOptionUseCaseFactory.selectLoginOptionUseCase(useCaseModule, signInApi(), requireCurrentUserUseCase(), defaultApiErrorHandlerProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private DiagnosticLocalDataSource diagnosticLocalDataSource() {
      // The log-file utility is the only shared piece; the data source wrapping it is new on each
      // call.
      return SettingsModule_DiagnosticLocalDataSourceFactory.diagnosticLocalDataSource(settingsModule, provideLogFileUtilProvider.get());
    }

    private GetDiagnosticReportUseCase getDiagnosticReportUseCase() {
      // Diagnostics need a primary institution as well as the log data source. Both are built
      // fresh for each report use case.
      return ServiceModule_GetDiagnosticReportUseCaseFactory.getDiagnosticReportUseCase(serviceModule, requirePrimaryInstitutionUseCase(), diagnosticLocalDataSource());
    }
  }
}
