package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.sync.usecase.SyncAlerts;
import com.welnemex.android.sync.usecase.SyncMessages;
import com.welnemex.android.sync.usecase.SyncPayees;
import com.welnemex.android.sync.usecase.SyncPayments;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.task.model.TaskEventDependencies;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_BusTaskExecutorFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideMessageApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePayeeApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserAgreementApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserApiFactory;
import com.welnemex.grip.module.OperationModule_TaskEventDependenciesFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_BillPayFetchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncAlertsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPayeesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncUserPreferencesUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountEntitlementsLocalDataSourceFactory;
import com.welnemex.grip.module.di.AccountDi_AlertNetworkServiceFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_IsUserOverAccountThresholdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertLocalDataSourceFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_PayeeLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeRetrofitServiceFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_PaymentLocalDataSourceFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_SyncAccountsTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TagLocalDataSourceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionLocalDataSourceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionNetworkServiceFactory;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_SyncAccountEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAlertsFactory;
import com.welnemex.grip.sync.SyncModule_SyncMessagesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPayeesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserPreferencesFactory;
import com.welnemex.grip.sync.SyncModule_UpdatedSinceLocalDataSourceFactory;
import dagger.internal.DoubleCheck;

import java.time.Clock;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds this component so nested session components can read its providers through a field of
   * their own, as syncUser() does for the user manager.
   */
  private final DaggerAppComponent appComponent = this;

  /*
   * Builds the sync, account, transaction, alert, payee, message, payment, user and
   * task dependencies for a signed-in user.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Each module is passed as the first argument to its own factory calls, so a factory only sees
     * the module instance held here.
     */
    private final AccountDi accountDi;

    private final OperationModule operationModule;

    private final SyncModule syncModule;

    private final UseCaseModule useCaseModule;

    private final TransactionDi transactionDi;

    private final PaymentDi paymentDi;

    private final MessageDi messageDi;

    private final DaggerAppComponent appComponent;

    private final PayeeDi payeeDi;

    /**
     * These providers are not final and have no initializer, so they are null until assigned.
     * Every builder method below dereferences at least one of them and must run only after they
     * are set.
     */
    private Provider<PaymentDao> providePaymentDaoProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<SyncRunner> syncRunnerProvider;

    private Provider<SyncStatusModel> syncStatusModelProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<TagDao> provideTagDaoProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    private Provider<TransactionImageDao> provideTransactionImageDaoProvider;

    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;

    private Provider<TransactionSyncModel> transactionSyncModelProvider;

    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<MessageDao> provideMessageDaoProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<Clock> provideClockProvider;

    private Provider<AlertDao> provideAlertDaoProvider;

    private Provider<AccountEntitlementsDao> provideAccountEntitlementsDaoProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<PayeeDao> payeeDaoProvider;

    private Provider<InstitutionLinkLocalDataSource> provideInstitutionLinkLocalDataSourceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<UserPreferencesLocalDataSource> provideUserPreferencesLocalDataSourceProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    /**
     * Arguments are positional and must match the factory's parameter order. Each call builds a
     * new SyncAccounts from fresh syncApi(), requireCurrentUserUseCase() and
     * accountLocalDataSource() results. Only the provider-backed values depend on their provider
     * for whether an instance is shared.
     */
    private SyncAccounts syncAccounts() {
      return SyncModule_SyncAccountsFactory.syncAccounts(syncModule, syncApi(), requireCurrentUserUseCase(), accountLocalDataSource(), getInstitutionLocalDataSource(), provideEtagRepositoryProvider.get(), provideSyncTimingCoordinatorProvider.get(), defaultApiErrorHandlerProvider.get());
    }

    private AccountEntitlementsLocalDataSource accountEntitlementsLocalDataSource() {
      return AccountDi_AccountEntitlementsLocalDataSourceFactory.accountEntitlementsLocalDataSource(accountDi, provideAccountEntitlementsDaoProvider.get());
    }

    /**
     * The institution link source comes from a provider, but the entitlements source is built
     * again by accountEntitlementsLocalDataSource() on every call.
     */
    private SyncAccountEntitlements syncAccountEntitlements() {
      return SyncModule_SyncAccountEntitlementsFactory.syncAccountEntitlements(syncModule, syncApi(), requireCurrentUserUseCase(), accountEntitlementsLocalDataSource(), provideInstitutionLinkLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * The dispatcher provider is requested inline from the module on every API build, not held in
     * a provider field, so each UserApi gets its own request. The same pattern repeats for the
     * user agreement, payee, message, payment and task APIs.
     */
    private UserApi userApi() {
      return OperationModule_ProvideUserApiFactory.provideUserApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private UserAgreementApi userAgreementApi() {
      return OperationModule_ProvideUserAgreementApiFactory.provideUserAgreementApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * The cast assumes the parent's user manager provider yields a UserManager. If it yields
     * anything else, building a SyncUser throws ClassCastException. userApi() and
     * userAgreementApi() are each built again for this call.
     */
    private SyncUser syncUser() {
      return SyncModule_SyncUserFactory.syncUser(syncModule, userApi(), userAgreementApi(), provideEtagRepositoryProvider.get(), requireCurrentUserUseCase(), userLocalDataSourceProvider.get(), (UserManager) appComponent.provideUserManagerProvider.get(), provideEulaManagerProvider.get(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * userApi() is called again here, so preferences sync and user sync never share one UserApi
     * object through this class.
     */
    private SyncUserPreferencesUseCase syncUserPreferencesUseCase() {
      return UseCaseModule_SyncUserPreferencesUseCaseFactory.syncUserPreferencesUseCase(useCaseModule, userApi(), defaultApiErrorHandlerProvider.get(), requireCurrentUserUseCase(), provideUserPreferencesLocalDataSourceProvider.get(), provideEtagRepositoryProvider.get());
    }

    private SyncUserPreferences syncUserPreferences() {
      return SyncModule_SyncUserPreferencesFactory.syncUserPreferences(syncModule, syncUserPreferencesUseCase());
    }

    /**
     * Nothing is cached here, so each call gets a data source from its own
     * accountLocalDataSource() call.
     */
    private GetAccountsUseCase getAccountsUseCase() {
      return AccountDi_GetAccountsUseCaseFactory.getAccountsUseCase(accountDi, accountLocalDataSource());
    }

    private GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase() {
      return AccountDi_GetEnabledDisplayAccountsUseCaseFactory.getEnabledDisplayAccountsUseCase(accountDi, getAccountsUseCase());
    }

    private TransactionLocalDataSource transactionLocalDataSource() {
      return TransactionDi_TransactionLocalDataSourceFactory.transactionLocalDataSource(transactionDi, provideTransactionDaoProvider.get(), provideTransactionImageDaoProvider.get());
    }

    private TagLocalDataSource tagLocalDataSource() {
      return TransactionDi_TagLocalDataSourceFactory.tagLocalDataSource(transactionDi, provideTagDaoProvider.get());
    }

    private TransactionNetworkService transactionNetworkService() {
      return TransactionDi_TransactionNetworkServiceFactory.transactionNetworkService(transactionDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * The transaction and tag data sources and the network service are built fresh for each use
     * case. Only the sync model comes from a provider.
     */
    private SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase() {
      return TransactionDi_SyncAccountsTransactionsUseCaseFactory.syncAccountsTransactionsUseCase(transactionDi, requireCurrentUserUseCase(), transactionLocalDataSource(), tagLocalDataSource(), transactionNetworkService(), transactionSyncModelProvider.get());
    }

    private ObserveAccountsUseCase observeAccountsUseCase() {
      return AccountDi_ObserveAccountsUseCaseFactory.observeAccountsUseCase(accountDi, accountLocalDataSource());
    }

    private ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase() {
      return AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory.observeEnabledDisplayAccountsUseCase(accountDi, observeAccountsUseCase());
    }

    /**
     * Builds its own observe-accounts chain. With syncTransactions(), that makes three separate
     * accountLocalDataSource() calls for one SyncTransactions.
     */
    private IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase() {
      return AccountDi_IsUserOverAccountThresholdUseCaseFactory.isUserOverAccountThresholdUseCase(accountDi, provideDeveloperOptionsManagerProvider.get(), observeEnabledDisplayAccountsUseCase());
    }

    /**
     * The enabled-accounts lookup and the threshold check each resolve accounts through their own
     * chain. Reusing one chain for both would change argument wiring, not order.
     */
    private SyncTransactions syncTransactions() {
      return SyncModule_SyncTransactionsFactory.syncTransactions(syncModule, getEnabledDisplayAccountsUseCase(), syncAccountsTransactionsUseCase(), isUserOverAccountThresholdUseCase(), syncStatusModelProvider.get());
    }

    /**
     * Uses getHttpClient() rather than the OkHttpClient provider, like
     * transactionNetworkService(). Changing one route does not change the other.
     */
    private AlertNetworkService alertNetworkService() {
      return AccountDi_AlertNetworkServiceFactory.alertNetworkService(accountDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    private AlertLocalDataSource alertLocalDataSource() {
      return MessageDi_ProvideAlertLocalDataSourceFactory.provideAlertLocalDataSource(messageDi, provideAlertDaoProvider.get());
    }

    private SyncAlertsUseCase syncAlertsUseCase() {
      return UseCaseModule_SyncAlertsUseCaseFactory.syncAlertsUseCase(useCaseModule, alertNetworkService(), alertLocalDataSource(), requireCurrentUserUseCase());
    }

    private SyncAlerts syncAlerts() {
      return SyncModule_SyncAlertsFactory.syncAlerts(syncModule, syncAlertsUseCase());
    }

    private PayeeApi payeeApi() {
      return OperationModule_ProvidePayeeApiFactory.providePayeeApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Called by both syncPayeesUseCase() and billPayFetchUseCase(), so each gets its own
     * PayeeApiService wrapping its own PayeeApi.
     */
    private PayeeApiService payeeApiService() {
      return PayeeDi_PayeeRetrofitServiceFactory.payeeRetrofitService(payeeDi, payeeApi(), defaultApiErrorHandlerProvider.get());
    }

    private PayeeLocalDataSource payeeLocalDataSource() {
      return PayeeDi_PayeeLocalDataSourceFactory.payeeLocalDataSource(payeeDi, payeeDaoProvider.get());
    }

    private SyncPayeesUseCase syncPayeesUseCase() {
      return UseCaseModule_SyncPayeesUseCaseFactory.syncPayeesUseCase(useCaseModule, payeeApiService(), payeeLocalDataSource(), requireCurrentUserUseCase());
    }

    private SyncPayees syncPayees() {
      return SyncModule_SyncPayeesFactory.syncPayees(syncModule, syncPayeesUseCase());
    }

    /**
     * Shares no instance with syncPayees(). Both rebuild the payee API service and the
     * current-user use case.
     */
    private BillPayFetchUseCase billPayFetchUseCase() {
      return UseCaseModule_BillPayFetchUseCaseFactory.billPayFetchUseCase(useCaseModule, payeeApiService(), requireCurrentUserUseCase());
    }

    private MessageApi messageApi() {
      return OperationModule_ProvideMessageApiFactory.provideMessageApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private MessageLocalDataSource messageLocalDataSource() {
      return MessageDi_ProvideMessageLocalDataSourceFactory.provideMessageLocalDataSource(messageDi, provideMessageDaoProvider.get());
    }

    private SyncMessagesUseCase syncMessagesUseCase() {
      return UseCaseModule_SyncMessagesUseCaseFactory.syncMessagesUseCase(useCaseModule, messageApi(), defaultApiErrorHandlerProvider.get(), messageLocalDataSource(), requireCurrentUserUseCase());
    }

    /**
     * Also takes the sync status model, which syncTransactions() uses as well. Whether both see
     * the same object is up to that provider.
     */
    private SyncMessages syncMessages() {
      return SyncModule_SyncMessagesFactory.syncMessages(syncModule, syncMessagesUseCase(), syncStatusModelProvider.get());
    }

    private PaymentApi paymentApi() {
      return OperationModule_ProvidePaymentApiFactory.providePaymentApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private PaymentLocalDataSource paymentLocalDataSource() {
      return PaymentDi_PaymentLocalDataSourceFactory.paymentLocalDataSource(paymentDi, providePaymentDaoProvider.get());
    }

    /**
     * Built from the user DAO provider, not a payment DAO, so payment sync reads its updated-since
     * state from user persistence.
     */
    private UpdatedSinceLocalDataSource updatedSinceLocalDataSource() {
      return SyncModule_UpdatedSinceLocalDataSourceFactory.updatedSinceLocalDataSource(syncModule, provideUserDaoProvider.get());
    }

    /**
     * Takes eight positional arguments, including a Clock from a provider. Reordering them to
     * match a changed factory signature must keep the type and meaning of each slot.
     */
    private SyncPaymentsUseCase syncPaymentsUseCase() {
      return UseCaseModule_SyncPaymentsUseCaseFactory.syncPaymentsUseCase(useCaseModule, paymentApi(), defaultApiErrorHandlerProvider.get(), paymentLocalDataSource(), requireCurrentUserUseCase(), updatedSinceLocalDataSource(), provideEtagRepositoryProvider.get(), provideClockProvider.get());
    }

    private SyncPayments syncPayments() {
      return SyncModule_SyncPaymentsFactory.syncPayments(syncModule, syncPaymentsUseCase());
    }

    private TaskApi taskApi() {
      return OperationModule_ProvideTaskApiFactory.provideTaskApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * The sync runner is wrapped in DoubleCheck.lazy, so it is not built until the first get() on
     * that Lazy. Later get() calls on the same Lazy return that first instance. Swapping in
     * syncRunnerProvider.get() would build the runner here, while the task dependencies are being
     * built. The other thirteen arguments are positional. The account, transaction and tag
     * sources, the institution source and the current-user use case are built fresh for this call.
     */
    private TaskEventDependencies taskEventDependencies() {
      return OperationModule_TaskEventDependenciesFactory.taskEventDependencies(operationModule, accountLocalDataSource(), provideDepositLocalDataSourceProvider.get(), provideDepositAccountLocalDataSourceProvider.get(), getInstitutionLocalDataSource(), syncStatusModelProvider.get(), provideSyncTimingCoordinatorProvider.get(), DoubleCheck.lazy(syncRunnerProvider), transactionLocalDataSource(), provideTransferAccountLocalDataSourceProvider.get(), provideTransferLocalDataSourceProvider.get(), requireCurrentUserUseCase(), tagLocalDataSource(), provideDeveloperOptionsManagerProvider.get());
    }

    /**
     * Each call builds a whole new task graph: a TaskApi, a TaskEventDependencies with its own
     * data sources, and a new Lazy sync runner. Only the bus and error handler come from
     * providers.
     */
    private BusTaskExecutor busTaskExecutor() {
      return OperationModule_BusTaskExecutorFactory.busTaskExecutor(operationModule, taskApi(), provideGripBusProvider.get(), defaultApiErrorHandlerProvider.get(), taskEventDependencies());
    }
  }
}
