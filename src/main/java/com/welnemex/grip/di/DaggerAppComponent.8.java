package com.welnemex.grip.di;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.deposit.usecase.ReadDepositsUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase;
import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource;
import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings;
import com.welnemex.android.sync.usecase.SyncOrganizationSummary;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDeviceApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideDocumentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideExternalTransferAccountsApiFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_CreateDisplayDepositAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetDepositAccountsByIdsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncExternalTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchNetworkServiceFactory;
import com.welnemex.grip.module.di.AchDi_SyncAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationSummaryUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentCardDi_PaymentCardNetworkServiceFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_GetCurrentUserUseCaseFactory;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_CheckAppVersionFactory;
import com.welnemex.grip.sync.SyncModule_FetchFactory;
import com.welnemex.grip.sync.SyncModule_SynOrganizationSummaryFactory;
import com.welnemex.grip.sync.SyncModule_SyncAchEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncCardsFactory;
import com.welnemex.grip.sync.SyncModule_SyncConversationsAbilitiesFactory;
import com.welnemex.grip.sync.SyncModule_SyncDepositsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDeviceAndRegistrationFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentAccountSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentDisclosureAcceptanceFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentsDisclosureFactory;
import com.welnemex.grip.sync.SyncModule_SyncExternalTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionDocumentSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsConfigurationFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransfersFactory;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Application-level component; the shown part is the per-session subcomponent that assembles every
 * sync step from its modules and shared providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds module instances and providers for one user session; each private method below builds
   * one dependency by calling a static factory with the module and its inputs in the factory's
   * parameter order, so swapping two arguments of the same type would compile but wire them
   * wrongly.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * The module fields are final and are passed as the first argument to their factories, which
     * take their configuration from these instances.
     */
    private final GripLibModule gripLibModule;

    private final AccountDi accountDi;

    private final UserDi userDi;

    private final UseCaseModule useCaseModule;

    private final OperationModule operationModule;

    private final SyncModule syncModule;

    private final DocumentDi documentDi;

    private final PaymentCardDi paymentCardDi;

    private final AchDi achDi;

    private final OrganizationDi organizationDi;

    /**
     * Shared inputs are read through Provider.get() at each build, so any reuse or freshness of
     * these objects is decided by their providers, not by this class.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<GripBus> provideGripBusProvider;

    /**
     * The $application_productionComenityRelease suffix is part of the provider and factory names
     * and has to match them exactly.
     */
    private Provider<DeviceProvider> provideDeviceProvider$application_productionComenityReleaseProvider;

    private Provider<PushNotificationInfoProvider> providePushNotificationInfoProvider$application_productionComenityReleaseProvider;

    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    private Provider<SyncStatusModel> syncStatusModelProvider;

    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<AppVersionProvider> appVersionProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;

    private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<ExternalTransferAccountLocalDataSource> provideExternalTransferAccountLocalDataSourceProvider;

    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

    private Provider<PendingExternalTransferAccountLocalDataSource> providePendingExternalTransferAccountLocalDataSourceProvider;

    private Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider;

    private Provider<PaymentsConfigurationLocalDataSource> providePaymentsConfigurationLocalDataSourceProvider;

    private Provider<DocumentSettingsDao> provideDocumentSettingsDaoProvider;

    /**
     * Each call runs the factory again and stores nothing, so two callers of this method get two
     * separately built SyncDeposits; the same holds for every builder method here.
     */
    private SyncDeposits syncDeposits() {
      return SyncModule_SyncDepositsFactory.syncDeposits(syncModule, syncApi(), busTaskExecutor(), requireCurrentUserUseCase(), provideDepositLocalDataSourceProvider.get(), provideDepositAccountLocalDataSourceProvider.get(), provideEtagRepositoryProvider.get(), syncStatusModelProvider.get(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * Card, ACH and organization network services take their client from getHttpClient(), while
     * the OperationModule APIs take it from provideOkHttpClientProvider; switching one to the
     * other changes which client its requests go through.
     */
    private PaymentCardNetworkService paymentCardNetworkService() {
      return PaymentCardDi_PaymentCardNetworkServiceFactory.paymentCardNetworkService(paymentCardDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * Card sync reads its network service from paymentCardNetworkService(), not from syncApi(),
     * and also writes travel notices through the travel notice local data source.
     */
    private SyncCards syncCards() {
      return SyncModule_SyncCardsFactory.syncCards(syncModule, syncStatusModelProvider.get(), requireCurrentUserUseCase(), paymentCardNetworkService(), providePaymentCardLocalDataSourceProvider.get(), provideTravelNoticeLocalDataSourceProvider.get());
    }

    private SyncTransfers syncTransfers() {
      return SyncModule_SyncTransfersFactory.syncTransfers(syncModule, syncApi(), provideEtagRepositoryProvider.get(), requireCurrentUserUseCase(), provideTransferLocalDataSourceProvider.get(), syncStatusModelProvider.get(), busTaskExecutor(), defaultApiErrorHandlerProvider.get());
    }

    private SyncTransferAccounts syncTransferAccounts() {
      return SyncModule_SyncTransferAccountsFactory.syncTransferAccounts(syncModule, syncApi(), busTaskExecutor(), requireCurrentUserUseCase(), provideEtagRepositoryProvider.get(), provideGripBusProvider.get(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * Each OperationModule API gets a dispatcher provider from a fresh factory call instead of
     * from a stored provider field.
     */
    private DeviceApi deviceApi() {
      return OperationModule_ProvideDeviceApiFactory.provideDeviceApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * The device registration use case needs the device, push notification, current time and token
     * sources together; its dispatcher provider is built separately from the one passed to
     * deviceApi().
     */
    private SyncDeviceAndRegistrationUseCase syncDeviceAndRegistrationUseCase() {
      return UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory.syncDeviceAndRegistrationUseCase(useCaseModule, deviceApi(), defaultApiErrorHandlerProvider.get(), requireCurrentUserUseCase(), provideDeviceProvider$application_productionComenityReleaseProvider.get(), providePushNotificationInfoProvider$application_productionComenityReleaseProvider.get(), provideCurrentTimeProvider.get(), provideTokenLocalDataSourceProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private SyncDeviceAndRegistration syncDeviceAndRegistration() {
      return SyncModule_SyncDeviceAndRegistrationFactory.syncDeviceAndRegistration(syncModule, syncDeviceAndRegistrationUseCase());
    }

    private DocumentApi documentApi() {
      return OperationModule_ProvideDocumentApiFactory.provideDocumentApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Built again on every call, so the four document sync steps each receive their own data
     * source over the DAO taken from provideDocumentSettingsDaoProvider.
     */
    private DocumentSettingsLocalDataSource documentSettingsLocalDataSource() {
      return DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory.provideDocumentSettingsLocalDataSource(documentDi, provideDocumentSettingsDaoProvider.get());
    }

    private SyncInstitutionDocumentSettings syncInstitutionDocumentSettings() {
      return SyncModule_SyncInstitutionDocumentSettingsFactory.syncInstitutionDocumentSettings(syncModule, documentApi(), requireCurrentUserUseCase(), documentSettingsLocalDataSource(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * Disclosure sync and disclosure acceptance both combine the document settings data source
     * with the DocumentDisclosureManager from documentDisclosureManagerProvider.
     */
    private SyncDocumentsDisclosure syncDocumentsDisclosure() {
      return SyncModule_SyncDocumentsDisclosureFactory.syncDocumentsDisclosure(syncModule, documentApi(), documentSettingsLocalDataSource(), documentDisclosureManagerProvider.get(), requireCurrentUserUseCase(), defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentDisclosureAcceptance syncDocumentDisclosureAcceptance() {
      return SyncModule_SyncDocumentDisclosureAcceptanceFactory.syncDocumentDisclosureAcceptance(syncModule, documentApi(), requireCurrentUserUseCase(), documentSettingsLocalDataSource(), documentDisclosureManagerProvider.get(), defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentAccountSettings syncDocumentAccountSettings() {
      return SyncModule_SyncDocumentAccountSettingsFactory.syncDocumentAccountSettings(syncModule, documentApi(), requireCurrentUserUseCase(), documentSettingsLocalDataSource(), defaultApiErrorHandlerProvider.get());
    }

    private SyncPaymentsConfigurationUseCase syncPaymentsConfigurationUseCase() {
      return UseCaseModule_SyncPaymentsConfigurationUseCaseFactory.syncPaymentsConfigurationUseCase(useCaseModule, paymentApi(), defaultApiErrorHandlerProvider.get(), providePaymentsConfigurationLocalDataSourceProvider.get(), requireCurrentUserUseCase());
    }

    /**
     * Payments configuration sync only wraps its use case, which supplies the API, error handler,
     * local store and current-user check.
     */
    private SyncPaymentsConfiguration syncPaymentsConfiguration() {
      return SyncModule_SyncPaymentsConfigurationFactory.syncPaymentsConfiguration(syncModule, syncPaymentsConfigurationUseCase());
    }

    /**
     * SyncStarter is the only step here that also needs requirePrimaryInstitutionUseCase(),
     * together with the bus, the task executor and syncApi().
     */
    private SyncStarter syncStarter() {
      return SyncModule_FetchFactory.fetch(syncModule, syncApi(), provideGripBusProvider.get(), requirePrimaryInstitutionUseCase(), requireCurrentUserUseCase(), busTaskExecutor(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * The app version check needs no current user; it compares against appVersionProvider using
     * institution data and the build-level institution.
     */
    private AppUpdateCheck appUpdateCheck() {
      return SyncModule_CheckAppVersionFactory.checkAppVersion(syncModule, syncApi(), appVersionProvider.get(), getInstitutionLocalDataSource(), defaultApiErrorHandlerProvider.get(), buildLevelInstitutionProvider.get());
    }

    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return UserDi_GetCurrentUserUseCaseFactory.getCurrentUserUseCase(userDi, userLocalDataSourceProvider.get());
    }

    /**
     * Unlike the other sync steps, this one takes GetCurrentUserUseCase from
     * getCurrentUserUseCase() rather than requireCurrentUserUseCase(), and it also receives the
     * EULA and developer options managers.
     */
    private SyncInstitution syncInstitution() {
      return SyncModule_SyncInstitutionFactory.syncInstitution(syncModule, syncApi(), getInstitutionLocalDataSource(), getCurrentUserUseCase(), provideEtagRepositoryProvider.get(), provideEulaManagerProvider.get(), provideDeveloperOptionsManagerProvider.get(), defaultApiErrorHandlerProvider.get(), buildLevelInstitutionProvider.get());
    }

    /**
     * Conversation abilities sync receives no user use case, only syncApi(), its local data source
     * and the error handler.
     */
    private SyncConversationsAbilities syncConversationsAbilities() {
      return SyncModule_SyncConversationsAbilitiesFactory.syncConversationsAbilities(syncModule, syncApi(), getConversationAbilitiesLocalDataSource(), defaultApiErrorHandlerProvider.get());
    }

    private ExternalTransferAccountsApi externalTransferAccountsApi() {
      return OperationModule_ProvideExternalTransferAccountsApiFactory.provideExternalTransferAccountsApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private SyncExternalTransferAccountsUseCase syncExternalTransferAccountsUseCase() {
      return UseCaseModule_SyncExternalTransferAccountsUseCaseFactory.syncExternalTransferAccountsUseCase(useCaseModule, externalTransferAccountsApi(), requireCurrentUserUseCase(), providePendingExternalTransferAccountLocalDataSourceProvider.get(), provideExternalTransferAccountLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * External transfer account sync writes to both the pending and the verified local data
     * sources through its use case.
     */
    private SyncExternalTransferAccounts syncExternalTransferAccounts() {
      return SyncModule_SyncExternalTransferAccountsFactory.syncExternalTransferAccounts(syncModule, syncExternalTransferAccountsUseCase());
    }

    private AchNetworkService achNetworkService() {
      return AchDi_AchNetworkServiceFactory.achNetworkService(achDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * The ACH use case is built over a fresh achNetworkService() on each call.
     */
    private SyncAchEntitlementsUseCase syncAchEntitlementsUseCase() {
      return AchDi_SyncAchEntitlementsUseCaseFactory.syncAchEntitlementsUseCase(achDi, requireCurrentUserUseCase(), achEntitlementsLocalDataSourceProvider.get(), achNetworkService());
    }

    private SyncAchEntitlements syncAchEntitlements() {
      return SyncModule_SyncAchEntitlementsFactory.syncAchEntitlements(syncModule, syncAchEntitlementsUseCase());
    }

    private OrganizationNetworkService organizationNetworkService() {
      return OrganizationDi_OrganizationNetworkServiceFactory.organizationNetworkService(organizationDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    private SyncOrganizationSummaryUseCase syncOrganizationSummaryUseCase() {
      return OrganizationDi_GetOrganizationSummaryUseCaseFactory.getOrganizationSummaryUseCase(organizationDi, organizationNetworkService(), organizationSummaryLocalDataSourceProvider.get(), requireCurrentUserUseCase());
    }

    /**
     * Factory and method names here are SynOrganizationSummary, without the c, and must be called
     * exactly as spelled.
     */
    private SyncOrganizationSummary syncOrganizationSummary() {
      return SyncModule_SynOrganizationSummaryFactory.synOrganizationSummary(syncModule, syncOrganizationSummaryUseCase());
    }

    /**
     * The deposit reader is backed by the same deposit local data source provider that
     * syncDeposits() writes through.
     */
    private ReadDepositsUseCase readDepositsUseCase() {
      return UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory.provideReadDepositsFromPast30DaysUseCase(useCaseModule, provideDepositLocalDataSourceProvider.get());
    }

    private GetAccountUseCase getAccountUseCase() {
      return AccountDi_GetAccountUseCaseFactory.getAccountUseCase(accountDi, accountLocalDataSource());
    }

    /**
     * Display deposit accounts are built from getAccountUseCase(), which reads from
     * accountLocalDataSource().
     */
    private CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase() {
      return UseCaseModule_CreateDisplayDepositAccountUseCaseFactory.createDisplayDepositAccountUseCase(useCaseModule, getAccountUseCase());
    }

    private GetDepositAccountsByIdsUseCase getDepositAccountsByIdsUseCase() {
      return UseCaseModule_ProvideGetDepositAccountsByIdsUseCaseFactory.provideGetDepositAccountsByIdsUseCase(useCaseModule, provideDepositAccountLocalDataSourceProvider.get());
    }

    /**
     * The local user id from gripLibModule is resolved first and then used to look up the current
     * user entry, so this method depends on that id lookup.
     */
    private UserManager.UserEntry userEntry() {
      return GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory.provideCurrentUser$application_productionComenityRelease(gripLibModule, GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule));
    }
  }
}
