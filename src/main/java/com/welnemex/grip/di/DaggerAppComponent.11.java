package com.welnemex.grip.di;
import com.welnemex.android.account.network.AccountNetworkService;
import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.account.usecase.RenameAccountUseCase;
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase;
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import com.welnemex.android.deposit.network.RemoteDepositNetworkService;
import com.welnemex.android.deposit.usecase.GetDepositLimitsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase;
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.GetCardAlertsAndProtectionsUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.task.TaskEventFlowFactory;
import com.welnemex.android.task.TaskRepository;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.account.AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AccountRenameViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AddAccountViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AddConnectionViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_ObserveAccountUseCaseFactory;
import com.welnemex.grip.account.AddAccountViewModelFactory;
import com.welnemex.grip.account.AddConnectionViewModel;
import com.welnemex.grip.account.RenameAccountViewModel;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewModel;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.alert.AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory;
import com.welnemex.grip.alert.AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory;
import com.welnemex.grip.alert.AlertsConfigurationViewModel;
import com.welnemex.grip.alert.ConfigureAlertViewModel;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.cardmanagement.CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideUpdateCardRulesUseCaseFactory;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory;
import com.welnemex.grip.institutionlocation.InstitutionLocationsViewModel;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_AuthenticatedGlideUrlFactoryFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideMemberTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.OperationModule_TaskEventFlowFactoryFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_CreateMemberTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLocationsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetMemberTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveCardUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchCardsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetJwtUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountNetworkServiceFactory;
import com.welnemex.grip.module.di.AccountDi_CreateAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_DeleteAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAllAlertsForAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_RenameAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_UpdateAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DepositDi_GetDepositLimitsUseCaseFactory;
import com.welnemex.grip.module.di.DepositDi_RemoteDepositNetworkServiceFactory;
import com.welnemex.grip.module.di.DepositDi_RemoteDepositViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentCardDi_ObserveAccountCardsUseCaseFactory;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.transfer.TransferModule_MemberTransferViewModelFactoryFactory;
import com.welnemex.grip.transfer.member.MemberTransferViewModel;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.webview.GetJwtUseCase;
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Root component. Its application field is read by the per-session graph through the appComponent
 * back-reference, not through an enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Self-reference handed to nested graphs. UserSessionComponentImpl is a static nested class,
     * so it cannot reach this instance implicitly and needs it passed as a field.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Per-session object graph. Every private method below calls its module method again on each
     * invocation and stores nothing. Only the Provider fields can make a dependency shared, and
     * whether get() returns the same instance each time depends on how each provider was built.
     * Two calls to a view model factory method therefore run the whole chain of module methods
     * twice.
     */
    private static final class UserSessionComponentImpl implements UserSessionComponent {
        private final UseCaseModule useCaseModule;

        private final PaymentCardDi paymentCardDi;

        /**
         * These providers are neither final nor set at declaration, so they must be assigned
         * before any method below runs. Every method dereferences at least one of them or calls a
         * helper that does, so an earlier call throws NullPointerException.
         */
        private Provider<AppEventManager> appEventManagerProvider;

        private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

        private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<TaskManager> provideTaskManagerProvider;

        private Provider<TaskRepository> taskRepositoryProvider;

        private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

        private Provider<AdvancedCardRulesRepository> provideAdvancedCardRulesRepositoryProvider;

        private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;

        private Provider<SyncUtil> syncUtilProvider;

        /**
         * Used here only to reach application for view model factories that take it.
         */
        private final DaggerAppComponent appComponent;

        private final ActivityModule activityModule;

        private final LibraryModule libraryModule;

        private final AccountsModule accountsModule;

        private final AlertsConfigurationModule alertsConfigurationModule;

        private final AccountDi accountDi;

        private final InstitutionLocationsModule institutionLocationsModule;

        private final OperationModule operationModule;

        private final CardManagementModule cardManagementModule;

        private final TransferModule transferModule;

        private final DepositDi depositDi;

        private ObserveAccountCardsUseCase observeAccountCardsUseCase() {
            return PaymentCardDi_ObserveAccountCardsUseCaseFactory.observeAccountCardsUseCase(paymentCardDi, providePaymentCardLocalDataSourceProvider.get());
        }

        private FetchAdvancedCardRulesUseCase fetchAdvancedCardRulesUseCase() {
            // Arguments are positional and must match the order the module method declares. The
            // payment card local source and the advanced rules repository come from the same
            // providers that fetchCardsUseCase() and updateCardRulesUseCase() use.
            return UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory.provideFetchAdvancedCardRulesUseCase(useCaseModule, requireCurrentUserUseCase(), paymentCardNetworkService(), providePaymentCardLocalDataSourceProvider.get(), provideAdvancedCardRulesRepositoryProvider.get());
        }

        private GetAdvancedCardRulesUseCase getAdvancedCardRulesUseCase() {
            // The scheduler provider comes straight from activityModule on every call, with no
            // Provider in between. Its sharing follows the module method alone.
            return UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory.provideGetAdvancedCardRulesUseCase(useCaseModule, provideAdvancedCardRulesRepositoryProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
        }

        private FetchCardsUseCase fetchCardsUseCase() {
            return UseCaseModule_ProvideFetchCardsUseCaseFactory.provideFetchCardsUseCase(useCaseModule, requireCurrentUserUseCase(), paymentCardNetworkService(), providePaymentCardLocalDataSourceProvider.get(), provideTravelNoticeLocalDataSourceProvider.get());
        }

        private AccountAlertsAndProtectionViewModel.Factory accountAlertsAndProtectionViewModelFactory() {
            // Each call builds seven fresh dependencies. Two of them, the rules fetcher and the
            // card fetcher, each call paymentCardNetworkService() and requireCurrentUserUseCase()
            // separately. The dispatcher provider is taken from operationModule directly.
            return AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory.accountAccountAlertsAndProtectionViewModelFactory(accountsModule, observeAccountCardsUseCase(), observeAccountsUseCase(), observePrimaryInstitutionUseCase(), fetchAdvancedCardRulesUseCase(), getAdvancedCardRulesUseCase(), fetchCardsUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private ObserveAccountUseCase observeAccountUseCase() {
            return AccountsModule_ObserveAccountUseCaseFactory.observeAccountUseCase(accountsModule, accountLocalDataSource());
        }

        private GetAllAlertsForAccountUseCase getAllAlertsForAccountUseCase() {
            // The four alert use cases below each call requireCurrentUserUseCase() and
            // alertNetworkService() on their own. One factory build runs those helpers four times
            // each.
            return AccountDi_GetAllAlertsForAccountUseCaseFactory.getAllAlertsForAccountUseCase(accountDi, requireCurrentUserUseCase(), alertNetworkService());
        }

        private CreateAccountAlertUseCase createAccountAlertUseCase() {
            return AccountDi_CreateAccountAlertUseCaseFactory.createAccountAlertUseCase(accountDi, requireCurrentUserUseCase(), alertNetworkService());
        }

        private UpdateAccountAlertUseCase updateAccountAlertUseCase() {
            return AccountDi_UpdateAccountAlertUseCaseFactory.updateAccountAlertUseCase(accountDi, requireCurrentUserUseCase(), alertNetworkService());
        }

        private DeleteAccountAlertUseCase deleteAccountAlertUseCase() {
            return AccountDi_DeleteAccountAlertUseCaseFactory.deleteAccountAlertUseCase(accountDi, requireCurrentUserUseCase(), alertNetworkService());
        }

        private AlertsConfigurationViewModel.Factory alertsConfigurationViewModelFactory() {
            // Builds the observe-account use case plus all four alert use cases on every call.
            // configureAlertViewModelFactory() also reaches this method, so both view model
            // factories pay the same cost.
            return AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory.alertsConfigurationViewModelFactory(alertsConfigurationModule, observeAccountUseCase(), getCurrentUserUseCase(), getAllAlertsForAccountUseCase(), createAccountAlertUseCase(), updateAccountAlertUseCase(), deleteAccountAlertUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), appComponent.application);
        }

        private AddConnectionViewModel.Factory addConnectionViewModelFactory() {
            return AccountsModule_AddConnectionViewModelFactoryFactory.addConnectionViewModelFactory(accountsModule, observePrimaryInstitutionUseCase(), getInstitutionLinkUrlUseCase(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), appComponent.application);
        }

        private AddAccountViewModelFactory addAccountViewModelFactory() {
            return AccountsModule_AddAccountViewModelFactoryFactory.addAccountViewModelFactory(accountsModule, requirePrimaryInstitutionUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private AuthenticatedGlideUrlFactory authenticatedGlideUrlFactory() {
            // The token source comes through its provider. The time-based passcode generator is
            // produced by operationModule on each call with no provider, so its lifetime follows
            // that module method only.
            return LibraryModule_AuthenticatedGlideUrlFactoryFactory.authenticatedGlideUrlFactory(libraryModule, provideTokenLocalDataSourceProvider.get(), OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(operationModule));
        }

        private TaskEventFlowFactory taskEventFlowFactory() {
            // requireCurrentUserUseCase(), taskApi() and taskEventDependencies() run again on
            // every call. Only the error handler and task repository go through providers.
            return OperationModule_TaskEventFlowFactoryFactory.taskEventFlowFactory(operationModule, requireCurrentUserUseCase(), defaultApiErrorHandlerProvider.get(), taskApi(), taskEventDependencies(), taskRepositoryProvider.get());
        }

        private RemoteDepositNetworkService remoteDepositNetworkService() {
            // Every remote deposit service gets its own TaskEventFlowFactory, rebuilt here each
            // time. The error handler and task manager come from providers, so whether they are
            // shared across services depends on those providers.
            return DepositDi_RemoteDepositNetworkServiceFactory.remoteDepositNetworkService(depositDi, getHttpClient(), defaultApiErrorHandlerProvider.get(), taskEventFlowFactory(), provideTaskManagerProvider.get());
        }

        private GetDepositLimitsUseCase getDepositLimitsUseCase() {
            // Reached from remoteDepositViewModelFactory(). One view model factory build therefore
            // constructs one network service, one task event flow factory and one HTTP client
            // lookup.
            return DepositDi_GetDepositLimitsUseCaseFactory.getDepositLimitsUseCase(depositDi, requireCurrentUserUseCase(), remoteDepositNetworkService());
        }

        private RemoteDepositViewModel.Factory remoteDepositViewModelFactory() {
            return DepositDi_RemoteDepositViewModelFactoryFactory.remoteDepositViewModelFactory(depositDi, getDepositLimitsUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private GetInstitutionLocationsUseCase getInstitutionLocationsUseCase() {
            // The dispatcher provider is passed to the use case itself here, not only to the view
            // model factory.
            return UseCaseModule_GetInstitutionLocationsUseCaseFactory.getInstitutionLocationsUseCase(useCaseModule, institutionApi(), requirePrimaryInstitutionUseCase(), defaultApiErrorHandlerProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private InstitutionLocationsViewModel.Factory institutionLocationsViewModelFactory() {
            // GooglePlayServicesUtil is constructed with new rather than obtained from a module.
            // Substituting another instance means editing this method.
            return InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory.institutionLocationsViewModelFactory(institutionLocationsModule, new GooglePlayServicesUtil(), appComponent.application, getInstitutionLocationsUseCase());
        }

        private GetJwtUseCase getJwtUseCase() {
            // Shares the token data source provider with
            // getTimeBasedPasscodeConfigurationUseCase() and authenticatedGlideUrlFactory(). Any
            // token they read comes from whatever instance that provider hands out.
            return UseCaseModule_ProvideGetJwtUseCaseFactory.provideGetJwtUseCase(useCaseModule, provideTokenLocalDataSourceProvider.get());
        }

        private GetTimeBasedPasscodeConfigurationUseCase getTimeBasedPasscodeConfigurationUseCase() {
            return UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory.provideGetTimeBasedPasscodeConfigurationUseCase(useCaseModule, provideTokenLocalDataSourceProvider.get());
        }

        private AccountNetworkService accountNetworkService() {
            return AccountDi_AccountNetworkServiceFactory.accountNetworkService(accountDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
        }

        private RenameAccountUseCase renameAccountUseCase() {
            // accountLocalDataSource() is also called by observeAccountUseCase(). Each helper call
            // runs the module method again.
            return AccountDi_RenameAccountUseCaseFactory.renameAccountUseCase(accountDi, requireCurrentUserUseCase(), accountLocalDataSource(), accountNetworkService());
        }

        private RenameAccountViewModel.Factory renameAccountViewModelFactory() {
            // The app event manager is the last argument and comes through a provider, unlike the
            // rename use case, which is rebuilt per call.
            return AccountsModule_AccountRenameViewModelFactoryFactory.accountRenameViewModelFactory(accountsModule, renameAccountUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), appComponent.application, appEventManagerProvider.get());
        }

        private ObserveCardUseCase observeCardUseCase() {
            return UseCaseModule_ObserveCardUseCaseFactory.observeCardUseCase(useCaseModule, providePaymentCardLocalDataSourceProvider.get());
        }

        private ObserveAdvancedCardRulesUseCase observeAdvancedCardRulesUseCase() {
            return CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory.observeAdvancedCardRulesUseCase(cardManagementModule, provideAdvancedCardRulesRepositoryProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
        }

        private GetCardAlertsAndProtectionsUseCase getCardAlertsAndProtectionsUseCase() {
            // The card observer and the advanced rules observer are built fresh here. They read
            // from the same payment card and rules providers that updateCardRulesUseCase() writes
            // through.
            return CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory.provideGetCardAlertsAndProtectionsUseCase(cardManagementModule, requireCurrentUserUseCase(), observeCardUseCase(), observeAdvancedCardRulesUseCase());
        }

        private UpdateCardRulesUseCase updateCardRulesUseCase() {
            return CardManagementModule_ProvideUpdateCardRulesUseCaseFactory.provideUpdateCardRulesUseCase(cardManagementModule, requireCurrentUserUseCase(), paymentCardNetworkService(), providePaymentCardLocalDataSourceProvider.get(), provideAdvancedCardRulesRepositoryProvider.get());
        }

        private CardAlertsAndProtectionsViewModel.Factory cardAlertsAndProtectionsViewModelFactory() {
            // getAdvancedCardRulesUseCase() is passed alongside
            // getCardAlertsAndProtectionsUseCase(). The latter already builds an
            // observeAdvancedCardRulesUseCase() over the same repository provider.
            return CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory.provideCardAlertsAndProtectionsFactory(cardManagementModule, getCardAlertsAndProtectionsUseCase(), getAdvancedCardRulesUseCase(), updateCardRulesUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private MemberTransferApi memberTransferApi() {
            // Reached twice per memberTransferViewModelFactory() call, once through the accounts
            // use case and once through the create use case. The module method runs twice for one
            // view model factory.
            return OperationModule_ProvideMemberTransferApiFactory.provideMemberTransferApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private GetMemberTransferAccountsUseCase getMemberTransferAccountsUseCase() {
            // Arguments are positional. The API comes first and the dispatcher provider last,
            // matching the create use case below.
            return UseCaseModule_GetMemberTransferAccountsUseCaseFactory.getMemberTransferAccountsUseCase(useCaseModule, memberTransferApi(), defaultApiErrorHandlerProvider.get(), requireCurrentUserUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private CreateMemberTransferUseCase createMemberTransferUseCase() {
            return UseCaseModule_CreateMemberTransferUseCaseFactory.createMemberTransferUseCase(useCaseModule, memberTransferApi(), defaultApiErrorHandlerProvider.get(), requireCurrentUserUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private MemberTransferViewModel.Factory memberTransferViewModelFactory() {
            // SyncUtil comes from its provider, while both transfer use cases are rebuilt on every
            // call.
            return TransferModule_MemberTransferViewModelFactoryFactory.memberTransferViewModelFactory(transferModule, getMemberTransferAccountsUseCase(), createMemberTransferUseCase(), syncUtilProvider.get());
        }

        private ConfigureAlertViewModel.Factory configureAlertViewModelFactory() {
            // Wraps a newly built AlertsConfigurationViewModel.Factory. Every call repeats the
            // full alert use case chain of alertsConfigurationViewModelFactory() and shares no
            // instance with a factory obtained separately.
            return AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory.configureAlertViewModelFactory(alertsConfigurationModule, alertsConfigurationViewModelFactory());
        }
    }
}
