package com.welnemex.grip.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import coil.ImageLoader;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.network.AccountNetworkService;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.search.AccountSearchViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.BusCreateAccountUseCase;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountNameUseCase;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase;
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase;
import com.welnemex.android.account.usecase.ObserveAccountSyncStatusesUseCase;
import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.account.usecase.RenameAccountUseCase;
import com.welnemex.android.account.usecase.SearchAccountsUseCase;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.account.view.AccountDetailsFragment;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.account.view.AccountSearchDualPaneViewModelFactory;
import com.welnemex.android.ach.legacy.network.AchBatchNetworkService;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory;
import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModelFactory;
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModelFactory;
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory;
import com.welnemex.android.ach.usecase.GetAchBatchEffectiveDatesUseCase;
import com.welnemex.android.ach.usecase.GetAchBatchOffsetAccountsUseCase;
import com.welnemex.android.ach.usecase.GetAchCompaniesUseCase;
import com.welnemex.android.ach.usecase.GetAchCompanyAvailableSecCodesUseCase;
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase;
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase;
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.HistoricalAchBatchRecipientPagerFactory;
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.ach.view.AchFragmentFactory;
import com.welnemex.android.addinstitution.usecase.AddInstitutionUseCase;
import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase;
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase;
import com.welnemex.android.alertconfig.api.AlertConfigApi;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentDeliveryViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel;
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.common.ui.welnemex.ToastUtil;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.welnemex.icons.IconResolver;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.dashboard.navigation.AdNavigator;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveAdCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveCardManagementViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardMessagesUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDepositsCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObservePaymentCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObservePluginFrameworkCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransactionCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransfersCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_DashboardCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_PayeeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAgentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAlertDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAttachmentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAutoReplyDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideChooseNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseManagerFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDeletionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideKeyGeneratorFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMessageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableListFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableRegistryFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTagDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionImageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountEntitlementsTable_Factory;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.account.AccountTable_Factory;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.ach.AchEntitlementsTable_Factory;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.alert.AlertTable_Factory;
import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AgentTable_Factory;
import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AttachmentTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.AutoReplyTable_Factory;
import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ChooseNounTable_Factory;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable_Factory;
import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.ConversationsTable_Factory;
import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.DeletionTable_Factory;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.conversation.NounTable_Factory;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable_Factory;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositAccountTable_Factory;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.deposit.DepositTable_Factory;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.document.DocumentsTable_Factory;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable_Factory;
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.entitlements.UserEntitlementsTable;
import com.welnemex.android.database.entitlements.UserEntitlementsTable_Factory;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable_Factory;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager_Factory;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institution.InstitutionTable_Factory;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable_Factory;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.merchant.MerchantTable_Factory;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.message.MessageTable_Factory;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.database.network.TokenTable_Factory;
import com.welnemex.android.database.organization.OrganizationSummaryTable;
import com.welnemex.android.database.organization.OrganizationSummaryTable_Factory;
import com.welnemex.android.database.organization.OrganizationUserTable;
import com.welnemex.android.database.organization.OrganizationUserTable_Factory;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.payee.BillTable_Factory;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payee.PayeeTable_Factory;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.FuturePaymentTable_Factory;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.payment.PaymentTable_Factory;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable_Factory;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.paymentcard.CardTable_Factory;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable_Factory;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TagTable_Factory;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionImageTable_Factory;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.database.transaction.TransactionTable_Factory;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.database.transfer.TransferTable_Factory;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.database.transferaccount.TransferAccountTable_Factory;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.database.travelnotice.TravelNoticeTable_Factory;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.database.user.UserPreferencesTable_Factory;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.database.user.UserTable_Factory;
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator;
import com.welnemex.android.deposit.network.RemoteDepositNetworkService;
import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.deposit.usecase.GetDepositLimitsUseCase;
import com.welnemex.android.deposit.usecase.ReadDepositsUseCase;
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.device.usecase.DeleteCurrentDeviceUseCase;
import com.welnemex.android.device.usecase.DeleteDeviceUseCase;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentDao;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.presentation.DocumentRoutingViewModel;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.ensenta.api.EnsentaApi;
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.fscc.FsccFragmentFactory;
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory;
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory;
import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory;
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory;
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase;
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase;
import com.welnemex.android.fscc.usecase.EditAutopayUseCase;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase;
import com.welnemex.android.fscc.usecase.GetInitialManageAutoPayStateUseCase;
import com.welnemex.android.fscc.usecase.ObserveFsccAccountSelectionStateUseCase;
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase;
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase;
import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.navigation.InstitutionFragmentFactory;
import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel;
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase;
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase;
import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory;
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.FlowTaskExecutor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.network.persistence.TokenDao;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener;
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource;
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase;
import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payee.usecase.ObservePayeeUseCase;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import com.welnemex.android.payment.PaymentFragmentFactory;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.network.PaymentNetworkService;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory;
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel;
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel;
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory;
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory;
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel;
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase;
import com.welnemex.android.payment.usecase.CreatePaymentUseCase;
import com.welnemex.android.payment.usecase.DeletePaymentUseCase;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.payment.usecase.GetPaymentUseCase;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase;
import com.welnemex.android.payment.view.PaymentDetailFragment;
import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory;
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository;
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.GetCardAlertsAndProtectionsUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardsBeingUpdatedUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;
import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;
import com.welnemex.android.sync.usecase.SyncAlerts;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;
import com.welnemex.android.sync.usecase.SyncDashboard;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings;
import com.welnemex.android.sync.usecase.SyncMessages;
import com.welnemex.android.sync.usecase.SyncOrganizationSummary;
import com.welnemex.android.sync.usecase.SyncPayees;
import com.welnemex.android.sync.usecase.SyncPayments;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.task.TaskEventFlowFactory;
import com.welnemex.android.task.TaskRepository;
import com.welnemex.android.task.model.TaskEventDependencies;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionUseCase;
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsForAccountUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase;
import com.welnemex.android.transaction.view.EditTagsDialogFragment;
import com.welnemex.android.transaction.view.TransactionDetailsFragment;
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.persistence.UserProfileManager;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase;
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase;
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase;
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase;
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor;
import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.user.usecase.ValidateUsernameUseCase;
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.user.view.UserFragmentFactory;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.utils.SingleUseCase;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;
import com.welnemex.android.wire.legacy.network.WireNetworkService;
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase;
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase;
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;
import com.welnemex.conversations.sync.ScreenRegistry;
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.GripApplication_MembersInjector;
import com.welnemex.grip.GripLibApplication;
import com.welnemex.grip.UserSessionManager;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.account.AccountUtil_Factory;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.account.AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AccountRenameViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AddAccountViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AddConnectionViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_ObserveAccountUseCaseFactory;
import com.welnemex.grip.account.AddAccountViewModelFactory;
import com.welnemex.grip.account.AddConnectionViewModel;
import com.welnemex.grip.account.RenameAccountFragment;
import com.welnemex.grip.account.RenameAccountFragment_MembersInjector;
import com.welnemex.grip.account.RenameAccountViewModel;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment_MembersInjector;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewModel;
import com.welnemex.grip.activity.BaseActivity;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
import com.welnemex.grip.activity.DepositCameraActivity;
import com.welnemex.grip.activity.DepositCameraActivity_MembersInjector;
import com.welnemex.grip.activity.MainActivity;
import com.welnemex.grip.activity.MainActivity_MembersInjector;
import com.welnemex.grip.activity.NavigationDrawerActivity;
import com.welnemex.grip.activity.NavigationDrawerActivity_MembersInjector;
import com.welnemex.grip.activity.PasscodeActivity;
import com.welnemex.grip.activity.PasscodeActivity_MembersInjector;
import com.welnemex.grip.activity.SignInActivity;
import com.welnemex.grip.activity.SignInActivity_MembersInjector;
import com.welnemex.grip.adapter.InstitutionSearchAdapter;
import com.welnemex.grip.alert.AlertsConfigurationFragment;
import com.welnemex.grip.alert.AlertsConfigurationFragment_MembersInjector;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.alert.AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory;
import com.welnemex.grip.alert.AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory;
import com.welnemex.grip.alert.AlertsConfigurationViewModel;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment_MembersInjector;
import com.welnemex.grip.alert.ConfigureAlertViewModel;
import com.welnemex.grip.appreview.AppReviewViewModel;
import com.welnemex.grip.camera.BaseCameraPreview;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.cardmanagement.CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideUpdateCardRulesUseCaseFactory;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_AddAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ArchiveConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CancellationJobFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_EnqueueMessageUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetAttachablesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetConversationsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_RemoveAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ScreenRegistryFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.eula.EulaDialogViewModel;
import com.welnemex.grip.eula.EulaViewModel;
import com.welnemex.grip.fragment.AccountProcessContainerFragment;
import com.welnemex.grip.fragment.AccountProcessContainerFragment_MembersInjector;
import com.welnemex.grip.fragment.AddAccountProcessFragment;
import com.welnemex.grip.fragment.AddAccountProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.AddUserProcessFragment;
import com.welnemex.grip.fragment.BaseFragment;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment_MembersInjector;
import com.welnemex.grip.fragment.DeepLinkProgressFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositProcessContainerFragment;
import com.welnemex.grip.fragment.DepositProcessFragment;
import com.welnemex.grip.fragment.DepositProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment_MembersInjector;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment_MembersInjector;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.institution.EulaDataStore_Factory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_BuildLevelInstitutionProviderFactory;
import com.welnemex.grip.institution.InstitutionModule_InstitutionLinkCardSelectionViewModelFactory;
import com.welnemex.grip.institution.InstitutionModule_ProvideInstitutionAbilityProviderFactory;
import com.welnemex.grip.institution.InstitutionModule_VerifyUsernamePasswordViewModelFactory;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment_MembersInjector;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment_MembersInjector;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory;
import com.welnemex.grip.institutionlocation.InstitutionLocationsViewModel;
import com.welnemex.grip.loader.DepositListLoader;
import com.welnemex.grip.loader.DepositListLoader_Factory;
import com.welnemex.grip.loader.DepositListLoader_MembersInjector;
import com.welnemex.grip.loader.DepositSignUpAccountsLoader;
import com.welnemex.grip.loader.dataprovider.AccountListProvider;
import com.welnemex.grip.loader.dataprovider.AccountListProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider_Factory;
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider_MembersInjector;
import com.welnemex.grip.logging.LogFileUtil;
import com.welnemex.grip.login.SignInCredentialsFragment;
import com.welnemex.grip.login.SignInCredentialsFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.login.option.SignInOptionsFragment;
import com.welnemex.grip.login.option.SignInOptionsFragment_MembersInjector;
import com.welnemex.grip.login.question.SignInQuestionsFragment;
import com.welnemex.grip.login.question.SignInQuestionsFragment_MembersInjector;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.manager.DepositManager;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.manager.HasSeparateBillPayManager_Factory;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.manager.PasscodeManager_Factory;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.message.MessageModule_NounDetailsViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideAccountNounSearchViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvidePaymentNounViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.AccountModel_Factory;
import com.welnemex.grip.model.DatabaseUpdatedBusEventModel;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.model.DepositModel_Factory;
import com.welnemex.grip.model.InstitutionModel;
import com.welnemex.grip.model.InstitutionModel_Factory;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.model.OnlineStatusModel_Factory;
import com.welnemex.grip.model.TransferModel;
import com.welnemex.grip.model.TransferModel_Factory;
import com.welnemex.grip.model.UserModel;
import com.welnemex.grip.model.UserModel_Factory;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ConversationsSyncLayerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAdNavigatorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAnalyticsTrackerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAppThemeManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAppUpdateManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideClockFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeDetectorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeSettingManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDeepLinkNavigatorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideFirebaseAnalyticsFactory;
import com.welnemex.grip.module.ActivityModule_ProvideLogFileUtilFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSecurityPreferencesManagerFactory;
import com.welnemex.grip.module.BaseActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.DecoratorModule_ProvideAnimatorFactoryFactory;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.FragmentModule_WebViewViewModelFactoryFactory;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_AppVersionProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ConnectivityMonitorFactory;
import com.welnemex.grip.module.GripLibMiscModule_DatabaseUpdatedBusEventModelFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideCurrentTimeProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideFirebasePerformanceFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideGripBusFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideIsTabletFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideShouldCollectAnalyticsFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideSyncTimingCoordinatorFactory;
import com.welnemex.grip.module.GripLibMiscModule_SyncStatusModelFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_GetApplication$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideApplication$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideContext$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCancelledListener$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_UserProfileManagerFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_AuthenticatedGlideUrlFactoryFactory;
import com.welnemex.grip.module.LibraryModule_BuildTimeLibraryConfigurationFactory;
import com.welnemex.grip.module.LibraryModule_DefaultApiErrorHandlerFactory;
import com.welnemex.grip.module.LibraryModule_DeleteCurrentDeviceUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_HighRiskAuthorizationServiceFactory;
import com.welnemex.grip.module.LibraryModule_PasswordServiceFactory;
import com.welnemex.grip.module.LibraryModule_ProvideAchBatchNetworkServiceFactory;
import com.welnemex.grip.module.LibraryModule_ProvideGetAchBatchUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideGetAchBatchesUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideGetWiresUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideInitiateAchBatchUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideTransmitWireUseCaseFactory;
import com.welnemex.grip.module.LibraryModule_ProvideWireNetworkServiceFactory;
import com.welnemex.grip.module.LibraryModule_SignInServiceFactory;
import com.welnemex.grip.module.LibraryModule_SignInSuccessProcessorFactory;
import com.welnemex.grip.module.LibraryModule_SyncUtilFactory;
import com.welnemex.grip.module.LibraryModule_UpdateEulaAcceptanceFactory;
import com.welnemex.grip.module.LibraryModule_UserEnrollmentServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserProfileServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserRecoveryServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserRepositoryFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.LoginModule_ChangeUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_GetUsernameRulesDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_ProvideNuDetectManagerFactory;
import com.welnemex.grip.module.LoginModule_SignInAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInUsernameManagementViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_ValidateUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_AppEventManagerFactory;
import com.welnemex.grip.module.ManagerModule_DocumentDisclosureManagerFactory;
import com.welnemex.grip.module.ManagerModule_EtagModelFactory;
import com.welnemex.grip.module.ManagerModule_ProvideDeveloperOptionsManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvideEulaManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory;
import com.welnemex.grip.module.ManagerModule_VersionModelFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_BusTaskExecutorFactory;
import com.welnemex.grip.module.OperationModule_FlowTaskExecutorFactory;
import com.welnemex.grip.module.OperationModule_ProvideAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAggTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAlertConfigApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAuthenticationInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideBaseUrlFactory;
import com.welnemex.grip.module.OperationModule_ProvideChuckerInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideCookieJarFactory;
import com.welnemex.grip.module.OperationModule_ProvideDashboardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDepositAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDeviceApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideDocumentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEnrollmentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEnsentaApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagRepositoryFactory;
import com.welnemex.grip.module.OperationModule_ProvideExternalTransferAccountsApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHighRiskApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideMemberTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideMessageApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientBuilderFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvidePasswordApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePayeeApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideRecoveryApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSignInApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSyncApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskManagerFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransactionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserAgreementApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideVerificationApiFactory;
import com.welnemex.grip.module.OperationModule_TaskEventDependenciesFactory;
import com.welnemex.grip.module.OperationModule_TaskEventFlowFactoryFactory;
import com.welnemex.grip.module.OperationModule_TaskRepositoryFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.SecurityModule_AccountLockedViewModelFactory;
import com.welnemex.grip.module.SecurityModule_ProvideBiometricUtilFactory;
import com.welnemex.grip.module.SecurityModule_ProvideSmartLockUtilFactory;
import com.welnemex.grip.module.SecurityModule_SignOutViewModelFactoryFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_GetDiagnosticReportUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_GetGetFeedbackUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_ObserveMessagesUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_ScheduledTransferServiceFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.SyncLayerModule_AlertChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_MessageChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_SyncLayerFactory;
import com.welnemex.grip.module.SyncLayerModule_UserPreferencesChangeProcessorFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_AcceptDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_AnswerLoginQuestionsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_BillPayFetchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_BusCreateAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ChangePasscodeUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateDisplayDepositAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateMemberTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateRdcAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_DeleteScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_EditScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetBillPayConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetCreatePaymentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDeletePaymentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetGetPaymentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionDeleteUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLocationsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetMemberTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetUpdatePaymentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateAggTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InstitutionSearchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveCardUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePayeePaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostBillPayEnrollmentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostUserActivityUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProfilePhotoInfoUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideBillPaySignInUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchCardsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountNumberUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountRewardsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetDepositAccountsByIdsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetJwtUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_RefreshDocumentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectFromTransferAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectLoginOptionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectToTransferInformationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectTransferClassUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ShouldReviewAppUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncAlertsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncExternalTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPayeesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncUserPreferencesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdatePreferredNameUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_VerifiedUsernamePasswordUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_OneSignalPushNotificationManagerFactory;
import com.welnemex.grip.module.UtilModule_PlaceUtilFactory;
import com.welnemex.grip.module.UtilModule_PushNotificationManagerFactory;
import com.welnemex.grip.module.UtilModule_PushNotificationRoutingUseCaseFactory;
import com.welnemex.grip.module.UtilModule_ToastUtilFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountBalancesInformationViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountEntitlementsLocalDataSourceFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListReorderUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountLocalDataSourceFactory;
import com.welnemex.grip.module.di.AccountDi_AccountNetworkServiceFactory;
import com.welnemex.grip.module.di.AccountDi_AccountReorderViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountRewardsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSearchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSettingsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AddAccountLandingPadeViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AlertNetworkServiceFactory;
import com.welnemex.grip.module.di.AccountDi_ClearCurrentUsersDocumentsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_CreateAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_DeleteAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountNameUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountsByIdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAllAlertsForAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_IsUserOverAccountThresholdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountDetailsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountSyncStatusesUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_RenameAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_SearchAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_UpdateAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_UpdateAccountUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_AchListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_AchNetworkServiceFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchRecipientPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_EditAchBatchViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AchDi_GetAchBatchEffectiveDatesUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetAchBatchOffsetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetAchCompaniesUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetActiveAchBatchRecipientsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchRecipientPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_InitiateAchBatchUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_InitiateAchBatchViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ObserveAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_SyncAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAccountAlertRepositoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigApiServiceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUserAlertRepositoryFactory;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_InAppBiometricAuthManagerFactory;
import com.welnemex.grip.module.di.AuthDi_ObservePasscodeViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeSuccessUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthRepositoryFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthViewModelFactoryFactory;
import com.welnemex.grip.module.di.AuthDi_VerifyPasscodeUseCaseFactory;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementFragmentFactoryFactory;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementListViewModelFactoryFactory;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.CoilDi_ProvideImageLoaderFactory;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_AccountMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_CardManagementCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardFragmentFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_GetDashboardAdUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_IconResolverFactory;
import com.welnemex.grip.module.di.DashboardDi_MessageCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAccountsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAdCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveCardManagementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardMessagesUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDepositsCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePaymentCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransactionCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransfersCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_OrganizeDashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_PluginCardActionViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ProvideDashboardCardLocalDataSourceFactory;
import com.welnemex.grip.module.di.DashboardDi_ReportMarketingClickthroughUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_SyncDashboardUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DepositDi_GetDepositLimitsUseCaseFactory;
import com.welnemex.grip.module.di.DepositDi_RemoteDepositNetworkServiceFactory;
import com.welnemex.grip.module.di.DepositDi_RemoteDepositViewModelFactoryFactory;
import com.welnemex.grip.module.di.DepositDi_SubmitDepositUseCaseFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_BottomSheetDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_DialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_EulaDialogViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_EulaFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_DocumentDisclosureViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFileCacheFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentListViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentLocalDataSourceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentNetworkServiceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DownloadDocumentUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetInstitutionDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideBatchItemIdRepositoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideCreateBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideDeleteBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaApiServiceFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaFragmentFactoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDepositHistoryUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideSubmitBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideUpdateBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EulaFragmentFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.FsccDi_AccountSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_CreateAutoPayUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_CreateAutoPayViewModelFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_DeleteAutoPayUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_EditAutoPayUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_FsccFragmentFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_FsccPaymentNetworkServiceFactory;
import com.welnemex.grip.module.di.FsccDi_GetCreditCardDetailsUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_GetImmediatePaymentStateUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_GetManageAutoPayStateUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_ImmediatePayViewModelFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_InMemoryCreditCardDetailsRepositoryFactory;
import com.welnemex.grip.module.di.FsccDi_ManageAutoPayViewModelFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_ObserveInMemoryCCDetailsUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_SubmitImmediatePaymentUseCaseFactory;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionFlowViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_ConversationAbilitiesLocalDataSourceFactory;
import com.welnemex.grip.module.di.InstitutionDi_GetInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_GetInstitutionsUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_GetPrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionFragmentFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionLocalDataSourceFactory;
import com.welnemex.grip.module.di.InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_RequirePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.InstitutionLinkDi_AccountNetworkServiceFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_DeleteAlertsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_DeleteMessagesUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MarkAlertAsReadUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MessageListViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageDetailsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageListItemsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertLocalDataSourceFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageFragmentFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageLocalDataSourceFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_StartAConversationViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_UpdateMessageReadStatusUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.OrganizationDi_EntitlementsViewModelFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationSummaryUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUsersUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_ObserveOrganizationSummaryUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationNetworkServiceFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_UserOverviewViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationUseCaseFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeRetrofitServiceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentCardDi_ObserveAccountCardsUseCaseFactory;
import com.welnemex.grip.module.di.PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory;
import com.welnemex.grip.module.di.PaymentCardDi_PaymentCardNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentCardDi_PaymentCardStatusRepositoryFactory;
import com.welnemex.grip.module.di.PaymentCardDi_UpdateCardStatusUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_BillPayConfigurationNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayEnrollmentNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayLoginLocalDataSourceFactory;
import com.welnemex.grip.module.di.PaymentDi_DeletePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_GetPartialPaymentUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_GetPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePaymentFromAccountsUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeListViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentFragmentFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentLocalDataSourceFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideObservePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvidePaymentViewModelFactoryFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.RecoveryDi_RecoveryFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.SettingsDi_AddTransactionTestDataUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_AppVersionFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangeUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_CropUserProfilePhotoViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DeleteDeviceUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_DeviceNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_EditAddressViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetPasswordRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetUsernameRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionThemesProviderFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSecurityListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSettingsListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_PasswordNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangePasswordViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangeUsernameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsSecurityViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UsernameNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidatePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidateUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_VersionInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_EditNotesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_EditTagsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_EditTransactionUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_GetEditTagsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetNoSearchResultsInfoUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetProviderCheckImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetTransactionNotesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetTransactionUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveAccountsAndTagsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObservePagedTransactionQueryUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionDetailsStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_SyncAccountsTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_SyncMoreTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TagLocalDataSourceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionCameraViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDuelPaneModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesCacheFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListPagerFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionLocalDataSourceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionNetworkServiceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSyncModelFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollmentExternalAppUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_GetEnrollmentsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_IntroViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SetupMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorFragmentFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorNetworkServiceFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorRepositoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_EditPreferredNameViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_GetCurrentUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_GetUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_RequireCurrentUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_SwitchUserBottomSheetViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserAddressUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserEmailUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfilePhotoUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfileUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserFragmentFactoryFactory;
import com.welnemex.grip.module.di.UserDi_UserLocalDataSourceFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileNetworkServiceFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.module.di.ZelleDi_EnrollmentStatusStorageFactory;
import com.welnemex.grip.module.di.ZelleDi_ProvideZelleFragmentFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.navigation.NavigationModule_AppReviewViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_EulaViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_NavigationDrawerViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_ObserveUnreadMessageCountUseCaseFactory;
import com.welnemex.grip.navigation.NavigationModule_WelnemexMobileFragmentFactoryFactory;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.notification.PushNotificationRoutingUseCase;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment_MembersInjector;
import com.welnemex.grip.password.PasswordManagementViewModelFactory;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.password.PasswordModule_PasswordManagementViewModelFactoryFactory;
import com.welnemex.grip.password.PasswordModule_SyncCredentialsViewModelFactoryFactory;
import com.welnemex.grip.password.SignInPasswordManagementFragment;
import com.welnemex.grip.password.SignInPasswordManagementFragment_MembersInjector;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.payment.BillPayModule_ProvideEditPayeeViewModelFactoryFactory;
import com.welnemex.grip.payment.BillPayModule_ProvidePaymentProcessViewModelFactoryFactory;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.payment.process.PaymentProcessFragment;
import com.welnemex.grip.payment.process.PaymentProcessFragment_MembersInjector;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.settings.SettingsModule_DiagnosticLocalDataSourceFactory;
import com.welnemex.grip.signin.SignInStartupFragment;
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment;
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment_MembersInjector;
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment;
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment_MembersInjector;
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment;
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment_MembersInjector;
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment;
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment_MembersInjector;
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment;
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment_MembersInjector;
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment_MembersInjector;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_AchBatchesViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_WireViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireFragment;
import com.welnemex.grip.smallbusiness.wire.WireFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireListFragment;
import com.welnemex.grip.smallbusiness.wire.WireListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;
import com.welnemex.grip.startup.StartupActivity;
import com.welnemex.grip.startup.StartupActivity_MembersInjector;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.startup.StartupModule_StartupRoutingUseCaseFactory;
import com.welnemex.grip.startup.StartupModule_StartupViewModelFactoryFactory;
import com.welnemex.grip.startup.StartupRoutingUseCase;
import com.welnemex.grip.startup.StartupViewModel;
import com.welnemex.grip.support.di.SupportModule;
import com.welnemex.grip.support.di.SupportModule_SupportViewModelFactoryFactory;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;
import com.welnemex.grip.support.view.SupportFragment;
import com.welnemex.grip.support.view.SupportFragment_MembersInjector;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_CheckAppVersionFactory;
import com.welnemex.grip.sync.SyncModule_FetchFactory;
import com.welnemex.grip.sync.SyncModule_SynOrganizationSummaryFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAchEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAlertsFactory;
import com.welnemex.grip.sync.SyncModule_SyncCardsFactory;
import com.welnemex.grip.sync.SyncModule_SyncConversationsAbilitiesFactory;
import com.welnemex.grip.sync.SyncModule_SyncDashboardFactory;
import com.welnemex.grip.sync.SyncModule_SyncDepositsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDeviceAndRegistrationFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentAccountSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentDisclosureAcceptanceFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentsDisclosureFactory;
import com.welnemex.grip.sync.SyncModule_SyncExternalTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionDocumentSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionFactory;
import com.welnemex.grip.sync.SyncModule_SyncMessagesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPayeesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsConfigurationFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsFactory;
import com.welnemex.grip.sync.SyncModule_SyncRunnerFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransfersFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserPreferencesFactory;
import com.welnemex.grip.sync.SyncModule_UpdatedSinceLocalDataSourceFactory;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.transfer.TransferModule_MemberTransferViewModelFactoryFactory;
import com.welnemex.grip.transfer.TransferModule_ScheduledTransferViewModelFactoryFactory;
import com.welnemex.grip.transfer.TransferProcessContainerFragment;
import com.welnemex.grip.transfer.TransferProcessContainerRecyclerView;
import com.welnemex.grip.transfer.TransferProcessContainerView;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider_MembersInjector;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider_MembersInjector;
import com.welnemex.grip.transfer.member.MemberTransferFragment;
import com.welnemex.grip.transfer.member.MemberTransferFragment_MembersInjector;
import com.welnemex.grip.transfer.member.MemberTransferViewModel;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;
import com.welnemex.grip.transfer.scheduled.ValidTransferAccountDataProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider_MembersInjector;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment_MembersInjector;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardDisplayStateMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticeNetworkServiceFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesListViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesRouterFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment_MembersInjector;
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment_MembersInjector;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment_MembersInjector;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.UserLookupFragment;
import com.welnemex.grip.user.enrollment.UserLookupFragment_MembersInjector;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment_MembersInjector;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment_MembersInjector;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment_MembersInjector;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.welnemex.grip.util.permission.PermissionUtil_Factory;
import com.welnemex.grip.webview.GetJwtUseCase;
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase;
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment;
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment_MembersInjector;
import com.welnemex.grip.webview.WebViewFragment;
import com.welnemex.grip.webview.WebViewFragment_MembersInjector;
import com.welnemex.grip.webview.WebViewViewModel;
import com.welnemex.grip.widget.HtmlView;
import com.welnemex.grip.widget.account.AddAccountVerificationView;
import com.welnemex.grip.widget.decorator.FadingViewDecorator;
import com.welnemex.grip.widget.decorator.FadingViewDecorator_MembersInjector;
import com.welnemex.grip.widget.deposit.DepositCheckImageView;
import com.welnemex.grip.widget.deposit.DepositDetailsThumbnailView;
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView;
import com.welnemex.grip.widget.deposit.FinalizeDepositView;
import com.welnemex.grip.widget.deposit.UriImageView;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import java.time.Clock;
import java.util.List;
import java.util.UUID;
import javax.inject.Provider;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * App-wide component. It owns the providers that live as long as the application and hands them to
 * the per-session component through userSessionComponentBuilder().
 *
 * Implements AppComponent. The only member shown is the nested session component, which keeps one
 * Provider field per binding.
 *
 * UserSessionComponentImpl is a static nested class, so it holds no hidden reference to an
 * enclosing DaggerAppComponent instance. Anything it needs from the application level has to be
 * handed to it explicitly.
 *
 * Top-level component implementing AppComponent. UserSessionComponentImpl is nested here so it can
 * reach the private members of this class.
 *
 * Holds the nested user session component implementation, which keeps provider fields for the
 * sync, transaction, two-factor, user and update use cases and view model factories,
 * along with references to the modules and dependency injection helpers it draws on.
 *
 * Application-level component; the shown part is the per-session subcomponent that assembles every
 * sync step from its modules and shared providers.
 *
 * Root component. Anything scoped to the application is reached from here, so the session
 * component below needs a reference to this object.
 *
 * Root component. Its application field is read by the per-session graph through the appComponent
 * back-reference, not through an enclosing instance.
 *
 * Root of the app object graph. Each field is a javax.inject Provider that builds its value on
 * get(). Only providers wrapped in Dagger's DoubleCheck hand out one cached instance. Every other
 * get() runs the module method again.
 *
 * Root implementation of AppComponent. It holds the application-wide providers, and
 * UserSessionComponentImpl below builds the per-session graph on top of them.
 *
 * App-wide dependency graph that implements AppComponent. Session-scoped bindings live in the
 * nested UserSessionComponentImpl, which reaches back into this class for app-wide providers such
 * as the application and the user manager.
 *
 * Top-level component. It holds the user session component, which keeps a reference back to this
 * object for bindings defined here.
 *
 * Root component. The nested component implementations keep a reference to it and to their parent
 * components so they can resolve bindings declared higher up.
 *
 * Root of the object graph. Every child builder below receives this instance, so all user session,
 * activity, fragment and travel notice components built from it share one application.
 */
/*
 * Generated component. The user session component wires its providers in order; initialize5
 * builds the transaction, payee, external transfer account, high risk, Zelle, Ensenta, payment
 * and message providers.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the same object as "this". It is kept as a field so the session builder and
   * subcomponent can hold an explicit reference to this parent and reach its providers.
   *
   * Holds this instance so nested session components can reach the app-level graph through a named
   * field.
   *
   * Holds this component so nested session components can read its providers through a field of
   * their own, as syncUser() does for the user manager.
   *
   * Holds a self-reference so nested components can read the application and the shared providers
   * through one field.
   *
   * Lets the nested session component reach outer state, such as application and
   * provideUserManagerProvider, through an explicit reference.
   *
   * Self-reference handed to nested graphs. UserSessionComponentImpl is a static nested class,
   * so it cannot reach this instance implicitly and needs it passed as a field.
   *
   * Reference to this component under one name, so provider fields held at this level, such as the
   * user manager provider, can be reached from the session component's wiring.
   *
   * A self reference under a fixed name, so code holding the app component reaches its providers
   * as appComponent.x.
   *
   * Gives the component a named reference to itself. Provider wiring can then read the parent's
   * provider fields as appComponent.x.
   *
   * Self reference to this component. App-level providers such as provideUserManagerProvider are
   * read through an appComponent reference inside the session component, so those objects come
   * from this graph and are not rebuilt for each session.
   *
   * A named reference to this component; generated code uses it to reach component-level providers
   * such as applicationProvider.
   *
   * Self-reference kept in a final field. It is set when the object is built, so code that reaches
   * the root component through this name never sees null.
   *
   * A self-reference kept under the name appComponent. Code that reads
   * this.appComponent.someProvider works the same here as in the nested session component, whose
   * own appComponent field leads back to this graph.
   *
   * Self reference passed down into nested components so they can reach app-level bindings.
   *
   * Self-reference that can be passed to the nested component classes. Those classes are static,
   * so they must keep the root as an explicit field instead of reaching an enclosing instance.
   *
   * Held so that nested builders can pass the root along explicitly, the same way they pass their
   * other parent components.
   */
  private final DaggerAppComponent appComponent = this;

  private final GripApplication application;
  private Provider<GripApplication> applicationProvider;
  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;
  private Provider<Context> provideContextProvider;
  private Provider<UserSessionManager> provideUserSessionManagerProvider;
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * The constructor is private, so the only way in is builder(). The application is stored before
   * initialize() runs, but initialize() reads only the parameters, not this field.
   */
  private DaggerAppComponent(AppModule appModuleParam, GripApplication applicationParam) {
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);
  }

  /**
   * The order of these assignments matters. Each factory captures the provider objects passed to
   * it at creation time, not the fields. Moving a line above the one that assigns its dependency
   * would hand it a null provider, and it would fail only when get() is first called. The chain
   * runs application -> context -> shared preferences -> user manager -> session manager.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final GripApplication applicationParam) {
    // Wraps the already-built application, so every get() returns that same instance. A null
    // application is rejected here rather than at first use.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Not memoized: every get() calls back into the module for the context.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider);
    // Also not memoized: each get() asks the module again. Only the two DoubleCheck providers
    // below keep a single instance.
    this.provideDefaultSharedPreferencesProvider =
        AppModule_ProvideDefaultSharedPreferencesFactory.create(
            appModuleParam, provideContextProvider);
    // DoubleCheck makes this a lazy, thread-safe single instance per component. The first get()
    // builds it, and later calls, from any thread, return the same object. This matters because
    // the session manager below and the application injection both take the user manager and must
    // see the same one.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserManagerFactory.create(
                appModuleParam, provideDefaultSharedPreferencesProvider));
    // This is memoized for the same reason. Its arguments include provideUserManagerProvider,
    // which is already wrapped in DoubleCheck, so the session manager is built with the exact user
    // manager instance injected into the application.
    this.provideUserSessionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserSessionManagerFactory.create(
                appModuleParam, provideUserManagerProvider, applicationProvider, provideDefaultSharedPreferencesProvider));
  }

  /**
   * Each call returns a new, independent builder. Nothing is shared between builders until build()
   * creates a component.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A fresh builder is returned on every call, so each session component built from it gets its
   * own session-scoped objects. The app-level singletons stay shared through appComponent.
   */
  @Override
  public UserSessionComponent.Builder userSessionComponentBuilder() {
    return new UserSessionComponentBuilder(appComponent);
  }

  /**
   * Delegates to the private helper. The instance it returns is ignored here.
   */
  @Override
  public void inject(GripApplication gripApplication) {
    injectGripApplication(gripApplication);
  }

  /**
   * Injects the user manager before the session manager. Because both providers are memoized, the
   * first get() on each may construct the object. The session manager's own construction also
   * pulls the user manager, and it gets the same instance either way. The method returns its
   * argument so callers can chain.
   */
  private GripApplication injectGripApplication(GripApplication instance) {
    GripApplication_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    GripApplication_MembersInjector.injectUserSessionManager(
        instance, provideUserSessionManagerProvider.get());
    return instance;
  }

  /**
   * Two inputs: the application is required and the module is optional. Each setter rejects null
   * right away with a NullPointerException, so a field here is either unset or non-null.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;
    private GripApplication application;

    @Override
    public DaggerAppComponent.Builder appModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder application(GripApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Checks run at build time, not in the setters, so a missing application is only reported when
     * build is called.
     */
    @Override
    public AppComponent build() {
      // With no module supplied, a default-constructed AppModule is used. Calling appModule is
      // needed only to swap in a configured instance.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming GripApplication if application was never set. Unlike
      // the module, it has no default.
      Preconditions.checkBuilderRequirement(application, GripApplication.class);
      return new DaggerAppComponent(appModule, application);
    }
  }

  /**
   * Collects the per-session modules and the local user id. A session component is scoped to
   * exactly one localUserId.
   */
  private static final class UserSessionComponentBuilder implements UserSessionComponent.Builder {
    private final DaggerAppComponent appComponent;
    private GripLibModule gripLibModule;
    private OperationModule operationModule;
    private ActivityModule activityModule;
    private DatabaseConfigurationModule databaseConfigurationModule;
    private DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule;
    private ConversationsIntegrationModule conversationsIntegrationModule;

    /**
     * Identifies whose session this is. It is required, and null is rejected at the setter.
     */
    private UUID localUserId;

    private UserSessionComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSessionComponentBuilder gripLibModule(GripLibModule module) {
      this.gripLibModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder operationModule(OperationModule module) {
      this.operationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder databaseModule(DatabaseConfigurationModule module) {
      this.databaseConfigurationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder databaseFieldsModule(
        DatabaseConfigurationFieldsModule module) {
      this.databaseConfigurationFieldsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder conversationsModule(
        ConversationsIntegrationModule module) {
      this.conversationsIntegrationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder localUserId(UUID localUserId) {
      this.localUserId = Preconditions.checkNotNull(localUserId);
      return this;
    }

    /**
     * Requirements are checked in a fixed order, and the first one missing throws
     * IllegalStateException naming that type. For example, if neither operationModule nor
     * localUserId is set, the error names OperationModule. Only activityModule has a default, and
     * it is filled in between the checks.
     */
    @Override
    public UserSessionComponent build() {
      Preconditions.checkBuilderRequirement(gripLibModule, GripLibModule.class);
      Preconditions.checkBuilderRequirement(operationModule, OperationModule.class);
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      Preconditions.checkBuilderRequirement(databaseConfigurationModule, DatabaseConfigurationModule.class);
      Preconditions.checkBuilderRequirement(databaseConfigurationFieldsModule, DatabaseConfigurationFieldsModule.class);
      Preconditions.checkBuilderRequirement(conversationsIntegrationModule, ConversationsIntegrationModule.class);
      Preconditions.checkBuilderRequirement(localUserId, UUID.class);
      // Modules not taken from the builder are created fresh for every session, so no module
      // instance is shared between two sessions. The arguments are positional, and every position
      // has a distinct type. A reordered list fails to compile instead of silently mixing up
      // modules.
      return new UserSessionComponentImpl(appComponent, new AccountsModule(), activityModule, new AlertsConfigurationModule(), new BillPayModule(), new CardManagementModule(), conversationsIntegrationModule, databaseConfigurationModule, databaseConfigurationFieldsModule, new DecoratorModule(), new FragmentModule(), gripLibModule, new GripLibMiscModule(), new LibraryModule(), new ManagerModule(), new SyncModule(), new SyncLayerModule(), new UseCaseModule(), new InstitutionModule(), new InstitutionLocationsModule(), new LoginModule(), operationModule, new PasswordModule(), new MessageModule(), new NavigationModule(), new AccountDi(), new AchDi(), new AlertConfigDi(), new AuthDi(), new CardManagementDi(), new CoilDi(), new DashboardDi(), new DepositDi(), new DeveloperOptionsDi(), new DialogDi(), new DocumentDi(), new EnsentaDi(), new ExternalTransferAccountDi(), new FsccDi(), new HighRiskDi(), new InstitutionDi(), new InstitutionLinkDi(), new MessageDi(), new OrganizationDi(), new PayeeDi(), new PaymentDi(), new PaymentCardDi(), new RecoveryDi(), new SettingsDi(), new TransactionDi(), new TwoFactorDi(), new UserDi(), new ZelleDi(), new SecurityModule(), new ServiceModule(), new SettingsModule(), new SmallBusinessModule(), new StartupModule(), new TransferModule(), new UtilModule(), localUserId);
    }
  }

  /**
   * Binds an activity component to one user session. The activity component does not reach the
   * root directly, only through that session.
   */
  private static final class ActivityComponentBuilder implements ActivityComponent.Builder {
    private final DaggerAppComponent appComponent;
    private final UserSessionComponentImpl userSessionComponentImpl;

    private ActivityComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
    }

    /**
     * Only a null check is done here. The module is not kept, so build does not depend on whether
     * this was called.
     */
    @Override
    @Deprecated
    public ActivityComponentBuilder baseActivityModule(BaseActivityModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ActivityComponent build() {
      return new ActivityComponentImpl(appComponent, userSessionComponentImpl);
    }
  }

  /**
   * Binds a new fragment component to one existing session and activity. The builder has no
   * setters, so every fragment component is built the same way.
   */
  private static final class FragmentComponentBuilder implements FragmentComponent.Builder {
    private final DaggerAppComponent appComponent;
    private final UserSessionComponentImpl userSessionComponentImpl;
    private final ActivityComponentImpl activityComponentImpl;

    private FragmentComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponent build() {
      // A new SupportModule is created on every build, so state held in one does not carry over
      // between fragment components.
      return new FragmentComponentImpl(appComponent, userSessionComponentImpl, activityComponentImpl, new SupportModule());
    }
  }

  /**
   * Scopes a travel notice component to one session and one activity. Its TravelNoticesModule is
   * always a new default instance and cannot be supplied.
   */
  private static final class TravelNoticesComponentBuilder implements TravelNoticesComponent.Builder {
    private final DaggerAppComponent appComponent;
    private final UserSessionComponentImpl userSessionComponentImpl;
    private final ActivityComponentImpl activityComponentImpl;

    private TravelNoticesComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public TravelNoticesComponent build() {
      return new TravelNoticesComponentImpl(appComponent, userSessionComponentImpl, activityComponentImpl, new TravelNoticesModule());
    }
  }

  /**
   * Nests under an existing travel notices component. Its parent chain is travel notices, then
   * activity, then session, then root.
   */
  private static final class TravelNoticesEditingComponentBuilder implements TravelNoticesEditingComponent.Builder {
    private final DaggerAppComponent appComponent;
    private final UserSessionComponentImpl userSessionComponentImpl;
    private final ActivityComponentImpl activityComponentImpl;
    private final TravelNoticesComponentImpl travelNoticesComponentImpl;

    /**
     * Must be supplied by the caller, since build has no default for it. This differs from every
     * other builder here that creates its modules itself.
     */
    private TravelNoticesEditingModule travelNoticesEditingModule;

    private TravelNoticesEditingComponentBuilder(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl,
        TravelNoticesComponentImpl travelNoticesComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.travelNoticesComponentImpl = travelNoticesComponentImpl;
    }

    /**
     * Null is rejected immediately with a NullPointerException. Calling this again replaces the
     * module set earlier.
     */
    @Override
    public TravelNoticesEditingComponentBuilder travelNoticesEditingModule(
        TravelNoticesEditingModule module) {
      this.travelNoticesEditingModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public TravelNoticesEditingComponent build() {
      // Throws IllegalStateException naming TravelNoticesEditingModule if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(travelNoticesEditingModule, TravelNoticesEditingModule.class);
      return new TravelNoticesEditingComponentImpl(appComponent, userSessionComponentImpl, activityComponentImpl, travelNoticesComponentImpl, travelNoticesEditingModule);
    }
  }

  /**
   * Per-session component. It is static, so it keeps no hidden reference to DaggerAppComponent;
   * any access to the parent has to go through an explicit field. Every provider field here is
   * scoped to one session component instance.
   *
   * Static nested class, so it holds no hidden reference to an enclosing DaggerAppComponent.
   * Anything it needs from that instance must sit in an explicit field.
   *
   * Provider fields that supply the objects one signed-in user session needs.
   *
   * Declared static, so an instance holds no hidden reference to an enclosing DaggerAppComponent.
   * Anything it needs from the outer component has to be passed in explicitly. Every field below
   * is a javax.inject.Provider, not the object itself. Nothing is built when a field is stored;
   * the dependency is created or fetched only when get() is called. Whether repeated get() calls
   * return one shared instance or a new one each time depends on how the binding is scoped, not on
   * these fields. Callers that need a single instance across calls should keep the result of get()
   * instead of calling it again.
   *
   * Static nested class, so it holds no hidden link to the outer instance and reaches outer
   * bindings only through appComponent. It is private, so other code sees it only as a
   * UserSessionComponent.
   *
   * Object graph for a single user session, built with that user's localUserId. Module instances
   * arrive through the constructor, and the Provider fields are filled by the initialize methods.
   * Each private factory method below builds a new object on every call; only the Provider fields
   * can hand back a shared instance.
   *
   * Holds module instances and providers for one user session; each private method below builds
   * one dependency by calling a static factory with the module and its inputs in the factory's
   * parameter order, so swapping two arguments of the same type would compile but wire them
   * wrongly.
   *
   * This class is static, so it cannot see the outer instance implicitly; it must be handed the
   * parent component. Each private method builds a new object on every call unless it goes through
   * a stored Provider.
   *
   * Per-session object graph. Every private method below calls its module method again on each
   * invocation and stores nothing. Only the Provider fields can make a dependency shared, and
   * whether get() returns the same instance each time depends on how each provider was built.
   * Two calls to a view model factory method therefore run the whole chain of module methods
   * twice.
   *
   * Wiring for one user session. Every provider wrapped in DoubleCheck below caches its value per
   * instance of this class, so each new session component starts with its own tables, database
   * manager, HTTP client, cookie jar and etag state. Nothing cached here carries over into another
   * instance.
   *
   * Session-scoped graph. Every provider wrapped in DoubleCheck yields one instance per
   * UserSessionComponentImpl, and a new session builds new ones. Providers not wrapped in
   * DoubleCheck build a fresh object on every get().
   *
   * Holds the provider graph for one user session. Fields are assigned during initialization
   * rather than in their declarations, so each one stays null until the step that sets it has run.
   *
   * Session-level graph. Its providers are fields assigned once during initialization and read
   * later. Code that calls get() on a field before its initialize step has run sees null and fails
   * with a NullPointerException.
   *
   * Holds the providers for one user session. Each field is set only inside the initialize
   * methods, so a field read before its assignment runs holds null.
   *
   * Per-session component, built around one local user id (localUserIdParam). It is a static
   * nested class, so it holds no implicit link to the root component; root providers are reached
   * explicitly through appComponent. Every Provider field is assigned inside the initialize steps
   * rather than in a constructor, so the fields are not final, and each one stays null until its
   * step has run.
   *
   * Per-session graph. Its Provider fields are assigned once during initialization and read
   * afterwards by the factories built from them. Providers wrapped in DoubleCheck return one
   * cached instance for the life of this component. The unwrapped ones go back through their
   * factory on every get().
   *
   * Holds the providers for one user session. A provider wrapped in DoubleCheck yields one
   * lazily created instance per UserSessionComponentImpl, so a new instance of this class starts
   * with fresh scoped objects. A provider left unwrapped builds a new object on every get().
   *
   * User session sub-component: supplies accessors for session-scoped objects and runs the member
   * injection for the loaders and the passcode activity.
   */
  /*
   * Builds the sync, account, transaction, alert, payee, message, payment, user and
   * task dependencies for a signed-in user.
   */
  // Builds the view model factories, use cases and services of a signed-in user session.
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Field names here do not always follow their types. For example, accountListUseCaseProvider
     * holds ObservingAccountListModelStateUseCase, and accountNetworkServiceProvider holds
     * InstitutionLinkNetworkService. When wiring or reading a dependency, go by the declared type,
     * not the field name.
     */
    private Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;

    private Provider<AccountBalancesInformationViewModelFactory> accountBalancesInformationViewModelFactoryProvider;
    private Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;
    private Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;

    /**
     * Provider fields are assigned after construction, which is why they aren't final. They stay
     * null until assigned, and any factory that captured one while it was null fails on first
     * get().
     */
    private Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;

    /**
     * The provider fields stay null until initialize assigns them. A factory that is handed a
     * field before that field is assigned keeps the null, and fails only later, when something
     * calls get on it.
     */
    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

    private Provider<AccountListReorderUseCase> accountListReorderUseCaseProvider;

    /**
     * The type is ObservingAccountListModelStateUseCase even though the name says
     * accountListUseCase. Anything that needs the observing use case must use this field.
     *
     * The field name says "accountListUseCase" but the type is
     * ObservingAccountListModelStateUseCase. The account menu view model factory and the account
     * reorder view model factory both read this same provider. Renaming the field means updating
     * both call sites in initialize4.
     */
    private Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;

    private Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;

    /**
     * Each Provider field below starts out null and is assigned exactly once in an initialize
     * method. A factory that receives a field while it is still null gets null, because Java
     * passes the field's value at the moment of the call.
     */
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;

    /**
     * These provider fields are not final, so each one must be assigned before any accessor that
     * reads it runs. An accessor called while its provider is still null throws
     * NullPointerException.
     */
    private Provider<AccountModel> accountModelProvider;

    /**
     * This holds InstitutionLinkNetworkService, not an account-specific service type. It is
     * separate from alertNetworkServiceProvider, achNetworkServiceProvider and the other network
     * service providers.
     *
     * Despite the name, this holds the InstitutionLinkNetworkService. It must be assigned before
     * both institution link URL use cases are created, because each of them captures it.
     */
    private Provider<InstitutionLinkNetworkService> accountNetworkServiceProvider;

    private Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;
    private Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;
    private Provider<AccountSearchDualPaneViewModelFactory> accountSearchDualPaneViewModelFactoryProvider;
    private Provider<AccountSearchViewModel.Factory> accountSearchViewModelFactoryProvider;
    private Provider<FsccAccountSelectionViewModelFactory> accountSelectionViewModelFactoryProvider;
    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;
    private Provider<AccountTable> accountTableProvider;
    private Provider<AccountToCardTable> accountToCardTableProvider;
    private Provider<AchBatchesViewModel.Factory> achBatchesViewModelFactoryProvider;
    private Provider<AchDualPaneViewModelFactory> achDualPaneViewModelFactoryProvider;
    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;
    private Provider<AchEntitlementsTable> achEntitlementsTableProvider;
    private Provider<AchListViewModelFactory> achListViewModelFactoryProvider;
    private Provider<AchNetworkService> achNetworkServiceProvider;
    private Provider<ActiveAchBatchDetailsViewModelFactory> activeAchBatchDetailsViewModelFactoryProvider;
    private Provider<ActiveAchBatchListPagerFactory> activeAchBatchListPagerFactoryProvider;
    private Provider<ActiveAchBatchRecipientPagerFactory> activeAchBatchRecipientPagerFactoryProvider;
    private Provider<ActiveAchBatchRecipientsViewModelFactory> activeAchBatchRecipientsViewModelFactoryProvider;

    /**
     * The spelling "Pade" matches the AccountDi factory method it is built from. Both names are
     * part of the same wiring, so renaming one alone breaks the link.
     */
    private Provider<AddAccountLandingPageViewModel.Factory> addAccountLandingPadeViewModelFactoryProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;
    private Provider<AddInstitutionCredentialsViewModel.Factory> addInstitutionCredentialsViewModelFactoryProvider;
    private Provider<AddInstitutionFlowViewModel.Factory> addInstitutionFlowViewModelFactoryProvider;
    private Provider<AddInstitutionSearchViewModel.Factory> addInstitutionSearchViewModelFactoryProvider;
    private Provider<AddInstitutionUseCase> addInstitutionUseCaseProvider;
    private Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;
    private Provider<AgentTable> agentTableProvider;

    /**
     * The field name says alertChangeProcessor, but the type is AlertsChangeProcessor.
     */
    private Provider<AlertsChangeProcessor> alertChangeProcessorProvider;

    private Provider<AlertNetworkService> alertNetworkServiceProvider;
    private Provider<AlertTable> alertTableProvider;
    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;
    private Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

    /**
     * These providers are neither final nor set at declaration, so they must be assigned
     * before any method below runs. Every method dereferences at least one of them or calls a
     * helper that does, so an earlier call throws NullPointerException.
     */
    private Provider<AppEventManager> appEventManagerProvider;

    /**
     * appVersionProvider holds AppVersionProvider from the sync persistence package.
     */
    private Provider<AppVersionProvider> appVersionProvider;

    /**
     * appVersionProvider2 holds a different type, AppVersion from settings. The two are easy to
     * swap by mistake because only the suffix and the type tell them apart.
     */
    private Provider<AppVersion> appVersionProvider2;

    private Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;
    private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;
    private Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;
    private Provider<AttachmentTable> attachmentTableProvider;
    private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;
    private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;
    private Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;

    /**
     * The type is the nested Factory of TwoFactorAuthyDeliveryMethodsViewModel, although the field
     * name drops the TwoFactor prefix.
     */
    private Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider;

    private Provider<AutoReplyTable> autoReplyTableProvider;
    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;
    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;
    private Provider<BillPayConfigurationNetworkService> billPayConfigurationNetworkServiceProvider;
    private Provider<BillPayEnrollmentNetworkService> billPayEnrollmentNetworkServiceProvider;
    private Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;
    private Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;
    private Provider<BillTable> billTableProvider;
    private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;

    /**
     * The field is named buildLevelInstitutionProvider without a trailing "Provider" suffix of its
     * own, and its type is BuildLevelInstitutionProvider. Look it up by type, not by the naming
     * pattern the other fields follow.
     *
     * The field holds a Provider<BuildLevelInstitutionProvider>. It must be assigned before the
     * app version and institution syncs capture it.
     */
    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;
    private Provider<BusCreateAccountUseCase> busCreateAccountUseCaseProvider;

    /**
     * Assigned a DelegateFactory rather than a concrete factory, so consumers can be wired before
     * the real executor provider is known.
     */
    private Provider<BusTaskExecutor> busTaskExecutorProvider;

    /**
     * This is a kotlinx.coroutines Job supplied per session component, so each session sees its
     * own Job instance from this provider.
     */
    private Provider<Job> cancellationJobProvider;

    private Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider;
    private Provider<CardManagementDetailsViewModel.Factory> cardManagementDetailsViewModelFactoryProvider;
    private Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider;
    private Provider<CardManagementListViewModel.Factory> cardManagementListViewModelFactoryProvider;
    private Provider<CardManagementRoutingViewModel.Factory> cardManagementRoutingViewModelFactoryProvider;
    private Provider<CardTable> cardTableProvider;
    private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;
    private Provider<ChangePasscodeViewModelFactory> changePasscodeViewModelFactoryProvider;
    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;
    private Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

    /**
     * checkAppVersionProvider holds AppUpdateCheck. The name does not match the type.
     *
     * Despite the field name, this supplies AppUpdateCheck.
     */
    private Provider<AppUpdateCheck> checkAppVersionProvider;

    private Provider<ChooseNounTable> chooseNounTableProvider;
    private Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;
    private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;
    private Provider<ConversationMessagesTable> conversationMessagesTableProvider;
    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;
    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;
    private Provider<ConversationsTable> conversationsTableProvider;
    private Provider<CreateAccountUseCase> createAccountUseCaseProvider;
    private Provider<CreateAutoPayUseCase> createAutoPayUseCaseProvider;
    private Provider<CreateAutoPayViewModelFactory> createAutoPayViewModelFactoryProvider;
    private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;
    private Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferAccountSuccessViewModelFactoryProvider;
    private Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;
    private Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferAccountViewModelFactoryProvider;
    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;
    private Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;
    private Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;
    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;
    private Provider<DashboardCardDao> dashboardCardDaoProvider;
    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;
    private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;
    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;
    private Provider<DatabaseBuilderManager> databaseBuilderManagerProvider;
    private Provider<DatabaseUpdatedBusEventModel> databaseUpdatedBusEventModelProvider;

    /**
     * Shared error handler passed to every network service built in initialize6: device, password,
     * username, two-factor and user profile, plus the institution delete use case. It must be
     * assigned before initialize6 runs.
     */
    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

    /**
     * deleteAutoPayUseCaseProvider uses "AutoPay" in its name, while the type is
     * DeleteAutopayUseCase. Match on the type when wiring.
     */
    private Provider<DeleteAutopayUseCase> deleteAutoPayUseCaseProvider;

    private Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;
    private Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountUseCaseProvider;
    private Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingExternalTransferAccountUseCaseProvider;
    private Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;
    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;
    private Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;
    private Provider<DeletionTable> deletionTableProvider;
    private Provider<DepositAccountTable> depositAccountTableProvider;
    private Provider<DepositModel> depositModelProvider;
    private Provider<DepositTable> depositTableProvider;
    private Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;
    private Provider<DeviceNetworkService> deviceNetworkServiceProvider;
    private Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

    /**
     * Every field below is non-final and starts as null. Calling get() on one before it is
     * assigned throws NullPointerException. Holding a Provider rather than the object delays
     * building until get() is called. Whether repeated get() calls return one shared instance or a
     * new one depends on the Provider stored, not on this field.
     */
    private Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider;

    /**
     * Plural ObserveEnabledDisplayAccountsUseCase. The singular
     * ObserveEnabledDisplayAccountUseCase is a separate type with its own field further down.
     */
    private Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

    private Provider<ObserveDashboardListViewStateUseCase> observeDashboardListViewStateUseCaseProvider;
    private Provider<ObserveDashboardHeaderViewStateUseCase> observeDashboardHeaderViewStateUseCaseProvider;
    private Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider;
    private Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;
    private Provider<ObservePayeeDetailsViewStateUseCase> observePayeeDetailsViewStateUseCaseProvider;

    /**
     * Holds ObservePaymentLandingListsUseCase. The field type, not the name, decides what get()
     * returns.
     */
    private Provider<ObservePaymentLandingListsUseCase> observePayeeListViewStateUseCaseProvider;

    /**
     * Holds ObserveDisplayPaymentNounsUseCase, whatever the name says.
     */
    private Provider<ObserveDisplayPaymentNounsUseCase> observePayeePaymentsUseCaseProvider;

    private Provider<ObserveEnabledDisplayAccountUseCase> observeEnabledDisplayAccountUseCaseProvider;
    private Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider;
    private Provider<ObserveDashboardMessagesUseCase> observeDashboardMessagesUseCaseProvider;
    private Provider<ObserveTransactionDetailsStateUseCase> observeTransactionDetailsStateUseCaseProvider;
    private Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider;
    private Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;
    private Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider;
    private Provider<ObserveDocumentsForAccountsByDateUseCase> observeDocumentsForAccountsByDateUseCaseProvider;
    private Provider<ObserveTransactionListContentViewStateUseCase> observeTransactionListContentViewStateUseCaseProvider;
    private Provider<ObserveTransactionListHeaderViewStateUseCase> observeTransactionListHeaderViewStateUseCaseProvider;
    private Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider;
    private Provider<ObservePagedTransactionQueryUseCase> observePagedTransactionQueryUseCaseProvider;
    private Provider<ObserveAlertDetailsViewStateUseCase> observeAlertDetailsViewStateUseCaseProvider;
    private Provider<ObserveDepositsCardViewStateUseCase> observeDepositsCardViewStateUseCaseProvider;
    private Provider<ObservePaymentCardViewStateUseCase> observePaymentCardViewStateUseCaseProvider;
    private Provider<ObserveTransfersCardViewStateUseCase> observeTransfersCardViewStateUseCaseProvider;
    private Provider<ObserveTransactionCardViewStateUseCase> observeTransactionCardViewStateUseCaseProvider;
    private Provider<ObserveAdCardViewStateUseCase> observeAdCardViewStateUseCaseProvider;
    private Provider<ObservePluginFrameworkCardViewStateUseCase> observePluginFrameworkCardViewStateUseCaseProvider;

    /**
     * Plural ObserveAccountsUseCase. The singular ObserveAccountUseCase has its own field below.
     */
    private Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

    private Provider<ObserveAccountSyncStatusesUseCase> observeAccountSyncStatusesUseCaseProvider;
    private Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider;
    private Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider;
    private Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;
    private Provider<ObserveDoAccountsHaveTransactionsUseCase> observeDoAccountsHaveTransactionsUseCaseProvider;
    private Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider;
    private Provider<ObserveAvailableDashboardCardsUseCase> observeAvailableDashboardCardsUseCaseProvider;
    private Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider;
    private Provider<ObserveSettingsListViewStateUseCase> observeSettingsListViewStateUseCaseProvider;
    private Provider<ObserveUserAgreementListViewStateUseCase> observeUserAgreementListViewStateUseCaseProvider;

    /**
     * Holds UserAgreementViewStateUseCase. This is a different type from the
     * ObserveUserAgreementListViewStateUseCase just above.
     */
    private Provider<UserAgreementViewStateUseCase> observeUserAgreementViewStateUseCaseProvider;

    private Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider;
    private Provider<OrganizationNetworkService> organizationNetworkServiceProvider;
    private Provider<OrganizationUserTable> organizationUserTableProvider;
    private Provider<OrganizationSummaryLocalDataSource> organizationSummaryLocalDataSourceProvider;

    /**
     * Holds OrganizationUsersViewModelFactory.
     */
    private Provider<OrganizationUsersViewModelFactory> organizationUserListViewModelFactoryProvider;

    private Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;
    private Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider;

    /**
     * Holds InstitutionSettingsViewModelFactory; the name's wording doesn't match that type.
     */
    private Provider<InstitutionSettingsViewModelFactory> institutionAccountSettingsViewModelV2FactoryProvider;

    private Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider;
    private Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;
    private Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider;
    private Provider<PayeeTable> payeeTableProvider;
    private Provider<PayeeCreationUseCase> payeeCreationUseCaseProvider;

    /**
     * Holds the nested PayeeCreationTypeSelectionViewModel.Factory, not a top-level factory class.
     */
    private Provider<PayeeCreationTypeSelectionViewModel.Factory> payeeSelectionViewModelFactoryProvider;

    private Provider<InstitutionLinkTable> institutionLinkTableProvider;
    private Provider<MerchantTable> merchantTableProvider;
    private Provider<OnlineStatusModel> onlineStatusModelProvider;
    private Provider<PayeeDao> payeeDaoProvider;
    private Provider<NounTable> nounTableProvider;

    /**
     * Holds PayeeApiService; the field type decides what get() returns.
     */
    private Provider<PayeeApiService> payeeRetrofitServiceProvider;

    private Provider<OrganizationSummaryTable> organizationSummaryTableProvider;
    private Provider<PaymentNetworkService> paymentNetworkServiceProvider;
    private Provider<PasswordNetworkService> passwordNetworkServiceProvider;
    private Provider<InstitutionTable> institutionTableProvider;
    private Provider<InstitutionModel> institutionModelProvider;

    /**
     * Read by the settings list state (353), account settings (391), institution removal (393) and
     * sign-in processing (431). It must be set before initialize6 runs.
     */
    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider;
    private Provider<PasscodeManager> passcodeManagerProvider;
    private Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider;
    private Provider<OrganizationUserDualPaneViewModelFactory> organizationUserDualPaneViewModelFactoryProvider;
    private Provider<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactoryProvider;
    private Provider<IconResolver> iconResolverProvider;
    private Provider<InMemoryCreditCardDetailsRepository> inMemoryCreditCardDetailsRepositoryProvider;
    private Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider;
    private Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;
    private Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;
    private Provider<InitiateAchBatchUseCase> initiateAchBatchUseCaseProvider;
    private Provider<InitiateMicroDepositsUseCase> initiateMicroDepositsUseCaseProvider;
    private Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider;

    /**
     * ObserveNullablePrimaryInstitutionUseCase and ObservePrimaryInstitutionUseCase (below) are
     * separate types, each with its own field. Pick one by its type.
     */
    private Provider<ObserveNullablePrimaryInstitutionUseCase> observeNullablePrimaryInstitutionUseCaseProvider;

    /**
     * Holds MessagesChangeProcessor, plural Messages, although the name says message.
     */
    private Provider<MessagesChangeProcessor> messageChangeProcessorProvider;

    /**
     * Feeds many screens in this method: user agreements, security, account settings, address,
     * profile and every two-factor enrollment screen. It must be assigned before initialize6 runs.
     */
    private Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

    /**
     * Holds ObserveInMemoryCreditCardRepositoryUseCase.
     */
    private Provider<ObserveInMemoryCreditCardRepositoryUseCase> observeInMemoryCCDetailsUseCaseProvider;

    private Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider;
    private Provider<ObserveAccountCardsUseCase> observeAccountCardsUseCaseProvider;
    private Provider<ObserveCardUseCase> observeCardUseCaseProvider;
    private Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;
    private Provider<ObserveCardsBeingUpdatedUseCase> observeCardsBeingUpdatedUseCaseProvider;
    private Provider<ManageAutoPayViewModelFactory> manageAutoPayViewModelFactoryProvider;
    private Provider<ObserveCardManagementViewStateUseCase> observeCardManagementViewStateUseCaseProvider;

    /**
     * Holds the nested DeveloperInstitutionConfigurationViewModel.Factory.
     */
    private Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider;

    private Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;
    private Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider;
    private Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider;

    /**
     * Holds PaymentsLandingViewModelFactory, whatever the name says.
     */
    private Provider<PaymentsLandingViewModelFactory> payeeListViewModelFactoryProvider;

    private Provider<PayeeDetailsViewModelFactory> payeeDetailsViewModelFactoryProvider;
    private Provider<PaymentsEnrollmentViewModel.Factory> paymentEnrollmentViewModelFactoryProvider;

    /**
     * Holds FsccImmediatePaymentViewModelFactory.
     */
    private Provider<FsccImmediatePaymentViewModelFactory> immediatePayViewModelFactoryProvider;

    /**
     * Despite the name, this holds InstitutionLinkCardSelectionViewModel.Factory. get() returns
     * the factory, not a view model.
     */
    private Provider<InstitutionLinkCardSelectionViewModel.Factory> institutionLinkCardSelectionViewModelProvider;

    /**
     * Holds TwoFactorIntroViewModel.Factory.
     */
    private Provider<TwoFactorIntroViewModel.Factory> introViewModelFactoryProvider;

    private Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider;
    private Provider<PayeeCreationPayeeInfoViewModel.Factory> payeeCreationPayeeInfoViewModelFactoryProvider;
    private Provider<InstitutionFragmentFactory> institutionFragmentFactoryProvider;
    private Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider;
    private Provider<HistoricalAchBatchListPagerFactory> historicalAchBatchListPagerFactoryProvider;
    private Provider<HistoricalAchBatchRecipientPagerFactory> historicalAchBatchRecipientPagerFactoryProvider;
    private Provider<HistoricalAchBatchDetailsViewModelFactory> historicalAchBatchDetailsViewModelFactoryProvider;
    private Provider<HistoricalAchBatchRecipientsViewModelFactory> historicalAchBatchRecipientsViewModelFactoryProvider;
    private Provider<PaymentCardStatusRepository> paymentCardStatusRepositoryProvider;
    private Provider<InitiateAchBatchViewModelFactory> initiateAchBatchViewModelFactoryProvider;

    /**
     * This field is itself the Provider. get() returns an InstitutionBalanceSettingsDataProvider
     * object, which is a second layer and not the settings data.
     *
     * This provider and the same-named method further down are separate sources. The method always
     * constructs a new InstitutionBalanceSettingsDataProvider, so the two need not return the same
     * instance.
     */
    private Provider<InstitutionBalanceSettingsDataProvider> institutionBalanceSettingsDataProvider;

    private Provider<PasswordService> passwordServiceProvider;
    private Provider<PasswordManagementViewModelFactory> passwordManagementViewModelFactoryProvider;
    private Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider;
    private Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider;
    private Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider;
    private Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider;

    /**
     * This field is itself the Provider. get() returns an InstitutionThemesProvider object, not a
     * theme.
     */
    private Provider<InstitutionThemesProvider> institutionThemesProvider;

    private Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;
    private Provider<ObserveFsccAccountSelectionStateUseCase> observeFsccAccountSelectionStateUseCaseProvider;
    private Provider<MessageTable> messageTableProvider;
    private Provider<ObserveAllConversationsAbilitiesUseCase> observeAllConversationsAbilitiesUseCaseProvider;

    /**
     * None of these fields is final or given a value where it is declared, so each stays null
     * until it is assigned. Calling get() on one before that assignment throws a
     * NullPointerException, so every field must be assigned before the session graph is used.
     * Holding a Provider instead of the object means nothing is built until get() is called.
     * Whether repeated get() calls return one shared instance or a new one depends on how each
     * binding is scoped, so callers must not assume either.
     */
    private Provider<Boolean> provideIsTabletProvider;

    private Provider<AdNavigator> provideAdNavigatorProvider;
    private Provider<DeepLinkNavigator> provideDeepLinkNavigatorProvider;
    private Provider<LogFileUtil> provideLogFileUtilProvider;
    private Provider<DispatcherProvider> provideDispatcherProvider;
    private Provider<MessageFragmentFactory> provideMessageFragmentFactoryProvider;
    private Provider<MessageDetailsViewModelFactory> provideMessageDetailsViewModelFactoryProvider;
    private Provider<AlertDetailsViewModelFactory> provideAlertDetailsViewModelFactoryProvider;
    private Provider<AlertConfigFragmentFactory> provideAlertConfigFragmentFactoryProvider;
    private Provider<MessageDualPaneViewModelFactory> provideMessageDualPaneViewModelFactoryProvider;
    private Provider<WelnemexMobileConversationDetailsViewModelFactory> provideWelnemexMobileConversationDetailsViewModelFactoryProvider;
    private Provider<AccountNounSearchViewModelFactory> provideAccountNounSearchViewModelFactoryProvider;
    private Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider;
    private Provider<EnsentaFragmentFactory> provideEnsentaFragmentFactoryProvider;
    private Provider<PaymentRoutingViewModelFactory> paymentRoutingViewModelFactoryProvider;
    private Provider<EditPayeeViewModel.Factory> provideEditPayeeViewModelFactoryProvider;
    private Provider<PaymentsUnableToEnrollViewModel.Factory> paymentsUnableToEnrollViewModelFactoryProvider;
    private Provider<GripBus> provideGripBusProvider;
    private Provider<AddSubsequentCheckUseCase> provideAddSubsequentCheckUseCaseProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    private Provider<FirebasePerformance> provideFirebasePerformanceProvider;
    private Provider<BiometricUtil> provideBiometricUtilProvider;

    /**
     * The time source handed to the alert, message, card, user preferences and device registration
     * providers.
     */
    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider;
    private Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

    /**
     * One of the interceptors stacked into provideHttpClientProvider.
     */
    private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

    private Provider<PaymentTable> paymentTableProvider;
    private Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;
    private Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider;
    private Provider<AccountAlertRepository> provideAccountAlertRepositoryProvider;
    private Provider<AccountApi> provideAccountApiProvider;
    private Provider<AccountDao> provideAccountDaoProvider;
    private Provider<AccountEntitlementsDao> provideAccountEntitlementsDaoProvider;
    private Provider<AchBatchNetworkService> provideAchBatchNetworkServiceProvider;

    /**
     * This field and the ones at 284, 358, 378 and 380 share the raw type SingleUseCase. An
     * injection key includes the full generic type, so they stay distinct only through their type
     * arguments. Changing or erasing an argument can make two of them collide or wire a different
     * binding.
     */
    private Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> provideAddBatchItemUseCaseProvider;

    private Provider<AdvancedCardRulesRepository> provideAdvancedCardRulesRepositoryProvider;
    private Provider<AgentDao> provideAgentDaoProvider;
    private Provider<AggTransferApi> provideAggTransferApiProvider;
    private Provider<AlertConfigApi> provideAlertConfigApiProvider;
    private Provider<AlertConfigApiService> provideAlertConfigApiServiceProvider;
    private Provider<AlertDao> provideAlertDaoProvider;
    private Provider<AlertLocalDataSource> provideAlertLocalDataSourceProvider;
    private Provider<AppThemeManager> provideAppThemeManagerProvider;
    private Provider<Application> provideApplication$application_productionComenityReleaseProvider;
    private Provider<AttachmentDao> provideAttachmentDaoProvider;
    private Provider<AuthenticatedFormsDao> provideAuthenticatedFormsDaoProvider;
    private Provider<AutoReplyDao> provideAutoReplyDaoProvider;
    private Provider<AvailableAccountAlertsDataSource> provideAvailableAccountAlertsDataSourceProvider;
    private Provider<AvailableUserAlertsDataSource> provideAvailableUserAlertsDataSourceProvider;

    /**
     * This binding is keyed only by the plain type String. A second String binding in the same
     * graph with no distinguishing qualifier could not be told apart from this one.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<BatchItemIdRepository> provideBatchItemIdRepositoryProvider;
    private Provider<BillPaySignInUseCase> provideBillPaySignInUseCaseProvider;
    private Provider<PaymentCardDao> provideCardDaoProvider;
    private Provider<ChooseNounDao> provideChooseNounDaoProvider;

    /**
     * Also stacked into provideHttpClientProvider, so it sits on the transaction, alert and
     * payment card clients.
     */
    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    /**
     * Used by the payments sync, which takes a Clock rather than the current time provider.
     */
    private Provider<Clock> provideClockProvider;

    private Provider<ConnectivityManager> provideConnectivityManager$application_productionComenityReleaseProvider;

    /**
     * These Provider fields aren't final because they are assigned in the initialize methods, not
     * in the constructor body.
     *
     * These provider fields are not final. Every factory method below dereferences them, so they
     * must be assigned before any of those methods runs, or a NullPointerException follows.
     *
     * Passed, with the local user id, to every memoized manager built in this method.
     */
    private Provider<Context> provideContext$application_productionComenityReleaseProvider;

    private Provider<ConversationLocalDataSource> provideConversationDataSourceProvider;
    private Provider<ConversationMessagesDao> provideConversationMessagesDaoProvider;
    private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;
    private Provider<ConversationsDao> provideConversationsDaoProvider;

    /**
     * The cookie jar for the provideHttpClientProvider client path only.
     */
    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> provideCreateBatchUseCaseProvider;
    private Provider<UserManager.UserEntry> provideCurrentUser$application_productionComenityReleaseProvider;
    private Provider<DarkModeDetector> provideDarkModeDetectorProvider;
    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;
    private Provider<DashboardApi> provideDashboardApiProvider;
    private Provider<DashboardCardLocalDataSource> provideDashboardCardLocalDataSourceProvider;
    private Provider<AndroidDatabaseFields> provideDatabaseFieldsProvider;

    /**
     * Every DAO factory in this method takes this manager, so it must be assigned before the first
     * DAO line.
     */
    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<EncryptedDatabaseMigration> provideDatabaseMigrationProvider;
    private Provider<DatabaseMigrationStorage> provideDatabaseMigrationStorageProvider;
    private Provider<DeleteBatchItemUseCase> provideDeleteBatchItemUseCaseProvider;
    private Provider<DeletionDao> provideDeletionDaoProvider;
    private Provider<DepositAccountApi> provideDepositAccountApiProvider;
    private Provider<DepositAccountDao> provideDepositAccountDaoProvider;
    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;
    private Provider<DepositDao> provideDepositDaoProvider;
    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;
    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;
    private Provider<DeviceApi> provideDeviceApiProvider;

    /**
     * The $application_productionComenityRelease suffix is part of the provider and factory names
     * and has to match them exactly.
     */
    private Provider<DeviceProvider> provideDeviceProvider$application_productionComenityReleaseProvider;

    private Provider<DocumentApi> provideDocumentApiProvider;
    private Provider<DocumentDao> provideDocumentDaoProvider;
    private Provider<DocumentSettingsDao> provideDocumentSettingsDaoProvider;
    private Provider<DocumentSettingsLocalDataSource> provideDocumentSettingsLocalDataSourceProvider;
    private Provider<UserEnrollmentApi> provideEnrollmentApiProvider;
    private Provider<EnsentaApi> provideEnsentaApiProvider;
    private Provider<EnsentaApiService> provideEnsentaApiServiceProvider;
    private Provider<EtagInterceptor> provideEtagInterceptorProvider;
    private Provider<EtagRepository> provideEtagRepositoryProvider;

    /**
     * Provider fields are not final, so they can be assigned after construction. Each get()
     * returns whatever that provider yields, shared or fresh; the methods below never cache the
     * result.
     */
    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<ExternalTransferAccountDao> provideExternalTransferAccountDaoProvider;
    private Provider<ExternalTransferAccountLocalDataSource> provideExternalTransferAccountLocalDataSourceProvider;
    private Provider<ExternalTransferAccountsApi> provideExternalTransferAccountsApiProvider;
    private Provider<FetchAdvancedCardRulesUseCase> provideFetchAdvancedCardRulesUseCaseProvider;
    private Provider<GetAccountAlertUseCase> provideGetAccountAlertUseCaseProvider;
    private Provider<GetAccountNumberUseCase> provideGetAccountNumberUseCaseProvider;
    private Provider<GetAccountRewardsUseCase> provideGetAccountRewardsUseCaseProvider;
    private Provider<SingleUseCase<Unit, GetAccountsResult>> provideGetAccountUseCaseProvider;
    private Provider<GetAchBatchUseCase> provideGetAchBatchUseCaseProvider;
    private Provider<GetAchBatchesUseCase> provideGetAchBatchesUseCaseProvider;
    private Provider<GetAddRecurringPaymentsConfigurationUseCase> provideGetAddRecurringPaymentsConfigurationUseCaseProvider;
    private Provider<GetAvailableAccountAlertCategoriesUseCase> provideGetAvailableAccountAlertCategoriesUseCaseProvider;
    private Provider<GetAvailableAccountAlertsForCategoryUseCase> provideGetAvailableAccountAlertsForCategoryUseCaseProvider;
    private Provider<GetBatchItemStatusUseCase> provideGetBatchItemStatusUseCaseProvider;
    private Provider<GetBatchStatusUseCase> provideGetBatchStatusUseCaseProvider;
    private Provider<GetCurrentUserContactInfoUseCase> provideGetCurrentUserContactInfoUseCaseProvider;
    private Provider<GetDateModelPaymentsConfigurationUseCase> provideGetDateModelPaymentsConfigurationUseCaseProvider;
    private Provider<SingleUseCase<Unit, GetDepositHistoryResult>> provideGetDepositHistoryUseCaseProvider;
    private Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> provideGetDisplayAccountUseCaseProvider;
    private Provider<GetDocumentSettingsUseCase> provideGetDocumentSettingsProvider;
    private Provider<GetFundModelPaymentsConfigurationUseCase> provideGetFundModelPaymentsConfigurationUseCaseProvider;
    private Provider<GetInstitutionDocumentSettingsUseCase> provideGetInstitutionDocumentSettingsProvider;
    private Provider<GetManageRecurringPaymentsConfigurationUseCase> provideGetManageRecurringPaymentsConfigurationUseCaseProvider;
    private Provider<GetUserAlertUseCase> provideGetUserAlertUseCaseProvider;
    private Provider<GetUserAlertsUseCase> provideGetUserAlertsUseCaseProvider;
    private Provider<GetWiresUseCase> provideGetWiresUseCaseProvider;
    private Provider<HighRiskApi> provideHighRiskApiProvider;
    private Provider<HttpClient> provideHttpClientProvider;
    private Provider<ImageLoader> provideImageLoaderProvider;
    private Provider<com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase> provideInitiateAchBatchUseCaseProvider;
    private Provider<InstitutionApi> provideInstitutionApiProvider;
    private Provider<InstitutionDao> provideInstitutionDaoProvider;
    private Provider<InstitutionLinkDao> provideInstitutionLinkDaoProvider;
    private Provider<InstitutionLinkLocalDataSource> provideInstitutionLinkLocalDataSourceProvider;
    private Provider<DatabaseEncryptionKeyGenerator> provideKeyGeneratorProvider;
    private Provider<UUID> provideLocalUserId$application_productionComenityReleaseProvider;
    private Provider<MessageApi> provideMessageApiProvider;
    private Provider<MessageDao> provideMessageDaoProvider;
    private Provider<MessageLocalDataSource> provideMessageLocalDataSourceProvider;
    private Provider<NounDao> provideNounDaoProvider;
    private Provider<NuDetectManager> provideNuDetectManagerProvider;
    private Provider<ObserveDocumentSettingsDataUseCase> provideObserveDocumentSettingsDataUseCaseProvider;
    private Provider<ObserveInstitutionDocumentSettingsUseCase> provideObserveInstitutionDocumentSettingsUseCaseProvider;
    private Provider<ObservePayeeUseCase> provideObservePayeeUseCaseProvider;

    /**
     * OkHttpClient.Builder is mutable. If this binding hands out a shared instance, settings one
     * caller adds, such as extra interceptors, are seen by every later caller that builds from it.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    /**
     * An OkHttpClient keeps its settings from the moment it was built. Later changes to a builder
     * do not reach clients already obtained from this provider.
     *
     * Shared inputs are read through Provider.get() at each build, so any reuse or freshness of
     * these objects is decided by their providers, not by this class.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * The view-model entries from here down hold factory providers, not view models. A screen
     * calls get() to obtain a factory and builds its view model from that. This keeps view-model
     * construction out of this object.
     */
    private Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider;

    private Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider;
    private Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider;
    private Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider;
    private Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider;
    private Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider;
    private Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory> settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider;
    private Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider;
    private Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider;
    private Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider;
    private Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider;
    private Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider;
    private Provider<ScreenRegistry> screenRegistryProvider;

    /**
     * Typed to PaymentProcessViewModel.Factory. The similarly named field further down is a
     * different type.
     */
    private Provider<PaymentProcessViewModel.Factory> providePaymentProcessViewModelFactoryProvider;

    private Provider<ScheduledTransferService> scheduledTransferServiceProvider;
    private Provider<ScheduledTransferViewModel.Factory> scheduledTransferViewModelFactoryProvider;

    /**
     * Despite the name, this provider yields PaymentDetailViewModel.Factory, not a payment process
     * factory. Match consumers on the declared type.
     */
    private Provider<PaymentDetailViewModel.Factory> providePaymentViewModelFactoryProvider;

    private Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider;
    private Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider;
    private Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider;
    private Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider;
    private Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider;
    private Provider<TransactionNounSearchViewModelFactory> provideTransactionNounSearchViewModelFactoryProvider;
    private Provider<ZelleFragmentFactory> provideZelleFragmentFactoryProvider;
    private Provider<PaymentNounViewModelFactory> providePaymentNounViewModelFactoryProvider;
    private Provider<TwoFactorSetupMethodsViewModel.Factory> setupMethodsViewModelFactoryProvider;

    /**
     * The $ in these field names is a legal Java identifier character. The names are used exactly
     * as they stand; only the declared type decides what get() returns.
     */
    private Provider<OnTasksCancelledListener> provideOnTasksCancelledListener$application_productionComenityReleaseProvider;

    private Provider<PushNotificationInfoProvider> providePushNotificationInfoProvider$application_productionComenityReleaseProvider;
    private Provider<OnTasksCompletedListener> provideOnTasksCompletedListener$application_productionComenityReleaseProvider;

    /**
     * The declared type is ExistingSignedInUserDetector, whatever the field name says. Anything
     * reading this field receives that type.
     */
    private Provider<ExistingSignedInUserDetector> provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider;

    private Provider<SignInService> signInServiceProvider;
    private Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;
    private Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider;
    private Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;
    private Provider<SignInTwoFactorCodeVerificationUseCase> signInTwoFactorCodeVerificationUseCaseProvider;
    private Provider<SignInViewModelFactory> signInViewModelFactoryProvider;
    private Provider<SettingsTwoFactorVerificationUseCase> settingsTwoFactorVerificationUseCaseProvider;
    private Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider;
    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;
    private Provider<UserApi> provideUserApiProvider;
    private Provider<TaskApi> provideTaskApiProvider;
    private Provider<UserAgreementApi> provideUserAgreementApiProvider;
    private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;
    private Provider<TransmitWireUseCase> provideTransmitWireUseCaseProvider;
    private Provider<TimeBasedPasscodeGenerator> provideTimeBasedPasscodeGeneratorProvider;

    /**
     * The provider yields a boxed Boolean. A caller that unboxes get() straight into a boolean
     * gets a NullPointerException if the binding ever supplies null. Test for null first if that
     * case is possible.
     */
    private Provider<Boolean> provideShouldCollectAnalyticsProvider;

    private Provider<SmartLockUtil> provideSmartLockUtilProvider;
    private Provider<SchedulerProvider> provideSchedulerProvider;

    /**
     * The field name is spelled synOrganizationSummaryProvider and is referenced under that exact
     * spelling. Renaming it means updating every use.
     */
    private Provider<SyncOrganizationSummary> synOrganizationSummaryProvider;

    private Provider<SyncInstitution> syncInstitutionProvider;
    private Provider<PushNotificationManager> pushNotificationManagerProvider;
    private Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider;
    private Provider<SyncDeposits> syncDepositsProvider;
    private Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider;
    private Provider<SyncDashboard> syncDashboardProvider;
    private Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider;
    private Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider;
    private Provider<SyncAlerts> syncAlertsProvider;
    private Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider;
    private Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider;
    private Provider<SyncDocumentsDisclosure> syncDocumentsDisclosureProvider;

    /**
     * The SyncX providers here are separate from the SyncXUseCase providers further down. For
     * example, SyncAlerts and SyncAlertsUseCase are distinct types with distinct providers, so
     * swapping one for the other is a type change, not a rename.
     */
    private Provider<SyncAccounts> syncAccountsProvider;

    private Provider<SyncCards> syncCardsProvider;
    private Provider<SyncAchEntitlements> syncAchEntitlementsProvider;
    private Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;
    private Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider;
    private Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider;
    private Provider<SyncDeviceAndRegistrationUseCase> syncDeviceAndRegistrationUseCaseProvider;
    private Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider;
    private Provider<SubmitDepositUseCase> submitDepositUseCaseProvider;
    private Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider;
    private Provider<SubmitImmediatePaymentUseCase> submitImmediatePaymentUseCaseProvider;
    private Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;
    private Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider;
    private Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider;
    private Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider;
    private Provider<UpdateUserAlertConfigUseCase> provideUpdateUserAlertConfigUseCaseProvider;
    private Provider<UpdateAccountAlertConfigUseCase> provideUpdateAccountAlertConfigUseCaseProvider;
    private Provider<UserAlertRepository> provideUserAlertRepositoryProvider;
    private Provider<SyncExternalTransferAccountsUseCase> syncExternalTransferAccountsUseCaseProvider;
    private Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider;
    private Provider<RemoveInstitutionAndAssociatedInformationUseCase> provideRemoveInstitutionAndAssociatedInformationUseCaseProvider;
    private Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider;
    private Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider;
    private Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider;
    private Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;
    private Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider;
    private Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider;
    private Provider<HasSeparateBillPayManager> hasSeparateBillPayManagerProvider;
    private Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider;
    private Provider<GetActiveBatchRecipientCountUseCase> getActiveAchBatchRecipientsUseCaseProvider;
    private Provider<GetHistoricalBatchRecipientCountUseCase> getHistoricalAchBatchRecipientsUseCaseProvider;
    private Provider<GetAchCompaniesUseCase> getAchCompaniesUseCaseProvider;
    private Provider<GetAchCompanyAvailableSecCodesUseCase> getAchCompanyAvailableSecCodesUseCaseProvider;
    private Provider<GetAchBatchEffectiveDatesUseCase> getAchBatchEffectiveDatesUseCaseProvider;
    private Provider<GetAchBatchOffsetAccountsUseCase> getAchBatchOffsetAccountsUseCaseProvider;
    private Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider;
    private Provider<WireNetworkService> provideWireNetworkServiceProvider;
    private Provider<TimeBasedPasscodeInterceptor> provideTimeBasedPasscodeInterceptorProvider;
    private Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider;
    private Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider;
    private Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider;
    private Provider<PasswordApi> providePasswordApiProvider;
    private Provider<UserPreferencesDao> provideUserPreferencesDaoProvider;
    private Provider<UserPreferencesLocalDataSource> provideUserPreferencesLocalDataSourceProvider;
    private Provider<UserDao> provideUserDaoProvider;
    private Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider;
    private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;
    private Provider<SyncLayer> syncLayerProvider;
    private Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider;
    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    /**
     * These provider fields are not final and are assigned after the object exists. Any inject
     * method that calls get() on one that is still null throws NullPointerException.
     */
    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<TransferApi> provideTransferApiProvider;
    private Provider<PendingExternalTransferAccountLocalDataSource> providePendingExternalTransferAccountLocalDataSourceProvider;
    private Provider<PaymentsConfigurationLocalDataSource> providePaymentsConfigurationLocalDataSourceProvider;
    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;
    private Provider<PayeeApi> providePayeeApiProvider;
    private Provider<PaymentApi> providePaymentApiProvider;
    private Provider<PendingExternalTransferAccountDao> providePendingExternalTransferAccountDaoProvider;

    /**
     * The type is the full List<DatabaseTable>. A binding for a different element type or
     * collection type would not match this field.
     */
    private Provider<List<DatabaseTable>> provideTableListProvider;

    /**
     * These providers are not final and have no initializer, so they are null until assigned.
     * Every builder method below dereferences at least one of them and must run only after they
     * are set.
     */
    private Provider<PaymentDao> providePaymentDaoProvider;

    private Provider<UserRecoveryApi> provideRecoveryApiProvider;
    private Provider<SignInApi> provideSignInApiProvider;
    private Provider<TransactionImageDao> provideTransactionImageDaoProvider;
    private Provider<TaskManager> provideTaskManagerProvider;
    private Provider<TransactionDao> provideTransactionDaoProvider;
    private Provider<TagDao> provideTagDaoProvider;
    private Provider<TransactionApi> provideTransactionApiProvider;
    private Provider<SyncApi> provideSyncApiProvider;
    private Provider<TokenDao> provideTokenDaoProvider;
    private Provider<TransferDao> provideTransferDaoProvider;
    private Provider<TransferAccountDao> provideTransferAccountDaoProvider;

    /**
     * TableRegistry and the table list above are held as separate providers. Fetching one does not
     * fetch the other.
     */
    private Provider<TableRegistry> provideTableRegistryProvider;

    private Provider<VerificationApi> provideVerificationApiProvider;
    private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;
    private Provider<TravelNoticeDao> provideTravelNoticeDaoProvider;
    private Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

    /**
     * Injection bindings are keyed by the full parameterized type.
     * SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> and the SingleUseCase on the next
     * field are therefore two distinct bindings, even though the raw type is the same. Changing
     * either type argument changes which binding this field resolves to.
     */
    private Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> provideSubmitBatchUseCaseProvider;

    /**
     * The raw type matches the field above; only the type arguments differ,
     * UpdateBatchItemUseCaseParams and UpdateBatchItemResult. Do not merge the two providers.
     */
    private Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> provideUpdateBatchItemUseCaseProvider;

    /**
     * Always the same object as this. It is fixed when the instance is created and never
     * reassigned.
     *
     * This reference and the parent component below are handed to child builders so that
     * activity-level objects can reach bindings from both levels.
     */
    private final UserSessionComponentImpl userSessionComponentImpl = this;

    /**
     * The enclosing component. Because the class is static, this field is the only path to
     * bindings the outer component owns. It has to be set before any provider that draws on those
     * bindings is built.
     *
     * Parent graph passed in at construction. Session objects can depend on app-level bindings
     * through it.
     *
     * Parent component; this is the only route to the application and to
     * provideUserManagerProvider.
     *
     * This is the owning application component. Application-wide objects such as the Application
     * instance and the user manager provider are read through it, not held here.
     *
     * Used here only to reach application for view model factories that take it.
     */
    private final DaggerAppComponent appComponent;

    /**
     * The module and helper references below are final and set once. Every provider that draws on
     * a module sees the same module instance for the life of this component.
     *
     * Only these modules are kept after construction. Modules passed to the constructor but not
     * stored here, such as BillPayModule or ZelleDi, can be reached only inside the initialize
     * calls.
     *
     * Module fields are final: they are fixed once and are passed as the first argument to every
     * factory method that needs them.
     *
     * Module instances are fixed for the life of this session component. Every factory method
     * passes the same module object to its static factory call.
     */
    private final OperationModule operationModule;

    /**
     * The module fields are final and are passed as the first argument to their factories, which
     * take their configuration from these instances.
     */
    private final GripLibModule gripLibModule;

    private final ConversationsIntegrationModule conversationsIntegrationModule;

    /**
     * Each module is passed as the first argument to its own factory calls, so a factory only sees
     * the module instance held here.
     */
    private final AccountDi accountDi;

    private final DocumentDi documentDi;
    private final UtilModule utilModule;
    private final LibraryModule libraryModule;
    private final UserDi userDi;
    private final SettingsDi settingsDi;
    private final InstitutionDi institutionDi;
    private final SyncModule syncModule;
    private final DashboardDi dashboardDi;
    private final UseCaseModule useCaseModule;
    private final TransactionDi transactionDi;
    private final MessageDi messageDi;
    private final PayeeDi payeeDi;
    private final PaymentDi paymentDi;
    private final PaymentCardDi paymentCardDi;
    private final AchDi achDi;
    private final OrganizationDi organizationDi;
    private final InstitutionModule institutionModule;
    private final SecurityModule securityModule;
    private final AuthDi authDi;
    private final ActivityModule activityModule;
    private final DecoratorModule decoratorModule;
    private final PasswordModule passwordModule;
    private final StartupModule startupModule;
    private final LoginModule loginModule;
    private final ServiceModule serviceModule;
    private final SettingsModule settingsModule;
    private final TwoFactorDi twoFactorDi;
    private final NavigationModule navigationModule;
    private final InstitutionLinkDi institutionLinkDi;
    private final AccountsModule accountsModule;
    private final AlertsConfigurationModule alertsConfigurationModule;
    private final DepositDi depositDi;
    private final InstitutionLocationsModule institutionLocationsModule;
    private final FragmentModule fragmentModule;
    private final CardManagementModule cardManagementModule;
    private final TransferModule transferModule;

    /**
     * The provider fields are not final and have no initializer, so each one is null until it is
     * assigned. It must be assigned before anything calls get() on it. If one provider is built
     * from another, the other must be assigned first. Otherwise the null held at that moment is
     * what gets captured. Each get() may return a fresh or a shared instance, depending on how the
     * binding is scoped.
     */
    private Provider<UserEnrollmentService> userEnrollmentServiceProvider;

    private Provider<UserRecoveryService> userRecoveryServiceProvider;

    /**
     * The table providers sit on the session component, so they are reachable only while a session
     * component exists.
     */
    private Provider<UserTable> userTableProvider;

    private Provider<TokenTable> tokenTableProvider;
    private Provider<TagTable> tagTableProvider;
    private Provider<UserEntitlementsTable> userEntitlementsTableProvider;
    private Provider<TravelNoticeTable> travelNoticeTableProvider;
    private Provider<UserPreferencesTable> userPreferencesTableProvider;
    private Provider<TransferTable> transferTableProvider;
    private Provider<TransactionTable> transactionTableProvider;
    private Provider<TransferAccountTable> transferAccountTableProvider;
    private Provider<UserLocalDataSource> userLocalDataSourceProvider;
    private Provider<SyncStatusModel> syncStatusModelProvider;
    private Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserModel> userModelProvider;
    private Provider<UserAuthRepository> userAuthRepositoryProvider;
    private Provider<UserProfileNetworkService> userProfileNetworkServiceProvider;
    private Provider<VersionModel> versionModelProvider;

    /**
     * This holds the nested Factory type, not the view model itself. Callers obtain the factory
     * and build view models through it. The same applies to every other .Factory provider here.
     */
    private Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider;

    private Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider;
    private Provider<TaskRepository> taskRepositoryProvider;
    private Provider<UserProfileManager> userProfileManagerProvider;
    private Provider<UserProfileService> userProfileServiceProvider;
    private Provider<UserFragmentFactory> userFragmentFactoryProvider;
    private Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider;
    private Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;
    private Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider;
    private Provider<TransferModel> transferModelProvider;
    private Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;
    private Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider;
    private Provider<ToastUtil> toastUtilProvider;
    private Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider;

    /**
     * SyncTransferAccounts through SyncPayees feed a SyncRunner and SyncUtil. Each type has its
     * own provider, so swapping one binding leaves the others untouched.
     */
    private Provider<SyncTransferAccounts> syncTransferAccountsProvider;

    private Provider<SyncTransfers> syncTransfersProvider;

    /**
     * SyncTransactions and SyncMoreTransactionsUseCase are separate types with separate providers.
     * Changing the binding for one does not change the other.
     */
    private Provider<SyncTransactions> syncTransactionsProvider;

    private Provider<SyncUserPreferences> syncUserPreferencesProvider;
    private Provider<SyncUser> syncUserProvider;
    private Provider<SyncRunner> syncRunnerProvider;
    private Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;
    private Provider<SyncPayments> syncPaymentsProvider;
    private Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider;

    /**
     * SyncMessages and SyncMessagesUseCase are distinct types from different packages, each with
     * its own provider. The same split holds for SyncPayees/SyncPayeesUseCase,
     * SyncPayments/SyncPaymentsUseCase and
     * SyncPaymentsConfiguration/SyncPaymentsConfigurationUseCase.
     */
    private Provider<SyncMessages> syncMessagesProvider;

    private Provider<SyncPayees> syncPayeesProvider;
    private Provider<SyncUtil> syncUtilProvider;
    private Provider<TagLocalDataSource> tagLocalDataSourceProvider;
    private Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;
    private Provider<TransactionNetworkService> transactionNetworkServiceProvider;
    private Provider<TransactionSyncModel> transactionSyncModelProvider;
    private Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider;
    private Provider<TransactionImageTable> transactionImageTableProvider;
    private Provider<TransactionImagesCache> transactionImagesCacheProvider;
    private Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider;
    private Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider;
    private Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider;
    private Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider;
    private Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositVerificationUseCaseProvider;
    private Provider<UsernameNetworkService> usernameNetworkServiceProvider;
    private Provider<TaskEventDependencies> taskEventDependenciesProvider;
    private Provider<TaskEventFlowFactory> taskEventFlowFactoryProvider;
    private Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider;

    /**
     * The field name and the provided type differ. Injection is matched by the type,
     * TransactionDualPaneViewModelFactory, not by the field name.
     */
    private Provider<TransactionDualPaneViewModelFactory> transactionDuelPaneModelFactoryProvider;

    private Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider;
    private Provider<WireViewModel.Factory> wireViewModelFactoryProvider;
    private Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider;
    private Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider;

    /**
     * The field name and the provided type differ. Injection sites request
     * MarkMessageAsReadUseCase, and that type is what this provider supplies.
     */
    private Provider<MarkMessageAsReadUseCase> updateMessageReadStatusUseCaseProvider;

    private Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider;
    private Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider;
    private Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider;
    private Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider;
    private Provider<SyncUserPreferencesUseCase> syncUserPreferencesUseCaseProvider;
    private Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider;
    private Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider;
    private Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider;

    /**
     * The field name and the provided type differ. It supplies
     * ObservePagedTransactionsForAccountUseCase, and lookups go by that type.
     */
    private Provider<ObservePagedTransactionsForAccountUseCase> transactionListPagerFactoryProvider;

    /**
     * The user update use cases each have a separate provider, one per profile field. Replacing
     * one leaves the others bound as before.
     */
    private Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

    private Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider;
    private Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider;
    private Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider;
    private Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider;
    private Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider;
    private Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider;

    /**
     * The two-factor providers are grouped here. The enrollment, add-token, delete and
     * default-enrollment use cases each have their own provider, so each can be rebound on its
     * own.
     */
    private Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

    /**
     * The field name and the provided type differ. It supplies a TwoFactorEnrollmentsRepository.
     */
    private Provider<TwoFactorEnrollmentsRepository> twoFactorRepositoryProvider;

    private Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider;
    private Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider;
    private Provider<TwoFactorSymantecAddTokenUseCase> twoFactorSymantecAddTokenUseCaseProvider;
    private Provider<TwoFactorVerificationViewModel.Factory> twoFactorVerificationViewModelFactoryProvider;

    /**
     * The field name and the provided type differ. It supplies
     * TwoFactorSymantecEnrollmentViewModel.Factory, not a view model.
     */
    private Provider<TwoFactorSymantecEnrollmentViewModel.Factory> twoFactorSymantecEnrollmentModelFactoryProvider;

    private Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider;
    private Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider;
    private Provider<TwoFactorDeleteEnrollmentUseCase> twoFactorDeleteEnrollmentUseCaseProvider;
    private Provider<TwoFactorDeleteSymantecCredentialUseCase> twoFactorDeleteSymantecCredentialUseCaseProvider;
    private Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider;

    /**
     * Read by both user agreement use cases and the settings list use case. It must be assigned
     * before initialize6 runs.
     */
    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<DocumentsTable> documentsTableProvider;
    private Provider<SharedPreferencesEtagRepository> etagModelProvider;
    private Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;
    private Provider<FuturePaymentTable> futurePaymentTableProvider;

    /**
     * Fed into the sync timing coordinator together with Firebase performance.
     */
    private Provider<GripLibApplication> getApplication$application_productionComenityReleaseProvider;

    /**
     * Despite the field name, this supplies SyncStarter.
     */
    private Provider<SyncStarter> fetchProvider;

    private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;
    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;
    private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;
    private Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;
    private Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider;
    private Provider<GetAccountUseCase> getAccountUseCaseProvider;
    private Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;
    private Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider;
    private Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider;
    private Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;
    private Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;
    private Provider<SyncOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider;
    private Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;
    private Provider<GetTransactionUseCase> getTransactionUseCaseProvider;
    private Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider;
    private Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider;
    private Provider<DocumentFileCache> documentFileCacheProvider;
    private Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;
    private Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider;
    private Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;
    private Provider<DocumentNetworkService> documentNetworkServiceProvider;
    private Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider;
    private Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;
    private Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider;
    private Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

    /**
     * This is the account feature's AccountFragmentFactory. It is not a general fragment factory.
     */
    private Provider<AccountFragmentFactory> fragmentFactoryProvider;

    private Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider;
    private Provider<GetAccountSettingsManageAlertsViewStateUseCase>
        getAccountSettingsManageAlertsViewStateUseCaseProvider;
    private Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;
    private Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;
    private Provider<GetConversationsUseCase> getConversationsUseCaseProvider;
    private Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;
    private Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider;
    private Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider;
    private Provider<GetInstitutionLinkUrlForAccountUseCase>
        getInstitutionLinkUrlForAccountUseCaseProvider;
    private Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider;
    private Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider;
    private Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider;
    private Provider<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessViewModelFactoryProvider;
    private Provider<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactoryProvider;
    private Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFragmentFactoryProvider;
    private Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFragmentFactoryProvider;
    private Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider;
    private Provider<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactoryProvider;
    private Provider<ExternalTransferAccountRenameUseCase> externalTransferAccountRenameUseCaseProvider;
    private Provider<TransactionFragmentFactory> fragmentFactoryProvider2;
    private Provider<GetBillPayConfigurationUseCase> getBillPayConfigurationUseCaseProvider;
    private Provider<DeletePaymentUseCase> getDeletePaymentUseCaseProvider;
    private Provider<GetTransactionTagsDataUseCase> getEditTagsViewStateUseCaseProvider;
    private Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> getEitherPendingOrVerifiedExternalAccountUseCaseProvider;
    private Provider<GetPaymentUseCase> getGetPaymentUseCaseProvider;
    private Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider;
    private Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider;
    private Provider<GetPayeeUseCase> getPayeeUseCaseProvider;
    private Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider;
    private Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;
    private Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider;
    private Provider<DevicesViewStateUseCase> devicesViewStateUseCaseProvider;
    private Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider;
    private Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider;
    private Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider;
    private Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider;
    private Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider;
    private Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;
    private Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;
    private Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneAuthUseCaseProvider;
    private Provider<TwoFactorEnrollmentExternalAppUseCase> enrollmentExternalAppUseCaseProvider;
    private Provider<EntitlementsViewModelFactory> entitlementsViewModelProvider;
    private Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;
    private Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;
    private Provider<GetFeedbackUseCase> getGetFeedbackUseCaseProvider;
    private Provider<GetInstitutionAccountsSettingsUseCase> getInstitutionAccountsSettingsUseCaseProvider;
    private Provider<InstitutionDeleteUseCase> getInstitutionDeleteUseCaseProvider;
    private Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;
    private Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider;
    private Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider;
    private Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider;
    private Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider;
    private Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider;
    private Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider;
    private Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider;
    private Provider<EditAchBatchViewModelFactory> editAchBatchViewModelFactoryProvider;
    private Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;
    private Provider<EditPayeeUseCase> editPayeeUseCaseProvider;
    private Provider<TwoFactorAuthyEnrollmentViewModel.Factory> enrollAuthyViewModelFactoryProvider;
    private Provider<TwoFactorEmailEnrollmentViewModel.Factory> enrollEmailViewModelFactoryProvider;
    private Provider<TwoFactorPhoneEnrollmentDeliveryViewModel.Factory> enrollPhoneDeliveryMethodViewModelFactoryProvider;
    private Provider<TwoFactorPhoneEnrollmentViewModel.Factory> enrollPhoneViewModelFactoryProvider;
    private Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider;
    private Provider<EulaDataStore> eulaDataStoreProvider;
    private Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider;
    private Provider<EulaFragmentFactory> eulaFragmentFactoryProvider;
    private Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthEnrollmentViewModelFactoryProvider;

    /**
     * Assigned on 379 and read on 380 for CreateAccountUseCase. Moving 380 above 379 would pass
     * null into that factory.
     */
    private Provider<FlowTaskExecutor> flowTaskExecutorProvider;

    private Provider<AchFragmentFactory> fragmentFactoryProvider3;
    private Provider<DeveloperOptionsFragmentFactory> fragmentFactoryProvider4;
    private Provider<EditAutopayUseCase> editAutoPayUseCaseProvider;
    private Provider<FsccFragmentFactory> fsccFragmentFactoryProvider;
    private Provider<CreatePaymentUseCase> getCreatePaymentUseCaseProvider;
    private Provider<GetAvailableDeliveryOptionsUseCase> getGetAvailableDeliveryOptionsUseCaseProvider;
    private Provider<GetInitialFsccStateUseCase> getImmediatePaymentStateUseCaseProvider;
    private Provider<GetInitialManageAutoPayStateUseCase> getManageAutoPayStateUseCaseProvider;
    private Provider<UpdatePaymentUseCase> getUpdatePaymentUseCaseProvider;
    private Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider;
    private Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

    /**
     * Only localUserId is a plain value; every other parameter is a module instance. The same full
     * argument list is forwarded unchanged to each initialize step.
     */
    private UserSessionComponentImpl(DaggerAppComponent appComponentParam, AccountsModule accountsModuleParam, ActivityModule activityModuleParam, AlertsConfigurationModule alertsConfigurationModuleParam, BillPayModule billPayModuleParam, CardManagementModule cardManagementModuleParam, ConversationsIntegrationModule conversationsIntegrationModuleParam, DatabaseConfigurationModule databaseConfigurationModuleParam, DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam, DecoratorModule decoratorModuleParam, FragmentModule fragmentModuleParam, GripLibModule gripLibModuleParam, GripLibMiscModule gripLibMiscModuleParam, LibraryModule libraryModuleParam, ManagerModule managerModuleParam, SyncModule syncModuleParam, SyncLayerModule syncLayerModuleParam, UseCaseModule useCaseModuleParam, InstitutionModule institutionModuleParam, InstitutionLocationsModule institutionLocationsModuleParam, LoginModule loginModuleParam, OperationModule operationModuleParam, PasswordModule passwordModuleParam, MessageModule messageModuleParam, NavigationModule navigationModuleParam, AccountDi accountDiParam, AchDi achDiParam, AlertConfigDi alertConfigDiParam, AuthDi authDiParam, CardManagementDi cardManagementDiParam, CoilDi coilDiParam, DashboardDi dashboardDiParam, DepositDi depositDiParam, DeveloperOptionsDi developerOptionsDiParam, DialogDi dialogDiParam, DocumentDi documentDiParam, EnsentaDi ensentaDiParam, ExternalTransferAccountDi externalTransferAccountDiParam, FsccDi fsccDiParam, HighRiskDi highRiskDiParam, InstitutionDi institutionDiParam, InstitutionLinkDi institutionLinkDiParam, MessageDi messageDiParam, OrganizationDi organizationDiParam, PayeeDi payeeDiParam, PaymentDi paymentDiParam, PaymentCardDi paymentCardDiParam, RecoveryDi recoveryDiParam, SettingsDi settingsDiParam, TransactionDi transactionDiParam, TwoFactorDi twoFactorDiParam, UserDi userDiParam, ZelleDi zelleDiParam, SecurityModule securityModuleParam, ServiceModule serviceModuleParam, SettingsModule settingsModuleParam, SmallBusinessModule smallBusinessModuleParam, StartupModule startupModuleParam, TransferModule transferModuleParam, UtilModule utilModuleParam, UUID localUserId) {
      this.appComponent = appComponentParam;
      this.operationModule = operationModuleParam;
      this.gripLibModule = gripLibModuleParam;
      this.conversationsIntegrationModule = conversationsIntegrationModuleParam;
      this.accountDi = accountDiParam;
      this.documentDi = documentDiParam;
      this.utilModule = utilModuleParam;
      this.libraryModule = libraryModuleParam;
      this.userDi = userDiParam;
      this.settingsDi = settingsDiParam;
      this.institutionDi = institutionDiParam;
      this.syncModule = syncModuleParam;
      this.dashboardDi = dashboardDiParam;
      this.useCaseModule = useCaseModuleParam;
      this.transactionDi = transactionDiParam;
      this.messageDi = messageDiParam;
      this.payeeDi = payeeDiParam;
      this.paymentDi = paymentDiParam;
      this.paymentCardDi = paymentCardDiParam;
      this.achDi = achDiParam;
      this.organizationDi = organizationDiParam;
      this.institutionModule = institutionModuleParam;
      this.securityModule = securityModuleParam;
      this.authDi = authDiParam;
      this.activityModule = activityModuleParam;
      this.decoratorModule = decoratorModuleParam;
      this.passwordModule = passwordModuleParam;
      this.startupModule = startupModuleParam;
      this.loginModule = loginModuleParam;
      this.serviceModule = serviceModuleParam;
      this.settingsModule = settingsModuleParam;
      this.twoFactorDi = twoFactorDiParam;
      this.navigationModule = navigationModuleParam;
      this.institutionLinkDi = institutionLinkDiParam;
      this.accountsModule = accountsModuleParam;
      this.alertsConfigurationModule = alertsConfigurationModuleParam;
      this.depositDi = depositDiParam;
      this.institutionLocationsModule = institutionLocationsModuleParam;
      this.fragmentModule = fragmentModuleParam;
      this.cardManagementModule = cardManagementModuleParam;
      this.transferModule = transferModuleParam;

      // All module fields are assigned above before any initialize call, so whatever the
      // initialize methods read from this instance is already set. The Provider fields start out
      // null, so none of the factory methods below may run until all eight initialize calls have
      // returned.
      initialize(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize2(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize3(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize4(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize5(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize6(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize7(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize8(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
    }

    /**
     * Builds the provider graph in dependency order: each provider is assigned before any factory
     * that takes it. Apart from the provider objects themselves, nothing is created here.
     * DoubleCheck wrappers create their value on the first get and return that same instance
     * afterwards, even when first calls race. Unwrapped factories build a new object on every get.
     */
    private void initialize(final AccountsModule accountsModule, final ActivityModule activityModule,
        final AlertsConfigurationModule alertsConfigurationModule,
        final BillPayModule billPayModule, final CardManagementModule cardManagementModule,
        final ConversationsIntegrationModule conversationsIntegrationModule,
        final DatabaseConfigurationModule databaseConfigurationModule,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        final DecoratorModule decoratorModule, final FragmentModule fragmentModule,
        final GripLibModule gripLibModule, final GripLibMiscModule gripLibMiscModule,
        final LibraryModule libraryModule, final ManagerModule managerModule,
        final SyncModule syncModule, final SyncLayerModule syncLayerModule,
        final UseCaseModule useCaseModule, final InstitutionModule institutionModule,
        final InstitutionLocationsModule institutionLocationsModule,
        final LoginModule loginModule, final OperationModule operationModule,
        final PasswordModule passwordModule, final MessageModule messageModule,
        final NavigationModule navigationModule, final AccountDi accountDi, final AchDi achDi,
        final AlertConfigDi alertConfigDi, final AuthDi authDi,
        final CardManagementDi cardManagementDi, final CoilDi coilDi,
        final DashboardDi dashboardDi, final DepositDi depositDi,
        final DeveloperOptionsDi developerOptionsDi, final DialogDi dialogDi,
        final DocumentDi documentDi, final EnsentaDi ensentaDi,
        final ExternalTransferAccountDi externalTransferAccountDi, final FsccDi fsccDi,
        final HighRiskDi highRiskDi, final InstitutionDi institutionDi,
        final InstitutionLinkDi institutionLinkDi, final MessageDi messageDi,
        final OrganizationDi organizationDi, final PayeeDi payeeDi, final PaymentDi paymentDi,
        final PaymentCardDi paymentCardDi, final RecoveryDi recoveryDi,
        final SettingsDi settingsDi, final TransactionDi transactionDi,
        final TwoFactorDi twoFactorDi, final UserDi userDi, final ZelleDi zelleDi,
        final SecurityModule securityModule, final ServiceModule serviceModule,
        final SettingsModule settingsModule, final SmallBusinessModule smallBusinessModule,
        final StartupModule startupModule, final TransferModule transferModule,
        final UtilModule utilModule, final UUID userSessionId) {
      this.oneSignalPushNotificationManagerProvider = DoubleCheck.provider(UtilModule_OneSignalPushNotificationManagerFactory.create(utilModule, provideContext$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideContext$application_productionComenityReleaseFactory.create(gripLibModule)), appComponent.provideUserManagerProvider));
      this.provideClockProvider = DoubleCheck.provider(ActivityModule_ProvideClockFactory.create(activityModule));
      // Not wrapped in DoubleCheck, so every get asks the module again. The cached consumers below
      // read the user id only once, when they are first created.
      this.provideLocalUserId$application_productionComenityReleaseProvider = GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.create(gripLibModule);
      // Cached, so the context and local user id it was built with stay fixed for the life of this
      // component.
      this.provideDarkModeSettingManagerProvider = DoubleCheck.provider(ActivityModule_ProvideDarkModeSettingManagerFactory.create(activityModule, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.databaseBuilderManagerProvider = DoubleCheck.provider(DatabaseBuilderManager_Factory.create());
      this.userTableProvider = DoubleCheck.provider(UserTable_Factory.create(provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(activityModule)));
      this.buildLevelInstitutionProvider = DoubleCheck.provider(InstitutionModule_BuildLevelInstitutionProviderFactory.create(institutionModule));
      this.institutionTableProvider = DoubleCheck.provider(InstitutionTable_Factory.create(provideSchedulerProvider));
      this.accountToCardTableProvider = DoubleCheck.provider(AccountToCardTable_Factory.create(provideSchedulerProvider));
      this.accountTableProvider = DoubleCheck.provider(AccountTable_Factory.create(provideSchedulerProvider));
      this.accountEntitlementsTableProvider = DoubleCheck.provider(AccountEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.merchantTableProvider = DoubleCheck.provider(MerchantTable_Factory.create(provideSchedulerProvider));
      this.alertTableProvider = DoubleCheck.provider(AlertTable_Factory.create(provideSchedulerProvider));
      this.billTableProvider = DoubleCheck.provider(BillTable_Factory.create(provideSchedulerProvider));
      this.transactionTableProvider = DoubleCheck.provider(TransactionTable_Factory.create(provideSchedulerProvider));
      this.messageTableProvider = DoubleCheck.provider(MessageTable_Factory.create(provideSchedulerProvider));
      this.externalTransferAccountTableProvider = DoubleCheck.provider(ExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.pendingExternalTransferAccountTableProvider = DoubleCheck.provider(PendingExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.paymentTableProvider = DoubleCheck.provider(PaymentTable_Factory.create(provideSchedulerProvider));
      this.tagTableProvider = DoubleCheck.provider(TagTable_Factory.create(provideSchedulerProvider));
      this.transactionImageTableProvider = DoubleCheck.provider(TransactionImageTable_Factory.create(provideSchedulerProvider));
      this.depositTableProvider = DoubleCheck.provider(DepositTable_Factory.create(provideSchedulerProvider));
      this.depositAccountTableProvider = DoubleCheck.provider(DepositAccountTable_Factory.create(provideSchedulerProvider));
      this.cardTableProvider = DoubleCheck.provider(CardTable_Factory.create(provideSchedulerProvider));
      this.transferAccountTableProvider = DoubleCheck.provider(TransferAccountTable_Factory.create(provideSchedulerProvider));
      this.transferTableProvider = DoubleCheck.provider(TransferTable_Factory.create(provideSchedulerProvider));
      this.institutionDocumentSettingsTableProvider = DoubleCheck.provider(InstitutionDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.userPreferencesTableProvider = DoubleCheck.provider(UserPreferencesTable_Factory.create(provideSchedulerProvider));
      this.institutionLinkTableProvider = DoubleCheck.provider(InstitutionLinkTable_Factory.create(provideSchedulerProvider));
      this.perAccountDocumentSettingsTableProvider = DoubleCheck.provider(PerAccountDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.allAccountsDocumentSettingsTableProvider = DoubleCheck.provider(AllAccountsDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.documentsTableProvider = DoubleCheck.provider(DocumentsTable_Factory.create(provideSchedulerProvider));
      this.tokenTableProvider = DoubleCheck.provider(TokenTable_Factory.create(provideSchedulerProvider));
      this.conversationMessagesTableProvider = DoubleCheck.provider(ConversationMessagesTable_Factory.create(provideSchedulerProvider));
      this.conversationsTableProvider = DoubleCheck.provider(ConversationsTable_Factory.create(provideSchedulerProvider));
      this.conversationAgentJoinTimesTableProvider = DoubleCheck.provider(ConversationAgentJoinTimesTable_Factory.create(provideSchedulerProvider));
      this.agentTableProvider = DoubleCheck.provider(AgentTable_Factory.create(provideSchedulerProvider));
      this.attachmentTableProvider = DoubleCheck.provider(AttachmentTable_Factory.create(provideSchedulerProvider));
      this.futurePaymentTableProvider = DoubleCheck.provider(FuturePaymentTable_Factory.create(provideSchedulerProvider));
      this.chooseNounTableProvider = DoubleCheck.provider(ChooseNounTable_Factory.create(provideSchedulerProvider));
      this.autoReplyTableProvider = DoubleCheck.provider(AutoReplyTable_Factory.create(provideSchedulerProvider));
      this.nounTableProvider = DoubleCheck.provider(NounTable_Factory.create(provideSchedulerProvider));
      this.conversationsAbilitiesTableProvider = DoubleCheck.provider(ConversationsAbilitiesTable_Factory.create(provideSchedulerProvider));
      this.travelNoticeTableProvider = DoubleCheck.provider(TravelNoticeTable_Factory.create(provideSchedulerProvider));
      this.availableDashboardCardsTableProvider = DoubleCheck.provider(AvailableDashboardCardsTable_Factory.create(provideSchedulerProvider));
      this.dashboardCardConfigurationsTableProvider = DoubleCheck.provider(DashboardCardConfigurationsTable_Factory.create(provideSchedulerProvider));
      this.dashboardConfigurationTableProvider = DoubleCheck.provider(DashboardConfigurationTable_Factory.create(provideSchedulerProvider));
      this.deletionTableProvider = DoubleCheck.provider(DeletionTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormTableProvider = DoubleCheck.provider(AuthenticatedFormTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormSubmissionTableProvider = DoubleCheck.provider(AuthenticatedFormSubmissionTable_Factory.create(provideSchedulerProvider));
      this.payeeTableProvider = DoubleCheck.provider(PayeeTable_Factory.create(provideSchedulerProvider));
      this.achEntitlementsTableProvider = DoubleCheck.provider(AchEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.organizationSummaryTableProvider = DoubleCheck.provider(OrganizationSummaryTable_Factory.create(provideSchedulerProvider));
      this.userEntitlementsTableProvider = DoubleCheck.provider(UserEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.organizationUserTableProvider = DoubleCheck.provider(OrganizationUserTable_Factory.create(provideSchedulerProvider));
      // The table list is built from the 49 table providers passed here. Each argument has a
      // distinct Provider type, so a swapped or missing argument fails to compile rather than
      // wiring the wrong table. The list sees only the tables passed in. It is cached, and the
      // database fields provider is built from it, so both are fixed for the session once first
      // used.
      this.provideDatabaseFieldsProvider = DoubleCheck.provider(DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory.create(databaseConfigurationFieldsModule, provideTableListProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableListFactory.create(databaseConfigurationModule, userTableProvider, institutionTableProvider, accountToCardTableProvider, accountTableProvider, accountEntitlementsTableProvider, merchantTableProvider, alertTableProvider, billTableProvider, transactionTableProvider, messageTableProvider, externalTransferAccountTableProvider, pendingExternalTransferAccountTableProvider, paymentTableProvider, tagTableProvider, transactionImageTableProvider, depositTableProvider, depositAccountTableProvider, cardTableProvider, transferAccountTableProvider, transferTableProvider, institutionDocumentSettingsTableProvider, userPreferencesTableProvider, institutionLinkTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider, documentsTableProvider, tokenTableProvider, conversationMessagesTableProvider, conversationsTableProvider, conversationAgentJoinTimesTableProvider, agentTableProvider, attachmentTableProvider, futurePaymentTableProvider, chooseNounTableProvider, autoReplyTableProvider, nounTableProvider, conversationsAbilitiesTableProvider, travelNoticeTableProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider, deletionTableProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider, payeeTableProvider, achEntitlementsTableProvider, organizationSummaryTableProvider, userEntitlementsTableProvider, organizationUserTableProvider))));
      // The table registry takes no inputs beyond the module.
      this.provideTableRegistryProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableRegistryFactory.create(databaseConfigurationModule));
      this.provideDatabaseMigrationStorageProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory.create(databaseConfigurationModule, provideLocalUserId$application_productionComenityReleaseProvider);
      this.provideKeyGeneratorProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideKeyGeneratorFactory.create(databaseConfigurationModule));
      // Unscoped: every get builds a new migration from the cached fields and key generator. The
      // database manager is cached, so in practice it takes one migration, at its first creation.
      this.provideDatabaseMigrationProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationFactory.create(databaseConfigurationModule, provideDatabaseFieldsProvider, provideDatabaseMigrationStorageProvider, provideKeyGeneratorProvider);
      this.userLocalDataSourceProvider = DoubleCheck.provider(UserDi_UserLocalDataSourceFactory.create(userDi, provideUserDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDatabaseManagerFactory.create(databaseConfigurationModule, databaseBuilderManagerProvider, provideDatabaseFieldsProvider, provideTableRegistryProvider, provideDatabaseMigrationProvider, provideKeyGeneratorProvider)), userTableProvider, appComponent.provideUserManagerProvider, provideLocalUserId$application_productionComenityReleaseProvider))));
      this.provideGripBusProvider = DoubleCheck.provider(GripLibMiscModule_ProvideGripBusFactory.create(gripLibMiscModule));
      // The token DAO is assigned inline before the token local data source wraps it. Both are
      // cached, so the authentication interceptor and the passcode interceptor read the same token
      // source.
      this.provideTokenLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory.create(databaseConfigurationModule, provideTokenDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, tokenTableProvider))));
      // Cached time source, shared by the authentication interceptor and the institution link DAO.
      this.provideCurrentTimeProvider = DoubleCheck.provider(GripLibMiscModule_ProvideCurrentTimeProviderFactory.create(gripLibMiscModule));
      // Unscoped: each builder request makes a new interceptor, but all of them share the cached
      // token source and time provider.
      this.provideAuthenticationInterceptorProvider = OperationModule_ProvideAuthenticationInterceptorFactory.create(operationModule, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider);
      // The passcode generator and the passcode interceptor on the next line are both unscoped, so
      // each get builds new ones over the same token source.
      this.provideTimeBasedPasscodeGeneratorProvider = OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.create(operationModule);
      this.provideTimeBasedPasscodeInterceptorProvider = OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.create(operationModule, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      // Assigned before the etag model because the etag model takes it as an input. Both are keyed
      // by the context and the local user id.
      this.versionModelProvider = DoubleCheck.provider(ManagerModule_VersionModelFactory.create(managerModule, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.etagModelProvider = DoubleCheck.provider(ManagerModule_EtagModelFactory.create(managerModule, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider, versionModelProvider));
      // Repository and interceptor are cached in that order, so the HTTP client's etag interceptor
      // sees the same per-session repository.
      this.provideEtagRepositoryProvider = DoubleCheck.provider(OperationModule_ProvideEtagRepositoryFactory.create(operationModule, etagModelProvider));
      this.provideEtagInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideEtagInterceptorFactory.create(operationModule, provideEtagRepositoryProvider));
      // One cookie jar per session component. Cookies held in it end with that component.
      this.provideCookieJarProvider = DoubleCheck.provider(OperationModule_ProvideCookieJarFactory.create(operationModule));
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideChuckerInterceptorFactory.create(operationModule, provideContext$application_productionComenityReleaseProvider));
      this.provideOkHttpClientBuilderProvider = OperationModule_ProvideOkHttpClientBuilderFactory.create(operationModule, provideAuthenticationInterceptorProvider, provideTimeBasedPasscodeInterceptorProvider, provideEtagInterceptorProvider, provideCookieJarProvider, provideChuckerInterceptorProvider);
      // Cached, so every API provider below shares this single client and its interceptors and
      // cookie jar.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OperationModule_ProvideOkHttpClientFactory.create(operationModule, provideOkHttpClientBuilderProvider));
      // Unscoped dispatcher provider, shared as an input by the account API and the task API.
      this.provideDispatcherProvider = OperationModule_ProvideDispatcherProviderFactory.create(operationModule);
      this.provideAccountApiProvider = OperationModule_ProvideAccountApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.requireCurrentUserUseCaseProvider = UserDi_RequireCurrentUserUseCaseFactory.create(userDi, userLocalDataSourceProvider);
      // The link DAO takes the current time provider as well as the shared database manager.
      this.provideInstitutionLinkDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, institutionLinkTableProvider, provideCurrentTimeProvider));
      // The link local data source is assigned before the institution DAO on the next line, which
      // takes it as an input.
      this.provideInstitutionLinkLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory.create(databaseConfigurationModule, provideInstitutionLinkDaoProvider));
      this.provideInstitutionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, provideInstitutionLinkLocalDataSourceProvider, institutionTableProvider));
      // The institution local data source is unscoped, so each get gives a new wrapper over the
      // same cached institution DAO. The primary-institution use case on the next line is built on
      // it.
      this.institutionLocalDataSourceProvider = InstitutionDi_InstitutionLocalDataSourceFactory.create(institutionDi, provideInstitutionDaoProvider);
      this.requirePrimaryInstitutionUseCaseProvider = InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      // Cached per session and built from the session's bus.
      this.defaultApiErrorHandlerProvider = DoubleCheck.provider(LibraryModule_DefaultApiErrorHandlerFactory.create(libraryModule, provideGripBusProvider));
      this.provideTaskApiProvider = OperationModule_ProvideTaskApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, accountTableProvider));
      this.accountLocalDataSourceProvider = AccountDi_AccountLocalDataSourceFactory.create(accountDi, provideAccountDaoProvider);
      // Deposit and deposit account each follow the same pattern: a cached DAO over the shared
      // database manager, then a cached local data source over that DAO.
      this.provideDepositDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, depositTableProvider));
      this.provideDepositLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory.create(databaseConfigurationModule, provideDepositDaoProvider));
      this.provideDepositAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, depositAccountTableProvider));
      this.provideDepositAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory.create(databaseConfigurationModule, provideDepositAccountDaoProvider));
      // Cached. It takes the account local data source, the scheduler and the bus, all of which
      // must already be assigned.
      this.syncStatusModelProvider = DoubleCheck.provider(GripLibMiscModule_SyncStatusModelFactory.create(gripLibMiscModule, accountLocalDataSourceProvider, provideSchedulerProvider, provideGripBusProvider));
      // Unscoped application provider, used only by the analytics flag on the next line.
      this.getApplication$application_productionComenityReleaseProvider = GripLibModule_GetApplication$application_productionComenityReleaseFactory.create(gripLibModule);
      // Cached, so the value computed on the first get is kept for the life of this session
      // component and is not re-read from the application afterwards.
      this.provideShouldCollectAnalyticsProvider = DoubleCheck.provider(GripLibMiscModule_ProvideShouldCollectAnalyticsFactory.create(gripLibMiscModule, getApplication$application_productionComenityReleaseProvider));
    }

    /**
     * Wires the session graph's sync, DAO and network providers. It reads providers it doesn't
     * assign, such as provideOkHttpClientProvider, provideDispatcherProvider,
     * provideDatabaseManagerProvider, requireCurrentUserUseCaseProvider,
     * provideEtagRepositoryProvider and defaultApiErrorHandlerProvider. Those must already hold
     * their final values when this runs, because every factory here captures them by value.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(AccountsModule accountsModuleParam, ActivityModule activityModuleParam,
        AlertsConfigurationModule alertsConfigurationModuleParam, BillPayModule billPayModuleParam,
        CardManagementModule cardManagementModuleParam,
        ConversationsIntegrationModule conversationsIntegrationModuleParam,
        DatabaseConfigurationModule databaseConfigurationModuleParam,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        DecoratorModule decoratorModuleParam, FragmentModule fragmentModuleParam,
        GripLibModule gripLibModuleParam, GripLibMiscModule gripLibMiscModuleParam,
        LibraryModule libraryModuleParam, ManagerModule managerModuleParam, SyncModule syncModuleParam,
        SyncLayerModule syncLayerModuleParam, UseCaseModule useCaseModuleParam,
        InstitutionModule institutionModuleParam, InstitutionLocationsModule institutionLocationsModuleParam,
        LoginModule loginModuleParam, OperationModule operationModuleParam,
        PasswordModule passwordModuleParam, MessageModule messageModuleParam,
        NavigationModule navigationModuleParam, AccountDi accountDiParam, AchDi achDiParam,
        AlertConfigDi alertConfigDiParam, AuthDi authDiParam, CardManagementDi cardManagementDiParam,
        CoilDi coilDiParam, DashboardDi dashboardDiParam, DepositDi depositDiParam,
        DeveloperOptionsDi developerOptionsDiParam, DialogDi dialogDiParam, DocumentDi documentDiParam,
        EnsentaDi ensentaDiParam, ExternalTransferAccountDi externalTransferAccountDiParam,
        FsccDi fsccDiParam, HighRiskDi highRiskDiParam, InstitutionDi institutionDiParam,
        InstitutionLinkDi institutionLinkDiParam, MessageDi messageDiParam,
        OrganizationDi organizationDiParam, PayeeDi payeeDiParam, PaymentDi paymentDiParam,
        PaymentCardDi paymentCardDiParam, RecoveryDi recoveryDiParam, SettingsDi settingsDiParam,
        TransactionDi transactionDiParam, TwoFactorDi twoFactorDiParam, UserDi userDiParam,
        ZelleDi zelleDiParam, SecurityModule securityModuleParam, ServiceModule serviceModuleParam,
        SettingsModule settingsModuleParam, SmallBusinessModule smallBusinessModuleParam,
        StartupModule startupModuleParam, TransferModule transferModuleParam,
        UtilModule utilModuleParam, UUID uuid) {
      // Order matters throughout this method. Each create() call copies the provider reference it
      // is given at that moment, so a field must be assigned before any line that passes it in.
      // Otherwise the factory keeps null and fails on its first get(). Here
      // provideFirebasePerformanceProvider must be set before the sync timing coordinator on the
      // next line reads it.
      this.provideFirebasePerformanceProvider = DoubleCheck.provider(GripLibMiscModule_ProvideFirebasePerformanceFactory.create(gripLibMiscModuleParam, provideShouldCollectAnalyticsProvider));
      this.provideSyncTimingCoordinatorProvider = DoubleCheck.provider(GripLibMiscModule_ProvideSyncTimingCoordinatorFactory.create(gripLibMiscModuleParam, getApplication$application_productionComenityReleaseProvider, provideFirebasePerformanceProvider));
      // The API factories built from provideOkHttpClientProvider and provideDispatcherProvider
      // (dashboard, sync, user, payee, message, payment, device, document, external transfer
      // accounts) aren't memoized here. Each consumer get() goes back to the factory.
      this.provideDashboardApiProvider = OperationModule_ProvideDashboardApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // DoubleCheck memoizes the first get() with locking, so all consumers in this session share
      // one DAO. The three dashboard table providers and the database manager must be assigned
      // before this line.
      this.dashboardCardDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_DashboardCardDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider));
      // This local data source is not memoized here, so each get() builds a new one. Every copy
      // still wraps the single session DashboardCardDao from the line above.
      this.provideDashboardCardLocalDataSourceProvider = DashboardDi_ProvideDashboardCardLocalDataSourceFactory.create(dashboardDiParam, dashboardCardDaoProvider);
      this.syncDashboardUseCaseProvider = DashboardDi_SyncDashboardUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, provideDashboardCardLocalDataSourceProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, defaultApiErrorHandlerProvider);
      this.syncDashboardProvider = SyncModule_SyncDashboardFactory.create(syncModuleParam, syncDashboardUseCaseProvider);
      this.provideSyncApiProvider = OperationModule_ProvideSyncApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.syncAccountsProvider = SyncModule_SyncAccountsFactory.create(syncModuleParam, provideSyncApiProvider, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, provideEtagRepositoryProvider, provideSyncTimingCoordinatorProvider, defaultApiErrorHandlerProvider);
      this.provideAccountEntitlementsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, accountEntitlementsTableProvider));
      this.accountEntitlementsLocalDataSourceProvider = AccountDi_AccountEntitlementsLocalDataSourceFactory.create(accountDiParam, provideAccountEntitlementsDaoProvider);
      this.syncAccountEntitlementsProvider = SyncModule_SyncAccountEntitlementsFactory.create(syncModuleParam, provideSyncApiProvider, requireCurrentUserUseCaseProvider, accountEntitlementsLocalDataSourceProvider, provideInstitutionLinkLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.provideUserApiProvider = OperationModule_ProvideUserApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideUserAgreementApiProvider = OperationModule_ProvideUserAgreementApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // This is memoized, so the context and local user id are read once, at the first get(). A
      // later change to the local user id within the same session doesn't reach this cached
      // manager. The developer options, document disclosure and payments configuration managers
      // built below follow the same rule.
      this.provideEulaManagerProvider = DoubleCheck.provider(ManagerModule_ProvideEulaManagerFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      // The user manager comes from the enclosing app component rather than this session. It is
      // therefore shared by every session created from that component, while the EULA manager from
      // the line before is per session.
      this.syncUserProvider = SyncModule_SyncUserFactory.create(syncModuleParam, provideUserApiProvider, provideUserAgreementApiProvider, provideEtagRepositoryProvider, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, appComponent.provideUserManagerProvider, provideEulaManagerProvider, defaultApiErrorHandlerProvider);
      this.provideUserPreferencesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, userPreferencesTableProvider, provideCurrentTimeProvider));
      this.provideUserPreferencesLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideUserPreferencesDaoProvider));
      this.syncUserPreferencesUseCaseProvider = UseCaseModule_SyncUserPreferencesUseCaseFactory.create(useCaseModuleParam, provideUserApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideUserPreferencesLocalDataSourceProvider, provideEtagRepositoryProvider);
      this.syncUserPreferencesProvider = SyncModule_SyncUserPreferencesFactory.create(syncModuleParam, syncUserPreferencesUseCaseProvider);
      // getAccountsUseCaseProvider must be set here before the enabled-display-accounts factory on
      // the next line captures it.
      this.getAccountsUseCaseProvider = AccountDi_GetAccountsUseCaseFactory.create(accountDiParam, accountLocalDataSourceProvider);
      this.getEnabledDisplayAccountsUseCaseProvider = AccountDi_GetEnabledDisplayAccountsUseCaseFactory.create(accountDiParam, getAccountsUseCaseProvider);
      this.provideTransactionImageDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransactionImageDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, transactionImageTableProvider));
      this.provideTransactionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransactionDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, transactionTableProvider, provideTransactionImageDaoProvider, transactionImageTableProvider));
      this.transactionLocalDataSourceProvider = TransactionDi_TransactionLocalDataSourceFactory.create(transactionDiParam, provideTransactionDaoProvider, provideTransactionImageDaoProvider);
      this.provideTagDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTagDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, tagTableProvider));
      this.tagLocalDataSourceProvider = TransactionDi_TagLocalDataSourceFactory.create(transactionDiParam, provideTagDaoProvider);
      // A second HTTP client path, distinct from provideOkHttpClientProvider. It stacks the
      // authentication, time-based passcode and etag interceptors, the cookie jar and the Chucker
      // interceptor. The transaction, alert and payment card network services below use this
      // client. It isn't memoized in this graph, so each get() asks the factory again.
      this.provideHttpClientProvider = OperationModule_ProvideHttpClientFactory.create(operationModuleParam, provideAuthenticationInterceptorProvider, provideTimeBasedPasscodeInterceptorProvider, provideEtagInterceptorProvider, provideCookieJarProvider, provideChuckerInterceptorProvider);
      this.transactionNetworkServiceProvider = TransactionDi_TransactionNetworkServiceFactory.create(transactionDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // Has no inputs besides the module and is memoized. Every SyncAccountsTransactionsUseCase
      // built by the unscoped factory below therefore shares this one sync model for the session.
      this.transactionSyncModelProvider = DoubleCheck.provider(TransactionDi_TransactionSyncModelFactory.create(transactionDiParam));
      this.syncAccountsTransactionsUseCaseProvider = TransactionDi_SyncAccountsTransactionsUseCaseFactory.create(transactionDiParam, requireCurrentUserUseCaseProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
      this.provideDeveloperOptionsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeveloperOptionsManagerFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.observeAccountsUseCaseProvider = AccountDi_ObserveAccountsUseCaseFactory.create(accountDiParam, accountLocalDataSourceProvider);
      this.observeEnabledDisplayAccountsUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider);
      this.isUserOverAccountThresholdUseCaseProvider = AccountDi_IsUserOverAccountThresholdUseCaseFactory.create(accountDiParam, provideDeveloperOptionsManagerProvider, observeEnabledDisplayAccountsUseCaseProvider);
      // Transaction sync combines a one-shot enabled-accounts lookup with the observed threshold
      // check and the shared sync status model. All five inputs must already be assigned.
      this.syncTransactionsProvider = SyncModule_SyncTransactionsFactory.create(syncModuleParam, getEnabledDisplayAccountsUseCaseProvider, syncAccountsTransactionsUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncStatusModelProvider);
      this.alertNetworkServiceProvider = AccountDi_AlertNetworkServiceFactory.create(accountDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The alert, message, card and user preferences DAOs each receive the current time provider
      // along with their tables.
      this.provideAlertDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAlertDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, alertTableProvider, provideCurrentTimeProvider));
      this.provideAlertLocalDataSourceProvider = MessageDi_ProvideAlertLocalDataSourceFactory.create(messageDiParam, provideAlertDaoProvider);
      this.syncAlertsUseCaseProvider = UseCaseModule_SyncAlertsUseCaseFactory.create(useCaseModuleParam, alertNetworkServiceProvider, provideAlertLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncAlertsProvider = SyncModule_SyncAlertsFactory.create(syncModuleParam, syncAlertsUseCaseProvider);
      this.providePayeeApiProvider = OperationModule_ProvidePayeeApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.payeeRetrofitServiceProvider = PayeeDi_PayeeRetrofitServiceFactory.create(payeeDiParam, providePayeeApiProvider, defaultApiErrorHandlerProvider);
      // The payee DAO is memoized and must precede the payee local data source. The payee service
      // from the line before feeds both the payees sync and the bill pay fetch use case.
      this.payeeDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_PayeeDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, payeeTableProvider));
      this.payeeLocalDataSourceProvider = PayeeDi_PayeeLocalDataSourceFactory.create(payeeDiParam, payeeDaoProvider);
      this.syncPayeesUseCaseProvider = UseCaseModule_SyncPayeesUseCaseFactory.create(useCaseModuleParam, payeeRetrofitServiceProvider, payeeLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncPayeesProvider = SyncModule_SyncPayeesFactory.create(syncModuleParam, syncPayeesUseCaseProvider);
      this.billPayFetchUseCaseProvider = UseCaseModule_BillPayFetchUseCaseFactory.create(useCaseModuleParam, payeeRetrofitServiceProvider, requireCurrentUserUseCaseProvider);
      this.provideMessageApiProvider = OperationModule_ProvideMessageApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideMessageDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideMessageDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, messageTableProvider, provideCurrentTimeProvider));
      this.provideMessageLocalDataSourceProvider = MessageDi_ProvideMessageLocalDataSourceFactory.create(messageDiParam, provideMessageDaoProvider);
      this.syncMessagesUseCaseProvider = UseCaseModule_SyncMessagesUseCaseFactory.create(useCaseModuleParam, provideMessageApiProvider, defaultApiErrorHandlerProvider, provideMessageLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncMessagesProvider = SyncModule_SyncMessagesFactory.create(syncModuleParam, syncMessagesUseCaseProvider, syncStatusModelProvider);
      this.providePaymentApiProvider = OperationModule_ProvidePaymentApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.providePaymentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePaymentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, paymentTableProvider, futurePaymentTableProvider));
      this.paymentLocalDataSourceProvider = PaymentDi_PaymentLocalDataSourceFactory.create(paymentDiParam, providePaymentDaoProvider);
      // The updated-since source is built over the user DAO. It must precede the payments sync use
      // case, which also takes the Clock where the DAOs take a CurrentTimeProvider.
      this.updatedSinceLocalDataSourceProvider = SyncModule_UpdatedSinceLocalDataSourceFactory.create(syncModuleParam, provideUserDaoProvider);
      this.syncPaymentsUseCaseProvider = UseCaseModule_SyncPaymentsUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, defaultApiErrorHandlerProvider, paymentLocalDataSourceProvider, requireCurrentUserUseCaseProvider, updatedSinceLocalDataSourceProvider, provideEtagRepositoryProvider, provideClockProvider);
      this.syncPaymentsProvider = SyncModule_SyncPaymentsFactory.create(syncModuleParam, syncPaymentsUseCaseProvider);
      // A DelegateFactory stands in for the BusTaskExecutor provider, so the sync factories below
      // can capture a reference before the real provider exists. The deposits, transfers,
      // transfer-accounts and fetch factories all hold this placeholder. Until its delegate is
      // set, get() on it throws IllegalStateException, so nothing may call get() during
      // initialization. Setting the delegate twice also throws.
      this.busTaskExecutorProvider = new DelegateFactory<>();
      this.syncDepositsProvider = SyncModule_SyncDepositsFactory.create(syncModuleParam, provideSyncApiProvider, busTaskExecutorProvider, requireCurrentUserUseCaseProvider, provideDepositLocalDataSourceProvider, provideDepositAccountLocalDataSourceProvider, provideEtagRepositoryProvider, syncStatusModelProvider, defaultApiErrorHandlerProvider);
      this.paymentCardNetworkServiceProvider = PaymentCardDi_PaymentCardNetworkServiceFactory.create(paymentCardDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.provideCardDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCardDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, cardTableProvider, accountToCardTableProvider, provideCurrentTimeProvider));
      // Unlike most local data sources in this method, this one is memoized, so one payment card
      // source per session wraps the card DAO. The transfer and travel notice sources below follow
      // the same pattern.
      this.providePaymentCardLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideCardDaoProvider));
      this.provideTravelNoticeDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, travelNoticeTableProvider));
      this.provideTravelNoticeLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTravelNoticeDaoProvider));
      this.syncCardsProvider = SyncModule_SyncCardsFactory.create(syncModuleParam, syncStatusModelProvider, requireCurrentUserUseCaseProvider, paymentCardNetworkServiceProvider, providePaymentCardLocalDataSourceProvider, provideTravelNoticeLocalDataSourceProvider);
      this.provideTransferDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, transferTableProvider));
      this.provideTransferLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTransferDaoProvider));
      this.syncTransfersProvider = SyncModule_SyncTransfersFactory.create(syncModuleParam, provideSyncApiProvider, provideEtagRepositoryProvider, requireCurrentUserUseCaseProvider, provideTransferLocalDataSourceProvider, syncStatusModelProvider, busTaskExecutorProvider, defaultApiErrorHandlerProvider);
      this.syncTransferAccountsProvider = SyncModule_SyncTransferAccountsFactory.create(syncModuleParam, provideSyncApiProvider, busTaskExecutorProvider, requireCurrentUserUseCaseProvider, provideEtagRepositoryProvider, provideGripBusProvider, defaultApiErrorHandlerProvider);
      this.provideDeviceApiProvider = OperationModule_ProvideDeviceApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideDeviceProvider$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      this.providePushNotificationInfoProvider$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      // Device registration sync needs the memoized device provider and push notification info
      // provider from the two lines above, plus the token source and dispatcher.
      this.syncDeviceAndRegistrationUseCaseProvider = UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory.create(useCaseModuleParam, provideDeviceApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideDeviceProvider$application_productionComenityReleaseProvider, providePushNotificationInfoProvider$application_productionComenityReleaseProvider, provideCurrentTimeProvider, provideTokenLocalDataSourceProvider, provideDispatcherProvider);
      this.syncDeviceAndRegistrationProvider = SyncModule_SyncDeviceAndRegistrationFactory.create(syncModuleParam, syncDeviceAndRegistrationUseCaseProvider);
      this.provideDocumentApiProvider = OperationModule_ProvideDocumentApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideDocumentSettingsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, institutionDocumentSettingsTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider));
      this.provideDocumentSettingsLocalDataSourceProvider = DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory.create(documentDiParam, provideDocumentSettingsDaoProvider);
      this.syncInstitutionDocumentSettingsProvider = SyncModule_SyncInstitutionDocumentSettingsFactory.create(syncModuleParam, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      // The document disclosure manager must be assigned before both disclosure sync factories
      // below capture it. Those two syncs share this one session instance.
      this.documentDisclosureManagerProvider = DoubleCheck.provider(ManagerModule_DocumentDisclosureManagerFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.syncDocumentsDisclosureProvider = SyncModule_SyncDocumentsDisclosureFactory.create(syncModuleParam, provideDocumentApiProvider, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      this.syncDocumentDisclosureAcceptanceProvider = SyncModule_SyncDocumentDisclosureAcceptanceFactory.create(syncModuleParam, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, defaultApiErrorHandlerProvider);
      this.syncDocumentAccountSettingsProvider = SyncModule_SyncDocumentAccountSettingsFactory.create(syncModuleParam, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.providePaymentsConfigurationLocalDataSourceProvider = DoubleCheck.provider(ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.syncPaymentsConfigurationUseCaseProvider = UseCaseModule_SyncPaymentsConfigurationUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, defaultApiErrorHandlerProvider, providePaymentsConfigurationLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncPaymentsConfigurationProvider = SyncModule_SyncPaymentsConfigurationFactory.create(syncModuleParam, syncPaymentsConfigurationUseCaseProvider);
      this.fetchProvider = SyncModule_FetchFactory.create(syncModuleParam, provideSyncApiProvider, provideGripBusProvider, requirePrimaryInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, busTaskExecutorProvider, defaultApiErrorHandlerProvider);
      // appVersionProvider is a field of type Provider<AppVersionProvider>. It is memoized and
      // must precede the app version check on the next line.
      this.appVersionProvider = DoubleCheck.provider(GripLibMiscModule_AppVersionProviderFactory.create(gripLibMiscModuleParam, versionModelProvider));
      // The app version check and the institution sync both read the institution local data source
      // and buildLevelInstitutionProvider. Those fields are not assigned in this method, so they
      // must be set before it runs.
      this.checkAppVersionProvider = SyncModule_CheckAppVersionFactory.create(syncModuleParam, provideSyncApiProvider, appVersionProvider, institutionLocalDataSourceProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProvider);
      // getCurrentUserUseCaseProvider must be set before syncInstitutionProvider captures it on
      // the next line. Other syncs use requireCurrentUserUseCaseProvider instead.
      this.getCurrentUserUseCaseProvider = UserDi_GetCurrentUserUseCaseFactory.create(userDiParam, userLocalDataSourceProvider);
      this.syncInstitutionProvider = SyncModule_SyncInstitutionFactory.create(syncModuleParam, provideSyncApiProvider, institutionLocalDataSourceProvider, getCurrentUserUseCaseProvider, provideEtagRepositoryProvider, provideEulaManagerProvider, provideDeveloperOptionsManagerProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProvider);
      this.provideOnTasksCancelledListener$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnTasksCancelledListener$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      this.provideOnTasksCompletedListener$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      this.provideTaskManagerProvider = DoubleCheck.provider(OperationModule_ProvideTaskManagerFactory.create(operationModuleParam, provideOnTasksCancelledListener$application_productionComenityReleaseProvider, provideOnTasksCompletedListener$application_productionComenityReleaseProvider, provideDispatcherProvider));
      this.getRemoteConversationsUseCaseProvider = ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.provideConversationsAbilitiesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, conversationsAbilitiesTableProvider));
      this.conversationAbilitiesLocalDataSourceProvider = InstitutionDi_ConversationAbilitiesLocalDataSourceFactory.create(institutionDiParam, provideConversationsAbilitiesDaoProvider);
      this.syncConversationsAbilitiesProvider = SyncModule_SyncConversationsAbilitiesFactory.create(syncModuleParam, provideSyncApiProvider, conversationAbilitiesLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.provideExternalTransferAccountsApiProvider = OperationModule_ProvideExternalTransferAccountsApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
    }

    /*
     * Wires the providers for sync, account, deposit, institution, transfer, login,
     * conversation and dashboard dependencies.
     */
    private void initialize3(final AccountsModule accountsModule,
        final ActivityModule activityModule, final AlertsConfigurationModule alertsConfigurationModule,
        final BillPayModule billPayModule, final CardManagementModule cardManagementModule,
        final ConversationsIntegrationModule conversationsIntegrationModule,
        final DatabaseConfigurationModule databaseConfigurationModule,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        final DecoratorModule decoratorModule, final FragmentModule fragmentModule,
        final GripLibModule gripLibModule, final GripLibMiscModule gripLibMiscModule,
        final LibraryModule libraryModule, final ManagerModule managerModule,
        final SyncModule syncModule, final SyncLayerModule syncLayerModule,
        final UseCaseModule useCaseModule, final InstitutionModule institutionModule,
        final InstitutionLocationsModule institutionLocationsModule,
        final LoginModule loginModule, final OperationModule operationModule,
        final PasswordModule passwordModule, final MessageModule messageModule,
        final NavigationModule navigationModule, final AccountDi accountDi, final AchDi achDi,
        final AlertConfigDi alertConfigDi, final AuthDi authDi,
        final CardManagementDi cardManagementDi, final CoilDi coilDi,
        final DashboardDi dashboardDi, final DepositDi depositDi,
        final DeveloperOptionsDi developerOptionsDi, final DialogDi dialogDi,
        final DocumentDi documentDi, final EnsentaDi ensentaDi,
        final ExternalTransferAccountDi externalTransferAccountDi, final FsccDi fsccDi,
        final HighRiskDi highRiskDi, final InstitutionDi institutionDi,
        final InstitutionLinkDi institutionLinkDi, final MessageDi messageDi,
        final OrganizationDi organizationDi, final PayeeDi payeeDi, final PaymentDi paymentDi,
        final PaymentCardDi paymentCardDi, final RecoveryDi recoveryDi,
        final SettingsDi settingsDi, final TransactionDi transactionDi,
        final TwoFactorDi twoFactorDi, final UserDi userDi, final ZelleDi zelleDi,
        final SecurityModule securityModule, final ServiceModule serviceModule,
        final SettingsModule settingsModule, final SmallBusinessModule smallBusinessModule,
        final StartupModule startupModule, final TransferModule transferModule,
        final UtilModule utilModule, final UUID uuid) {
      // The DAO provider is assigned to its field inside the argument list. It is both stored for
      // later use and handed to the data source in one step. Both levels go through DoubleCheck,
      // so the data source and any other user of the field share one DAO instance per session
      // component.
      this.providePendingExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule, providePendingExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, pendingExternalTransferAccountTableProvider))));
      this.provideExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule, provideExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, externalTransferAccountTableProvider))));
      this.syncExternalTransferAccountsProvider = SyncModule_SyncExternalTransferAccountsFactory.create(syncModule, syncExternalTransferAccountsUseCaseProvider = UseCaseModule_SyncExternalTransferAccountsUseCaseFactory.create(useCaseModule, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider));
      this.achEntitlementsLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, achEntitlementsTableProvider));
      // Not memoized; each get() asks AchDi for a network service again.
      this.achNetworkServiceProvider = AchDi_AchNetworkServiceFactory.create(achDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The use case provider is assigned inline. It is built from the ACH data source and network
      // service set on the two lines above, so those must stay above.
      this.syncAchEntitlementsProvider = SyncModule_SyncAchEntitlementsFactory.create(syncModule, syncAchEntitlementsUseCaseProvider = AchDi_SyncAchEntitlementsUseCaseFactory.create(achDi, requireCurrentUserUseCaseProvider, achEntitlementsLocalDataSourceProvider, achNetworkServiceProvider));
      this.organizationNetworkServiceProvider = OrganizationDi_OrganizationNetworkServiceFactory.create(organizationDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.organizationSummaryLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, organizationSummaryTableProvider));
      this.synOrganizationSummaryProvider = SyncModule_SynOrganizationSummaryFactory.create(syncModule, getOrganizationSummaryUseCaseProvider = OrganizationDi_GetOrganizationSummaryUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, organizationSummaryLocalDataSourceProvider, requireCurrentUserUseCaseProvider));
      this.syncRunnerProvider = SyncModule_SyncRunnerFactory.create(syncModule, provideDispatcherProvider, syncDashboardProvider, syncAccountsProvider, syncAccountEntitlementsProvider, syncUserProvider, syncUserPreferencesProvider, syncTransactionsProvider, syncAlertsProvider, syncPayeesProvider, billPayFetchUseCaseProvider, syncMessagesProvider, syncPaymentsProvider, syncDepositsProvider, syncCardsProvider, syncTransfersProvider, syncTransferAccountsProvider, syncDeviceAndRegistrationProvider, syncInstitutionDocumentSettingsProvider, syncDocumentsDisclosureProvider, syncDocumentDisclosureAcceptanceProvider, syncDocumentAccountSettingsProvider, syncPaymentsConfigurationProvider, institutionLocalDataSourceProvider, fetchProvider, syncStatusModelProvider, checkAppVersionProvider, syncInstitutionProvider, provideSyncTimingCoordinatorProvider, provideGripBusProvider, getCurrentUserUseCaseProvider, provideTaskManagerProvider, getRemoteConversationsUseCaseProvider, syncConversationsAbilitiesProvider, syncExternalTransferAccountsProvider, syncAchEntitlementsProvider, synOrganizationSummaryProvider, provideDeveloperOptionsManagerProvider);
      // Like the other DAO-backed sources, the DAO is set inline and both levels are memoized.
      // This DAO also takes provideCurrentTimeProvider, unlike the DAOs built only from the
      // database manager and a table.
      this.provideTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule, provideTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, transferAccountTableProvider, provideCurrentTimeProvider))));
      this.taskEventDependenciesProvider = OperationModule_TaskEventDependenciesFactory.create(operationModule, accountLocalDataSourceProvider, provideDepositLocalDataSourceProvider, provideDepositAccountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, provideSyncTimingCoordinatorProvider, syncRunnerProvider, transactionLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, provideTransferLocalDataSourceProvider, requireCurrentUserUseCaseProvider, tagLocalDataSourceProvider, provideDeveloperOptionsManagerProvider);
      DelegateFactory.setDelegate(busTaskExecutorProvider, OperationModule_BusTaskExecutorFactory.create(operationModule, provideTaskApiProvider, provideGripBusProvider, defaultApiErrorHandlerProvider, taskEventDependenciesProvider));
      this.busCreateAccountUseCaseProvider = UseCaseModule_BusCreateAccountUseCaseFactory.create(useCaseModule, provideAccountApiProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideGripBusProvider, defaultApiErrorHandlerProvider, busTaskExecutorProvider);
      // Memoized, so every consumer in this session component shares one AccountModel and the same
      // busCreateAccountUseCase wiring.
      this.accountModelProvider = DoubleCheck.provider(AccountModel_Factory.create(provideGripBusProvider, busCreateAccountUseCaseProvider, provideTaskManagerProvider));
      this.getDepositAccountsUseCaseProvider = UseCaseModule_GetDepositAccountsUseCaseFactory.create(useCaseModule, provideDepositAccountApiProvider = OperationModule_ProvideDepositAccountApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideDispatcherProvider);
      this.createDisplayDepositAccountUseCaseProvider = UseCaseModule_CreateDisplayDepositAccountUseCaseFactory.create(useCaseModule, getAccountUseCaseProvider = AccountDi_GetAccountUseCaseFactory.create(accountDi, accountLocalDataSourceProvider));
      this.getInstitutionUseCaseProvider = InstitutionDi_GetInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.taskRepositoryProvider = DoubleCheck.provider(OperationModule_TaskRepositoryFactory.create(operationModule));
      this.taskEventFlowFactoryProvider = OperationModule_TaskEventFlowFactoryFactory.create(operationModule, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideTaskApiProvider, taskEventDependenciesProvider, taskRepositoryProvider);
      this.remoteDepositNetworkServiceProvider = DepositDi_RemoteDepositNetworkServiceFactory.create(depositDi, provideHttpClientProvider, defaultApiErrorHandlerProvider, taskEventFlowFactoryProvider, provideTaskManagerProvider);
      this.submitDepositUseCaseProvider = DepositDi_SubmitDepositUseCaseFactory.create(depositDi, getInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, remoteDepositNetworkServiceProvider);
      this.createRdcAccountsUseCaseProvider = UseCaseModule_CreateRdcAccountsUseCaseFactory.create(useCaseModule, provideDepositAccountApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideDispatcherProvider);
      this.depositModelProvider = DoubleCheck.provider(DepositModel_Factory.create(provideGripBusProvider, getDepositAccountsUseCaseProvider, createDisplayDepositAccountUseCaseProvider, submitDepositUseCaseProvider, createRdcAccountsUseCaseProvider, provideTaskManagerProvider, provideDispatcherProvider));
      this.institutionSearchUseCaseProvider = UseCaseModule_InstitutionSearchUseCaseFactory.create(useCaseModule, provideInstitutionApiProvider = OperationModule_ProvideInstitutionApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), defaultApiErrorHandlerProvider, provideDispatcherProvider, provideDeveloperOptionsManagerProvider);
      this.getInstitutionLocationsUseCaseProvider = UseCaseModule_GetInstitutionLocationsUseCaseFactory.create(useCaseModule, provideInstitutionApiProvider, requirePrimaryInstitutionUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.institutionModelProvider = DoubleCheck.provider(InstitutionModel_Factory.create(provideGripBusProvider, institutionSearchUseCaseProvider, getInstitutionLocationsUseCaseProvider, provideTaskManagerProvider));
      this.provideAggTransferApiProvider = OperationModule_ProvideAggTransferApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.initiateAggTransferUseCaseProvider = UseCaseModule_InitiateAggTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideAggTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.provideTransferApiProvider = OperationModule_ProvideTransferApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.initiateScheduledTransferUseCaseProvider = UseCaseModule_InitiateScheduledTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.deleteScheduledTransferUseCaseProvider = UseCaseModule_DeleteScheduledTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.editScheduledTransferUseCaseProvider = UseCaseModule_EditScheduledTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.selectTransferClassUseCaseProvider = UseCaseModule_SelectTransferClassUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.selectFromTransferAccountUseCaseProvider = UseCaseModule_SelectFromTransferAccountUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.selectToTransferInformationUseCaseProvider = UseCaseModule_SelectToTransferInformationUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.confirmAccountToAccountTransferUseCaseProvider = UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.transferModelProvider = DoubleCheck.provider(TransferModel_Factory.create(provideGripBusProvider, provideTaskManagerProvider, initiateAggTransferUseCaseProvider, initiateScheduledTransferUseCaseProvider, deleteScheduledTransferUseCaseProvider, editScheduledTransferUseCaseProvider, selectTransferClassUseCaseProvider, selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider, confirmAccountToAccountTransferUseCaseProvider));
      this.answerLoginQuestionsUseCaseProvider = UseCaseModule_AnswerLoginQuestionsUseCaseFactory.create(useCaseModule, provideVerificationApiProvider = OperationModule_ProvideVerificationApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // provideSignInApiProvider is assigned inline; only the login option use case reads it here.
      this.selectLoginOptionUseCaseProvider = UseCaseModule_SelectLoginOptionUseCaseFactory.create(useCaseModule, provideSignInApiProvider = OperationModule_ProvideSignInApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.verifiedUsernamePasswordUseCaseProvider = UseCaseModule_VerifiedUsernamePasswordUseCaseFactory.create(useCaseModule, provideVerificationApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.changePasscodeUseCaseProvider = UseCaseModule_ChangePasscodeUseCaseFactory.create(useCaseModule, userLocalDataSourceProvider, provideDispatcherProvider);
      this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(provideGripBusProvider, provideTaskManagerProvider, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider, verifiedUsernamePasswordUseCaseProvider, changePasscodeUseCaseProvider));
      this.databaseUpdatedBusEventModelProvider = DoubleCheck.provider(GripLibMiscModule_DatabaseUpdatedBusEventModelFactory.create(gripLibMiscModule, accountLocalDataSourceProvider, provideDepositLocalDataSourceProvider, institutionLocalDataSourceProvider, provideTransferLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, provideEulaManagerProvider, provideTaskManagerProvider, provideGripBusProvider));
      // The agent DAO is the only conversation DAO here built from two tables: agents and
      // conversation agent join times.
      this.provideAgentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAgentDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, agentTableProvider, conversationAgentJoinTimesTableProvider));
      this.provideAttachmentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAttachmentDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, attachmentTableProvider));
      this.provideChooseNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideChooseNounDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, chooseNounTableProvider));
      this.provideAutoReplyDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAutoReplyDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, autoReplyTableProvider));
      this.provideConversationsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationsDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, conversationsTableProvider));
      this.provideConversationMessagesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, conversationMessagesTableProvider));
      this.provideDeletionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDeletionDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, deletionTableProvider));
      // Built from two tables, forms and form submissions; the other conversation DAOs take one.
      this.provideAuthenticatedFormsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider));
      this.provideNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideNounDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, nounTableProvider));
      this.connectivityMonitorProvider = GripLibMiscModule_ConnectivityMonitorFactory.create(gripLibMiscModule, provideContext$application_productionComenityReleaseProvider);
      this.messageChangeProcessorProvider = SyncLayerModule_MessageChangeProcessorFactory.create(syncLayerModule, requireCurrentUserUseCaseProvider, provideMessageApiProvider, provideMessageLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.alertChangeProcessorProvider = SyncLayerModule_AlertChangeProcessorFactory.create(syncLayerModule, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider, provideAlertLocalDataSourceProvider);
      this.userPreferencesChangeProcessorProvider = SyncLayerModule_UserPreferencesChangeProcessorFactory.create(syncLayerModule, requireCurrentUserUseCaseProvider, provideUserApiProvider, provideUserPreferencesLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      // The sync layer is memoized, but the connectivity monitor and the three change processors
      // it takes are not. The instances it is built with on first get() are the ones it keeps for
      // this component's lifetime.
      this.syncLayerProvider = DoubleCheck.provider(SyncLayerModule_SyncLayerFactory.create(syncLayerModule, connectivityMonitorProvider, provideSchedulerProvider, provideDispatcherProvider, messageChangeProcessorProvider, alertChangeProcessorProvider, userPreferencesChangeProcessorProvider));
      // Memoized, giving one SyncUtil per session component, built from the local user id and the
      // context.
      this.syncUtilProvider = DoubleCheck.provider(LibraryModule_SyncUtilFactory.create(libraryModule, provideLocalUserId$application_productionComenityReleaseProvider, provideContext$application_productionComenityReleaseProvider));
      this.sendSyncServiceCommandUseCaseProvider = ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory.create(conversationsIntegrationModule);
      this.observePrimaryInstitutionUseCaseProvider = UseCaseModule_ObservePrimaryInstitutionUseCaseFactory.create(useCaseModule, institutionLocalDataSourceProvider);
      // Not memoized; each get() asks the conversations module for a Job again.
      this.cancellationJobProvider = ConversationsIntegrationModule_CancellationJobFactory.create(conversationsIntegrationModule);
      // appComponent.provideUserManagerProvider comes from the enclosing component, so the user
      // manager is shared with the parent rather than scoped to this session. The conversations
      // sync layer is memoized. It therefore keeps the single cancellation Job it received on its
      // first get(), even though cancellationJobProvider itself is not memoized.
      this.conversationsSyncLayerProvider = DoubleCheck.provider(ActivityModule_ConversationsSyncLayerFactory.create(activityModule, sendSyncServiceCommandUseCaseProvider, appComponent.provideUserManagerProvider, provideSchedulerProvider, provideLocalUserId$application_productionComenityReleaseProvider, observePrimaryInstitutionUseCaseProvider, cancellationJobProvider));
      this.dialogFragmentFactoryProvider = DialogDi_DialogFragmentFactoryFactory.create(dialogDi);
      this.provideApplication$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideApplication$application_productionComenityReleaseFactory.create(gripLibModule));
      // The three attachable use case providers on this and the next two lines are shared by the
      // payment, account and transaction noun view model factories.
      this.getAttachablesUseCaseProvider = ConversationsIntegrationModule_GetAttachablesUseCaseFactory.create(conversationsIntegrationModule);
      this.addAttachableUseCaseProvider = ConversationsIntegrationModule_AddAttachableUseCaseFactory.create(conversationsIntegrationModule);
      this.removeAttachableUseCaseProvider = ConversationsIntegrationModule_RemoveAttachableUseCaseFactory.create(conversationsIntegrationModule);
      this.observePayeePaymentsUseCaseProvider = UseCaseModule_ObservePayeePaymentsUseCaseFactory.create(useCaseModule, paymentLocalDataSourceProvider, accountLocalDataSourceProvider, payeeLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider);
      this.providePaymentNounViewModelFactoryProvider = MessageModule_ProvidePaymentNounViewModelFactoryFactory.create(messageModule, provideApplication$application_productionComenityReleaseProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePayeePaymentsUseCaseProvider, provideDispatcherProvider);
      this.getInstitutionsUseCaseProvider = InstitutionDi_GetInstitutionsUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.provideAccountNounSearchViewModelFactoryProvider = MessageModule_ProvideAccountNounSearchViewModelFactoryFactory.create(messageModule, provideApplication$application_productionComenityReleaseProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionsUseCaseProvider, syncStatusModelProvider, provideDispatcherProvider);
      this.observePagedTransactionQueryUseCaseProvider = TransactionDi_ObservePagedTransactionQueryUseCaseFactory.create(transactionDi, transactionLocalDataSourceProvider, accountLocalDataSourceProvider, tagLocalDataSourceProvider, provideDispatcherProvider);
      this.observeDoAccountsHaveTransactionsUseCaseProvider = TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory.create(transactionDi, transactionLocalDataSourceProvider);
      this.provideTransactionNounSearchViewModelFactoryProvider = MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory.create(messageModule, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePagedTransactionQueryUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncAccountsTransactionsUseCaseProvider, observeDoAccountsHaveTransactionsUseCaseProvider, provideDispatcherProvider);
      this.getTransactionUseCaseProvider = TransactionDi_GetTransactionUseCaseFactory.create(transactionDi, transactionLocalDataSourceProvider);
      this.getPartialPaymentUseCaseProvider = PaymentDi_GetPartialPaymentUseCaseFactory.create(paymentDi, paymentLocalDataSourceProvider);
      this.observeAllConversationsAbilitiesUseCaseProvider = UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory.create(useCaseModule, conversationAbilitiesLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      this.nounDetailsViewModelFactoryProvider = MessageModule_NounDetailsViewModelFactoryFactory.create(messageModule, provideNounDaoProvider, getTransactionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, observeAllConversationsAbilitiesUseCaseProvider, provideDispatcherProvider);
      this.bottomSheetDialogFragmentFactoryProvider = DialogDi_BottomSheetDialogFragmentFactoryFactory.create(dialogDi, providePaymentNounViewModelFactoryProvider, provideAccountNounSearchViewModelFactoryProvider, provideTransactionNounSearchViewModelFactoryProvider, nounDetailsViewModelFactoryProvider);
      this.provideIsTabletProvider = GripLibMiscModule_ProvideIsTabletFactory.create(gripLibMiscModule, provideContext$application_productionComenityReleaseProvider);
      this.observeUserDashboardConfigurationUseCaseProvider = DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory.create(dashboardDi, provideDashboardCardLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideIsTabletProvider, isUserOverAccountThresholdUseCaseProvider);
      this.buildTimeLibraryConfigurationProvider = DoubleCheck.provider(LibraryModule_BuildTimeLibraryConfigurationFactory.create(libraryModule));
      this.observeAccountInstitutionLinksUseCaseProvider = UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory.create(useCaseModule, provideInstitutionLinkLocalDataSourceProvider);
      this.observeAccountsViewStateUseCaseProvider = DashboardDi_ObserveAccountsViewStateUseCaseFactory.create(dashboardDi, observeEnabledDisplayAccountsUseCaseProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, buildTimeLibraryConfigurationProvider, provideDocumentSettingsLocalDataSourceProvider, observeAccountInstitutionLinksUseCaseProvider);
      this.observeDashboardHeaderViewStateUseCaseProvider = DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory.create(dashboardDi, observeUserDashboardConfigurationUseCaseProvider, observeAccountsViewStateUseCaseProvider, requireCurrentUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      // The card status repository is assigned inline and memoized. Every get() of the observe use
      // case then reads the same repository for this session component.
      this.observeCardsBeingUpdatedUseCaseProvider = PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory.create(paymentCardDi, paymentCardStatusRepositoryProvider = DoubleCheck.provider(PaymentCardDi_PaymentCardStatusRepositoryFactory.create(paymentCardDi)));
      this.observeCardManagementViewStateUseCaseProvider = DashboardDi_ObserveCardManagementViewStateUseCaseFactory.create(dashboardDi, providePaymentCardLocalDataSourceProvider, observeAccountsUseCaseProvider, observeCardsBeingUpdatedUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
    }

    /**
     * This is one step of a multi-step initialization. It reads many providers that it never
     * assigns, including provideSchedulerProvider, provideDispatcherProvider,
     * requireCurrentUserUseCaseProvider and defaultApiErrorHandlerProvider. Those must already be
     * set before this method runs. Every module is passed through even when this step does not use
     * it, so all initialize steps keep one parameter list.
     */
    private void initialize4(
        final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam,
        final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam,
        final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam,
        final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam,
        final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam,
        final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam,
        final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam,
        final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam,
        final LoginModule loginModuleParam,
        final OperationModule operationModuleParam,
        final PasswordModule passwordModuleParam,
        final MessageModule messageModuleParam,
        final NavigationModule navigationModuleParam,
        final AccountDi accountDiParam,
        final AchDi achDiParam,
        final AlertConfigDi alertConfigDiParam,
        final AuthDi authDiParam,
        final CardManagementDi cardManagementDiParam,
        final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam,
        final DepositDi depositDiParam,
        final DeveloperOptionsDi developerOptionsDiParam,
        final DialogDi dialogDiParam,
        final DocumentDi documentDiParam,
        final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam,
        final FsccDi fsccDiParam,
        final HighRiskDi highRiskDiParam,
        final InstitutionDi institutionDiParam,
        final InstitutionLinkDi institutionLinkDiParam,
        final MessageDi messageDiParam,
        final OrganizationDi organizationDiParam,
        final PayeeDi payeeDiParam,
        final PaymentDi paymentDiParam,
        final PaymentCardDi paymentCardDiParam,
        final RecoveryDi recoveryDiParam,
        final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam,
        final TwoFactorDi twoFactorDiParam,
        final UserDi userDiParam,
        final ZelleDi zelleDiParam,
        final SecurityModule securityModuleParam,
        final ServiceModule serviceModuleParam,
        final SettingsModule settingsModuleParam,
        final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam,
        final TransferModule transferModuleParam,
        final UtilModule utilModuleParam,
        final UUID uuid) {
      // Each Factory.create call stores the Provider references it is given, not their values. An
      // argument whose field is still null at this moment is captured as null. The failure only
      // surfaces later, on the first get() of the provider built here. For that reason every
      // provider on the right-hand side must be assigned on an earlier line or in an earlier
      // initialize step, and moving a line above one of its inputs silently breaks the graph.
      this.observeTransactionCardViewStateUseCaseProvider = DashboardDi_ObserveTransactionCardViewStateUseCaseFactory.create(dashboardDiParam, observeEnabledDisplayAccountsUseCaseProvider, transactionLocalDataSourceProvider, provideSchedulerProvider);
      this.observeDepositsCardViewStateUseCaseProvider = DashboardDi_ObserveDepositsCardViewStateUseCaseFactory.create(dashboardDiParam, provideDepositLocalDataSourceProvider, provideDepositAccountLocalDataSourceProvider, createDisplayDepositAccountUseCaseProvider);
      this.observePaymentCardViewStateUseCaseProvider = DashboardDi_ObservePaymentCardViewStateUseCaseFactory.create(dashboardDiParam, paymentLocalDataSourceProvider, payeeLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, provideSchedulerProvider);
      // This must come before the two institution link URL use cases below, which both capture it.
      this.accountNetworkServiceProvider = InstitutionLinkDi_AccountNetworkServiceFactory.create(institutionLinkDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // getInstitutionLinkUrlUseCaseProvider is shared by the plugin card view state, the
      // dashboard view model, the plugin card action view model, document routing, account
      // details, account settings and the add-account landing page. All of those must be created
      // after this line.
      this.getInstitutionLinkUrlUseCaseProvider = InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory.create(institutionLinkDiParam, requireCurrentUserUseCaseProvider, accountNetworkServiceProvider);
      this.observePluginFrameworkCardViewStateUseCaseProvider = DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory.create(dashboardDiParam, getInstitutionLinkUrlUseCaseProvider);
      // The four providers assigned from here on feed observeDashboardMessagesUseCaseProvider.
      // They must all be set before it is created.
      this.observeMessagesUseCaseProvider = ServiceModule_ObserveMessagesUseCaseFactory.create(serviceModuleParam, provideMessageLocalDataSourceProvider);
      // The conversations integration factories take only the module. Any dependencies those use
      // cases have are resolved inside ConversationsIntegrationModule, not from this component's
      // providers.
      this.getConversationsUseCaseProvider = ConversationsIntegrationModule_GetConversationsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.observeInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.syncInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Dashboard messages merge several sources: institution messages, alerts, conversations and
      // institution details. Each input must already be assigned. A null captured here would only
      // fail when the dashboard first asks for messages.
      this.observeDashboardMessagesUseCaseProvider = DashboardDi_ObserveDashboardMessagesUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, observeMessagesUseCaseProvider, provideAlertLocalDataSourceProvider, getConversationsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, syncInstitutionDetailsUseCaseProvider);
      this.observeTransfersCardViewStateUseCaseProvider = DashboardDi_ObserveTransfersCardViewStateUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideTransferLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, observeAccountsUseCaseProvider);
      // getDashboardAdUseCaseProvider must precede observeAdCardViewStateUseCaseProvider, which
      // wraps it.
      this.getDashboardAdUseCaseProvider = DashboardDi_GetDashboardAdUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.observeAdCardViewStateUseCaseProvider = DashboardDi_ObserveAdCardViewStateUseCaseFactory.create(dashboardDiParam, getDashboardAdUseCaseProvider, provideSchedulerProvider);
      // This combines every dashboard card view state assigned above, plus the user's dashboard
      // configuration, the primary institution and card management. It is 12 providers in total. A
      // new dashboard card's view-state provider has to be assigned before this line and added to
      // this argument list.
      this.observeDashboardListViewStateUseCaseProvider = DashboardDi_ObserveDashboardListViewStateUseCaseFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeCardManagementViewStateUseCaseProvider, observeTransactionCardViewStateUseCaseProvider, observeDepositsCardViewStateUseCaseProvider, observePaymentCardViewStateUseCaseProvider, observePluginFrameworkCardViewStateUseCaseProvider, observeDashboardMessagesUseCaseProvider, observeTransfersCardViewStateUseCaseProvider, observeAdCardViewStateUseCaseProvider, provideSchedulerProvider);
      // The same update use case is handed to both the dashboard view model factory and the
      // organize dashboard view model factory. Both depend on it being assigned here first.
      this.updateUserDashboardConfigurationUseCaseProvider = DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, provideDashboardCardLocalDataSourceProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      this.createNewConversationUseCaseProvider = ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.reportMarketingClickthroughUseCaseProvider = DashboardDi_ReportMarketingClickthroughUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.updateCardStatusUseCaseProvider = PaymentCardDi_UpdateCardStatusUseCaseFactory.create(paymentCardDiParam, requireCurrentUserUseCaseProvider, providePaymentCardLocalDataSourceProvider, paymentCardStatusRepositoryProvider, paymentCardNetworkServiceProvider);
      // The user manager comes from the app-level component rather than from this session. Profile
      // photo info therefore reads the shared user manager.
      this.profilePhotoInfoUseCaseProvider = UseCaseModule_ProfilePhotoInfoUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, appComponent.provideUserManagerProvider);
      // The dashboard view model factory depends on the list view state, the configuration update,
      // the new conversation, the clickthrough, the card status and the profile photo providers
      // assigned just above. Reordering any of them below this line leaves a null captured.
      this.dashboardViewModelFactoryProvider = DashboardDi_DashboardViewModelFactoryFactory.create(dashboardDiParam, observeDashboardHeaderViewStateUseCaseProvider, observeDashboardListViewStateUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, createNewConversationUseCaseProvider, reportMarketingClickthroughUseCaseProvider, updateCardStatusUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, observePrimaryInstitutionUseCaseProvider, profilePhotoInfoUseCaseProvider, provideDispatcherProvider);
      this.accountListUseCaseProvider = AccountDi_AccountListUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider, getInstitutionsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider, provideDeveloperOptionsManagerProvider);
      // The account menu reuses accountListUseCaseProvider, so the account list use case must be
      // assigned on the line before.
      this.accountMenuViewModelFactoryProvider = DashboardDi_AccountMenuViewModelFactoryFactory.create(dashboardDiParam, accountListUseCaseProvider, provideDispatcherProvider);
      this.cardManagementCardMenuViewModelFactoryProvider = DashboardDi_CardManagementCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.messageCardMenuViewModelFactoryProvider = DashboardDi_MessageCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.observeAvailableDashboardCardsUseCaseProvider = DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory.create(dashboardDiParam, provideDashboardCardLocalDataSourceProvider, isUserOverAccountThresholdUseCaseProvider);
      this.organizeDashboardViewModelFactoryProvider = DashboardDi_OrganizeDashboardViewModelFactoryFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, observeAvailableDashboardCardsUseCaseProvider, provideDispatcherProvider);
      this.pluginCardActionViewModelFactoryProvider = DashboardDi_PluginCardActionViewModelFactoryFactory.create(dashboardDiParam, getInstitutionLinkUrlUseCaseProvider, provideDispatcherProvider);
      // Wrapped in DoubleCheck, so this component hands out one AppThemeManager per context and
      // local user id pair captured at creation. The dark mode detector on the next line reads
      // this field after wrapping. Every detector therefore shares the cached manager instead of
      // building its own.
      this.provideAppThemeManagerProvider = DoubleCheck.provider(ActivityModule_ProvideAppThemeManagerFactory.create(activityModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      // The detector itself is not cached. Each get() builds a new detector, but all of them share
      // the single theme manager above.
      this.provideDarkModeDetectorProvider = ActivityModule_ProvideDarkModeDetectorFactory.create(activityModuleParam, provideContext$application_productionComenityReleaseProvider, provideAppThemeManagerProvider, provideDarkModeSettingManagerProvider);
      this.iconResolverProvider = DashboardDi_IconResolverFactory.create(dashboardDiParam);
      this.provideAdNavigatorProvider = ActivityModule_ProvideAdNavigatorFactory.create(activityModuleParam);
      this.provideDeepLinkNavigatorProvider = ActivityModule_ProvideDeepLinkNavigatorFactory.create(activityModuleParam);
      // The dashboard fragment factory takes 11 providers. Every one must be assigned before this
      // line, including the theme-dependent dark mode detector and the navigators just above.
      this.dashboardFragmentFactoryProvider = DashboardDi_DashboardFragmentFactoryFactory.create(dashboardDiParam, syncUtilProvider, dashboardViewModelFactoryProvider, accountMenuViewModelFactoryProvider, cardManagementCardMenuViewModelFactoryProvider, messageCardMenuViewModelFactoryProvider, organizeDashboardViewModelFactoryProvider, pluginCardActionViewModelFactoryProvider, provideDarkModeDetectorProvider, iconResolverProvider, provideAdNavigatorProvider, provideDeepLinkNavigatorProvider);
      // This reuses the same accountNetworkServiceProvider as
      // getInstitutionLinkUrlUseCaseProvider, so both link use cases go through one network
      // service provider.
      this.getInstitutionLinkUrlForAccountUseCaseProvider = InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory.create(institutionLinkDiParam, requireCurrentUserUseCaseProvider, accountNetworkServiceProvider);
      this.provideObserveDocumentSettingsDataUseCaseProvider = DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideObserveInstitutionDocumentSettingsUseCaseProvider = DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      // Document routing needs the disclosure manager, both document settings observers and both
      // institution link use cases. The two document settings providers are assigned on the lines
      // just above for that reason.
      this.documentRoutingViewModelFactoryProvider = DocumentDi_DocumentRoutingViewModelFactoryFactory.create(documentDiParam, provideDispatcherProvider, getAccountsUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, observeAccountInstitutionLinksUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, documentDisclosureManagerProvider, requireCurrentUserUseCaseProvider);
      this.updateAccountDocumentSettingsUseCaseProvider = UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.documentEnrollmentViewModelFactoryProvider = DocumentDi_DocumentEnrollmentViewModelFactoryFactory.create(documentDiParam, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, requireCurrentUserUseCaseProvider, observeAccountsUseCaseProvider, updateAccountDocumentSettingsUseCaseProvider, provideDispatcherProvider);
      this.getDocumentDisclosureUseCaseProvider = UseCaseModule_GetDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, documentDisclosureManagerProvider, provideDocumentSettingsLocalDataSourceProvider);
      // Accepting the disclosure and reading it go through the same
      // documentDisclosureManagerProvider. Both must be created from that one field for the two
      // use cases to work against the same manager provider.
      this.acceptDocumentDisclosureUseCaseProvider = UseCaseModule_AcceptDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, requireCurrentUserUseCaseProvider, documentDisclosureManagerProvider, provideDocumentApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.documentDisclosureViewModelFactoryProvider = DocumentDi_DocumentDisclosureViewModelFactoryFactory.create(documentDiParam, getDocumentDisclosureUseCaseProvider, acceptDocumentDisclosureUseCaseProvider, provideDispatcherProvider);
      // The document DAO is cached with DoubleCheck, so the whole session uses one DAO built from
      // the database manager and documentsTableProvider. documentsTableProvider must be non-null
      // here, or the DAO provider captures null.
      this.provideDocumentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDocumentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, documentsTableProvider));
      // The local data source is not cached, but every instance it builds receives the single
      // cached DAO.
      this.documentLocalDataSourceProvider = DocumentDi_DocumentLocalDataSourceFactory.create(documentDiParam, provideDocumentDaoProvider);
      this.observeDocumentsForAccountsByDateUseCaseProvider = DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory.create(documentDiParam, documentLocalDataSourceProvider);
      this.provideGetInstitutionDocumentSettingsProvider = DocumentDi_ProvideGetInstitutionDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideGetDocumentSettingsProvider = DocumentDi_ProvideGetDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      // The document network service must be assigned before both the refresh use case and the
      // download use case, which capture it.
      this.documentNetworkServiceProvider = DocumentDi_DocumentNetworkServiceFactory.create(documentDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.refreshDocumentsUseCaseProvider = UseCaseModule_RefreshDocumentsUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, documentLocalDataSourceProvider, documentNetworkServiceProvider);
      // The file cache is keyed by context and local user id. It is not wrapped in DoubleCheck
      // here, so this component does not cache it. Whether the download use case and the list view
      // model share one cache depends on the module method.
      this.documentFileCacheProvider = DocumentDi_DocumentFileCacheFactory.create(documentDiParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      this.downloadDocumentUseCaseProvider = DocumentDi_DownloadDocumentUseCaseFactory.create(documentDiParam, requireCurrentUserUseCaseProvider, documentNetworkServiceProvider, documentFileCacheProvider);
      // The document list view model factory pulls together the observe, settings, refresh and
      // download use cases, the file cache, the primary institution and accounts. Each of these
      // must be assigned above it.
      this.documentListViewModelFactoryProvider = DocumentDi_DocumentListViewModelFactoryFactory.create(documentDiParam, observeDocumentsForAccountsByDateUseCaseProvider, provideGetInstitutionDocumentSettingsProvider, provideGetDocumentSettingsProvider, refreshDocumentsUseCaseProvider, downloadDocumentUseCaseProvider, documentFileCacheProvider, requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, provideDispatcherProvider);
      // The document fragment factory combines the routing, enrollment, disclosure and list view
      // model factories. All four are assigned above.
      this.documentFragmentFactoryProvider = DocumentDi_DocumentFragmentFactoryFactory.create(documentDiParam, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);
      this.userProfileManagerProvider = GripLibModule_UserProfileManagerFactory.create(gripLibModuleParam);
      // Switching users reads the app-level user manager through appComponent. A session-level
      // provider would be tied to the user being switched away from.
      this.switchUserBottomSheetViewModelFactoryProvider = UserDi_SwitchUserBottomSheetViewModelFactoryFactory.create(userDiParam, userProfileManagerProvider, appComponent.provideUserManagerProvider, provideSchedulerProvider);
      this.updatePreferredNameUseCaseProvider = UseCaseModule_UpdatePreferredNameUseCaseFactory.create(useCaseModuleParam, provideUserApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, provideDispatcherProvider);
      this.editPreferredNameViewModelFactoryProvider = UserDi_EditPreferredNameViewModelFactoryFactory.create(userDiParam, updatePreferredNameUseCaseProvider, requireCurrentUserUseCaseProvider, provideDispatcherProvider);
      this.userFragmentFactoryProvider = UserDi_UserFragmentFactoryFactory.create(userDiParam, switchUserBottomSheetViewModelFactoryProvider, editPreferredNameViewModelFactoryProvider);
      // The account list view model reads the account and institution local data sources directly,
      // not through accountListUseCaseProvider.
      this.accountListViewModelFactoryProvider = AccountDi_AccountListViewModelFactoryFactory.create(accountDiParam, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, provideDispatcherProvider);
      this.searchAccountsUseCaseProvider = AccountDi_SearchAccountsUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getInstitutionsUseCaseProvider);
      this.observeAccountSyncStatusesUseCaseProvider = AccountDi_ObserveAccountSyncStatusesUseCaseFactory.create(accountDiParam, syncStatusModelProvider);
      this.observeAvailableAccountFilterOptionsUseCaseProvider = AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory.create(accountDiParam, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      this.accountSearchViewModelFactoryProvider = AccountDi_AccountSearchViewModelFactoryFactory.create(accountDiParam, searchAccountsUseCaseProvider, observeAccountSyncStatusesUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeAvailableAccountFilterOptionsUseCaseProvider, provideDispatcherProvider);
      // This provider observes a single account, unlike observeAccountsUseCaseProvider. The
      // enabled display account provider on the next line wraps it, so it must be assigned first.
      this.observeAccountUseCaseProvider = AccountsModule_ObserveAccountUseCaseFactory.create(accountsModuleParam, accountLocalDataSourceProvider);
      this.observeEnabledDisplayAccountUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountUseCaseFactory.create(accountDiParam, observeAccountUseCaseProvider);
      // Account details combine 11 sources, from entitlements and transfers to payment cards,
      // document settings, conversation abilities and sync status. Each field must be set by this
      // point.
      this.observeAccountDetailsUseCaseProvider = AccountDi_ObserveAccountDetailsUseCaseFactory.create(accountDiParam, observeEnabledDisplayAccountUseCaseProvider, getInstitutionsUseCaseProvider, accountEntitlementsLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideInstitutionLinkLocalDataSourceProvider, providePaymentCardLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, conversationAbilitiesLocalDataSourceProvider, syncStatusModelProvider);
      this.provideGetAccountNumberUseCaseProvider = UseCaseModule_ProvideGetAccountNumberUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.fsccPaymentNetworkServiceProvider = FsccDi_FsccPaymentNetworkServiceFactory.create(fsccDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // Cached with DoubleCheck, so the credit card details use case and the in-memory observer
      // both receive the same repository. Without the caching, details fetched by one would never
      // reach the other.
      this.inMemoryCreditCardDetailsRepositoryProvider = DoubleCheck.provider(FsccDi_InMemoryCreditCardDetailsRepositoryFactory.create(fsccDiParam));
      this.getCreditCardDetailsUseCaseProvider = FsccDi_GetCreditCardDetailsUseCaseFactory.create(fsccDiParam, fsccPaymentNetworkServiceProvider, requireCurrentUserUseCaseProvider, inMemoryCreditCardDetailsRepositoryProvider);
      this.observeInMemoryCCDetailsUseCaseProvider = FsccDi_ObserveInMemoryCCDetailsUseCaseFactory.create(fsccDiParam, inMemoryCreditCardDetailsRepositoryProvider);
      // The account details view model factory depends on the credit card providers just above. It
      // also depends on provideGripBusProvider, which is not assigned in this step.
      this.accountDetailsViewModelFactoryProvider = AccountDi_AccountDetailsViewModelFactoryFactory.create(accountDiParam, observeAccountDetailsUseCaseProvider, provideGetAccountNumberUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, getCreditCardDetailsUseCaseProvider, observeInMemoryCCDetailsUseCaseProvider, provideGripBusProvider, provideDispatcherProvider);
      this.provideGetAccountRewardsUseCaseProvider = UseCaseModule_ProvideGetAccountRewardsUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.accountRewardsViewModelFactoryProvider = AccountDi_AccountRewardsViewModelFactoryFactory.create(accountDiParam, provideGetAccountRewardsUseCaseProvider);
      this.getAccountSettingsUseCaseProvider = AccountDi_GetAccountSettingsUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, getInstitutionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, provideInstitutionLinkLocalDataSourceProvider, provideUserPreferencesLocalDataSourceProvider);
      // alertNetworkServiceProvider is read here but not assigned in this step. It must be set by
      // an earlier initialize step.
      this.getAllAlertsForAccountUseCaseProvider = AccountDi_GetAllAlertsForAccountUseCaseFactory.create(accountDiParam, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider);
      // The manage-alerts view state is built on the alerts use case from the line above.
      this.getAccountSettingsManageAlertsViewStateUseCaseProvider = AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
      this.updateAccountUseCaseProvider = AccountDi_UpdateAccountUseCaseFactory.create(accountDiParam, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, provideAccountApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // The account settings view model needs the settings, manage-alerts and update-account
      // providers. All three are assigned on the lines just above it.
      this.accountSettingsViewModelFactoryProvider = AccountDi_AccountSettingsViewModelFactoryFactory.create(accountDiParam, getAccountSettingsUseCaseProvider, getAccountSettingsManageAlertsViewStateUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, updateAccountUseCaseProvider, provideDispatcherProvider);
      // This primary institution getter is built here from institutionLocalDataSourceProvider. It
      // is separate from the require and observe variants used elsewhere.
      this.getPrimaryInstitutionUseCaseProvider = InstitutionDi_GetPrimaryInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      this.accountBalancesInformationViewModelFactoryProvider = AccountDi_AccountBalancesInformationViewModelFactoryFactory.create(accountDiParam, getAccountUseCaseProvider, getInstitutionUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.accountListReorderUseCaseProvider = AccountDi_AccountListReorderUseCaseFactory.create(accountDiParam, requireCurrentUserUseCaseProvider, provideAccountApiProvider, accountLocalDataSourceProvider, provideDispatcherProvider, defaultApiErrorHandlerProvider);
      // Reorder reuses accountListUseCaseProvider for the list and
      // accountListReorderUseCaseProvider to persist the new order. Both are assigned above.
      this.accountReorderViewModelFactoryProvider = AccountDi_AccountReorderViewModelFactoryFactory.create(accountDiParam, accountListUseCaseProvider, accountListReorderUseCaseProvider, provideDispatcherProvider);
      this.accountDualPaneViewModelFactoryProvider = AccountDi_AccountDualPaneViewModelFactoryFactory.create(accountDiParam);
      this.addAccountLandingPadeViewModelFactoryProvider = AccountDi_AddAccountLandingPadeViewModelFactoryFactory.create(accountDiParam, provideDispatcherProvider, getInstitutionLinkUrlUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
      this.accountSearchDualPaneViewModelFactoryProvider = AccountDi_AccountSearchDualPaneViewModelFactoryFactory.create(accountDiParam);
      // The account fragment factory combines the ten account view model factories plus
      // provideClockProvider. Any new account screen factory must be assigned before this line.
      this.fragmentFactoryProvider = AccountDi_FragmentFactoryFactory.create(accountDiParam, provideClockProvider, accountListViewModelFactoryProvider, accountSearchViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesInformationViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider, addAccountLandingPadeViewModelFactoryProvider, accountSearchDualPaneViewModelFactoryProvider);
      // Fetching more transactions writes through the transaction and tag local data sources and
      // reads transactionSyncModelProvider. The pager on the next line captures this provider, so
      // it must come first.
      this.syncMoreTransactionsUseCaseProvider = TransactionDi_SyncMoreTransactionsUseCaseFactory.create(transactionDiParam, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, requireCurrentUserUseCaseProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
      // The pager factory is not cached. Each get() builds a new pager factory over the same local
      // data sources.
      this.transactionListPagerFactoryProvider = TransactionDi_TransactionListPagerFactoryFactory.create(transactionDiParam, transactionLocalDataSourceProvider, syncMoreTransactionsUseCaseProvider, tagLocalDataSourceProvider, provideDispatcherProvider);
      this.observeTransactionListHeaderViewStateUseCaseProvider = TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, getInstitutionsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.observeTransactionListContentViewStateUseCaseProvider = TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideUserPreferencesLocalDataSourceProvider);
      this.transactionListViewModelFactoryProvider = TransactionDi_TransactionListViewModelFactoryFactory.create(transactionDiParam, transactionListPagerFactoryProvider, observeTransactionListHeaderViewStateUseCaseProvider, observeTransactionListContentViewStateUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncAccountsTransactionsUseCaseProvider, provideDispatcherProvider);
      // The base URL provider comes from OperationModule. It must be assigned before the
      // transaction details state use case, which takes it as its first dependency.
      this.provideBaseUrlProvider = OperationModule_ProvideBaseUrlFactory.create(operationModuleParam);
      this.observeTransactionDetailsStateUseCaseProvider = TransactionDi_ObserveTransactionDetailsStateUseCaseFactory.create(transactionDiParam, provideBaseUrlProvider, transactionLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionUseCaseProvider, observePrimaryInstitutionUseCaseProvider, conversationAbilitiesLocalDataSourceProvider, tagLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      // This transaction API is built from provideOkHttpClientProvider and the dispatcher. The
      // check image use case below reads it.
      this.provideTransactionApiProvider = OperationModule_ProvideTransactionApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // The transaction images cache is cached with DoubleCheck. Every
      // GetProviderCheckImagesUseCase built from this component therefore shares one image cache
      // for the session.
      this.transactionImagesCacheProvider = DoubleCheck.provider(TransactionDi_TransactionImagesCacheFactory.create(transactionDiParam));
      this.getProviderCheckImagesUseCaseProvider = TransactionDi_GetProviderCheckImagesUseCaseFactory.create(transactionDiParam, provideTransactionApiProvider, requireCurrentUserUseCaseProvider, transactionImagesCacheProvider, provideDispatcherProvider);
      // Editing a transaction uses busTaskExecutorProvider, unlike most use cases here, which take
      // provideDispatcherProvider.
      this.editTransactionUseCaseProvider = TransactionDi_EditTransactionUseCaseFactory.create(transactionDiParam, transactionNetworkServiceProvider, requireCurrentUserUseCaseProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, busTaskExecutorProvider);
      // The transaction details view model factory needs the details state, check images and edit
      // use cases assigned just above. It also needs isUserOverAccountThresholdUseCaseProvider
      // from an earlier step.
      this.transactionDetailsViewModelFactoryProvider = TransactionDi_TransactionDetailsViewModelFactoryFactory.create(transactionDiParam, observeTransactionDetailsStateUseCaseProvider, getProviderCheckImagesUseCaseProvider, editTransactionUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, provideDispatcherProvider);
    }

    /**
     * Only wires Provider objects: each create() call and each DoubleCheck.provider() wrap stores
     * the providers it is given, and no object is built until get() is first called. Order inside
     * the method is the rule to keep. A field passed as an argument is read at that moment, so it
     * must already hold its provider, whether assigned above in this method or before this method
     * runs. Moving an assignment below a line that passes it would hand that factory null, and the
     * failure would only appear on its first get().
     */
    private void initialize5(final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam, final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam, final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam, final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam, final LoginModule loginModuleParam,
        final OperationModule operationModuleParam, final PasswordModule passwordModuleParam,
        final MessageModule messageModuleParam, final NavigationModule navigationModuleParam,
        final AccountDi accountDiParam, final AchDi achDiParam, final AlertConfigDi alertConfigDiParam,
        final AuthDi authDiParam, final CardManagementDi cardManagementDiParam, final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam, final DepositDi depositDiParam,
        final DeveloperOptionsDi developerOptionsDiParam, final DialogDi dialogDiParam,
        final DocumentDi documentDiParam, final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam, final FsccDi fsccDiParam,
        final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam,
        final InstitutionLinkDi institutionLinkDiParam, final MessageDi messageDiParam,
        final OrganizationDi organizationDiParam, final PayeeDi payeeDiParam, final PaymentDi paymentDiParam,
        final PaymentCardDi paymentCardDiParam, final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam, final UserDi userDiParam,
        final ZelleDi zelleDiParam, final SecurityModule securityModuleParam,
        final ServiceModule serviceModuleParam, final SettingsModule settingsModuleParam,
        final SmallBusinessModule smallBusinessModuleParam, final StartupModule startupModuleParam,
        final TransferModule transferModuleParam, final UtilModule utilModuleParam, final UUID uuidParam) {
      // Takes only the module, so its place in the order matters only because the transaction
      // fragment factory reads this field later.
      this.transactionDuelPaneModelFactoryProvider = TransactionDi_TransactionDuelPaneModelFactoryFactory.create(transactionDiParam);
      // The field holds a GetTransactionTagsDataUseCase even though the factory is named for an
      // edit tags view state. The tag local data source provider must already be assigned when
      // this method starts.
      this.getEditTagsViewStateUseCaseProvider = TransactionDi_GetEditTagsViewStateUseCaseFactory.create(transactionDiParam, tagLocalDataSourceProvider);
      // Uses the tags data provider from the line above. The edit transaction and dispatcher
      // providers must already be assigned when this method starts.
      this.editTagsViewModelFactoryProvider = TransactionDi_EditTagsViewModelFactoryFactory.create(transactionDiParam, getEditTagsViewStateUseCaseProvider, editTransactionUseCaseProvider, provideDispatcherProvider);
      this.transactionCameraViewModelFactoryProvider = TransactionDi_TransactionCameraViewModelFactoryFactory.create(transactionDiParam, editTransactionUseCaseProvider, provideApplication$application_productionComenityReleaseProvider, provideDispatcherProvider);
      this.observeTransactionImagesUseCaseProvider = TransactionDi_ObserveTransactionImagesUseCaseFactory.create(transactionDiParam, provideBaseUrlProvider, transactionImagesCacheProvider, transactionLocalDataSourceProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      // Consumes the image observation use case assigned on the line above.
      this.transactionImagesViewModelFactoryProvider = TransactionDi_TransactionImagesViewModelFactoryFactory.create(transactionDiParam, provideDispatcherProvider, editTransactionUseCaseProvider, observeTransactionImagesUseCaseProvider);
      // Takes only the module; it only has to be assigned before the transaction fragment factory.
      this.transactionSearchDualPaneViewModelFactoryProvider = TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory.create(transactionDiParam);
      // Built from the token local data source and the time based passcode generator. It must be
      // assigned before the transaction fragment factory, which receives it.
      this.authenticatedGlideUrlFactoryProvider = LibraryModule_AuthenticatedGlideUrlFactoryFactory.create(libraryModuleParam, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      this.getTransactionNotesUseCaseProvider = TransactionDi_GetTransactionNotesUseCaseFactory.create(transactionDiParam, transactionLocalDataSourceProvider);
      // Needs the notes use case provider from the line above.
      this.editNotesViewModelFactoryProvider = TransactionDi_EditNotesViewModelFactoryFactory.create(transactionDiParam, getTransactionNotesUseCaseProvider, editTransactionUseCaseProvider, provideDispatcherProvider);
      this.observeAccountsAndTagsUseCaseProvider = TransactionDi_ObserveAccountsAndTagsUseCaseFactory.create(transactionDiParam, observeEnabledDisplayAccountsUseCaseProvider, tagLocalDataSourceProvider, institutionLocalDataSourceProvider);
      this.getNoSearchResultsInfoUseCaseProvider = TransactionDi_GetNoSearchResultsInfoUseCaseFactory.create(transactionDiParam, transactionLocalDataSourceProvider);
      // Needs the accounts-and-tags and no-search-results providers assigned just above. The paged
      // query, sync and threshold providers must already be assigned when this method starts.
      this.transactionSearchViewModelFactoryProvider = TransactionDi_TransactionSearchViewModelFactoryFactory.create(transactionDiParam, observePagedTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, syncMoreTransactionsUseCaseProvider, getNoSearchResultsInfoUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncAccountsTransactionsUseCaseProvider, provideDispatcherProvider);
      // Bundles every transaction view model factory assigned above, plus the list and details
      // view model factories and the developer options manager. Those three must already be
      // assigned when this method starts. Any new transaction view model factory has to be
      // assigned before this line for the fragment factory to receive it.
      this.fragmentFactoryProvider2 = TransactionDi_FragmentFactoryFactory.create(transactionDiParam, transactionListViewModelFactoryProvider, transactionDetailsViewModelFactoryProvider, transactionDuelPaneModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, provideDeveloperOptionsManagerProvider);
      this.getPayeeUseCaseProvider = PaymentDi_GetPayeeUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider);
      this.provideGetDateModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory.create(paymentDiParam, providePaymentsConfigurationLocalDataSourceProvider);
      // Uses the payee and date model configuration providers assigned on the two lines just
      // above. Its conversation, attachable, transaction, account and partial payment providers
      // must already be set when this method starts, because none is assigned here.
      this.askUsAboutThisNounViewModelFactoryProvider = DialogDi_AskUsAboutThisNounViewModelFactoryFactory.create(dialogDiParam, getConversationsUseCaseProvider, addAttachableUseCaseProvider, createNewConversationUseCaseProvider, getTransactionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, getPayeeUseCaseProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideDispatcherProvider, provideApplication$application_productionComenityReleaseProvider);
      // The dialog fragment factory is built from the view model factory provider assigned on the
      // line above, so it must stay below it.
      this.askUsAboutThisNounDialogFragmentFactoryProvider = DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory.create(dialogDiParam, askUsAboutThisNounViewModelFactoryProvider);
      this.routingNumberValidationUseCaseProvider = ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.createExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      // Uses the routing number validation and create use case providers from the two lines above.
      this.createExternalTransferAccountViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory.create(externalTransferAccountDiParam, routingNumberValidationUseCaseProvider, createExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      this.getPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider);
      // Needs the pending account use case provider from the line above.
      this.createExternalTransferAccountSuccessViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory.create(externalTransferAccountDiParam, getPendingExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      this.externalTransferAccountListUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider);
      // Needs the list use case provider from the line above, plus the clock provider.
      this.externalTransferAccountListViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory.create(externalTransferAccountDiParam, externalTransferAccountListUseCaseProvider, provideDispatcherProvider, provideClockProvider);
      this.getEitherPendingOrVerifiedExternalAccountUseCaseProvider = ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      this.getUnmaskedAccountNumberUseCaseProvider = ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory.create(externalTransferAccountDiParam, requireCurrentUserUseCaseProvider, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.verifyMicroDepositVerificationUseCaseProvider = ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      this.deleteLocalPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider);
      this.deleteExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideTransferLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.externalTransferAccountRenameUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory.create(externalTransferAccountDiParam, requireCurrentUserUseCaseProvider, provideExternalTransferAccountsApiProvider, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.initiateMicroDepositsUseCaseProvider = ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      // Takes eight providers assigned earlier in this method plus
      // observePrimaryInstitutionUseCaseProvider, syncUtilProvider, the dispatcher and the clock.
      // Those four must already be set when this method starts, because nothing in this method
      // assigns them.
      this.externalTransferAccountDetailsViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory.create(externalTransferAccountDiParam, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, getUnmaskedAccountNumberUseCaseProvider, verifyMicroDepositVerificationUseCaseProvider, deleteLocalPendingExternalTransferAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, deleteExternalTransferAccountUseCaseProvider, externalTransferAccountRenameUseCaseProvider, initiateMicroDepositsUseCaseProvider, syncUtilProvider, provideDispatcherProvider, provideClockProvider);
      // Reuses the pending-or-verified provider also given to the details view model factory.
      this.externalTransferAccountDetailsSuccessViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory.create(externalTransferAccountDiParam, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, provideDispatcherProvider);
      // Must come after all five external transfer account view model factories it bundles; each
      // is assigned above, so none of them reaches this factory as null.
      this.externalTransferAccountFragmentFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory.create(externalTransferAccountDiParam, createExternalTransferAccountViewModelFactoryProvider, createExternalTransferAccountSuccessViewModelFactoryProvider, externalTransferAccountListViewModelFactoryProvider, externalTransferAccountDetailsViewModelFactoryProvider, externalTransferAccountDetailsSuccessViewModelFactoryProvider);
      // Takes only the dialog module and no other provider, so any position in this method works.
      this.externalTransferAccountDialogFragmentFactoryProvider = DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory.create(dialogDiParam);
      // Built on the shared OkHttp client provider and the dispatcher provider. It must be
      // assigned before the authorization service below, which takes it as its first dependency.
      this.provideHighRiskApiProvider = OperationModule_ProvideHighRiskApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // The high risk authorization service is cached with DoubleCheck, so every view model
      // factory built from the provider below shares one service per session component. The
      // unwrapped providers around it keep no instance themselves; any caching comes from the
      // factories they wrap.
      this.highRiskAuthorizationServiceProvider = DoubleCheck.provider(LibraryModule_HighRiskAuthorizationServiceFactory.create(libraryModuleParam, provideHighRiskApiProvider, requireCurrentUserUseCaseProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideGripBusProvider, defaultApiErrorHandlerProvider));
      // Also takes getPrimaryInstitutionUseCaseProvider, while most providers in this method take
      // the require-primary-institution variant. Both providers must be assigned before this
      // method runs.
      this.internalHighRiskAuthorizationViewModelFactoryProvider = HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory.create(highRiskDiParam, highRiskAuthorizationServiceProvider, requireCurrentUserUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      // Must follow the view model factory on the line above.
      this.highRiskAuthorizationFragmentFactoryProvider = HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory.create(highRiskDiParam, internalHighRiskAuthorizationViewModelFactoryProvider);
      // The Zelle fragment factory reads this provider, so it must stay above that line.
      this.institutionBalanceSettingsDataProvider = InstitutionBalanceSettingsDataProvider_Factory.create(requirePrimaryInstitutionUseCaseProvider);
      // DoubleCheck caches the first EnrollmentStatusStorage it builds, so every get() on this
      // provider returns the same storage for the life of this session component. It takes the
      // application from the outer component and the local user id, so a new session component,
      // and only a new one, gets a new storage. The Zelle fragment factory below receives this
      // cached provider, so its reads and writes go to that same storage.
      this.enrollmentStatusStorageProvider = DoubleCheck.provider(ZelleDi_EnrollmentStatusStorageFactory.create(zelleDiParam, appComponent.applicationProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      // The Zelle fragment factory is cached with DoubleCheck, so the first get() fixes which
      // providers it was built from, and later get() calls return that one instance.
      // enrollmentStatusStorageProvider and institutionBalanceSettingsDataProvider are both
      // assigned just above; if either assignment moved below this line, null would be passed in
      // their place. AccountUtil_Factory.create() is called inline and not kept in a field, so
      // nothing else in this component shares that factory object.
      this.provideZelleFragmentFactoryProvider = DoubleCheck.provider(ZelleDi_ProvideZelleFragmentFactoryFactory.create(zelleDiParam, appComponent.applicationProvider, provideOkHttpClientProvider, provideBaseUrlProvider, provideDispatcherProvider, provideTokenLocalDataSourceProvider, userLocalDataSourceProvider, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, accountEntitlementsLocalDataSourceProvider, AccountUtil_Factory.create(), institutionLocalDataSourceProvider, institutionBalanceSettingsDataProvider, provideCurrentTimeProvider, provideLocalUserId$application_productionComenityReleaseProvider, syncUtilProvider, enrollmentStatusStorageProvider));
      this.provideEnsentaApiProvider = OperationModule_ProvideEnsentaApiFactory.create(operationModuleParam, provideOkHttpClientProvider);
      // The API service needs the base URL provider and the Ensenta API provider from the line
      // above; every Ensenta use case below goes through this service.
      this.provideEnsentaApiServiceProvider = EnsentaDi_ProvideEnsentaApiServiceFactory.create(ensentaDiParam, provideBaseUrlProvider, provideEnsentaApiProvider);
      this.provideGetDepositHistoryUseCaseProvider = EnsentaDi_ProvideGetDepositHistoryUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // The image loader is cached with DoubleCheck, so the Ensenta fragment factory and any later
      // get() calls share one loader per session component.
      this.provideImageLoaderProvider = DoubleCheck.provider(CoilDi_ProvideImageLoaderFactory.create(coilDiParam, provideApplication$application_productionComenityReleaseProvider, provideOkHttpClientProvider));
      this.provideGetAccountUseCaseProvider = EnsentaDi_ProvideGetAccountUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // Wraps the account use case provider from the line above, so the two lines cannot swap.
      this.provideGetDisplayAccountUseCaseProvider = EnsentaDi_ProvideGetDisplayAccountUseCaseFactory.create(ensentaDiParam, provideGetAccountUseCaseProvider, provideDispatcherProvider);
      this.provideCreateBatchUseCaseProvider = EnsentaDi_ProvideCreateBatchUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // The batch item id repository is cached with DoubleCheck, so the add-batch-item use cases
      // built from the provider below all use the same repository. The add-subsequent-check use
      // case also goes through that provider, so it uses the same repository too.
      this.provideBatchItemIdRepositoryProvider = DoubleCheck.provider(EnsentaDi_ProvideBatchItemIdRepositoryFactory.create(ensentaDiParam));
      this.provideAddBatchItemUseCaseProvider = EnsentaDi_ProvideAddBatchItemUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideBatchItemIdRepositoryProvider, provideDispatcherProvider);
      this.provideUpdateBatchItemUseCaseProvider = EnsentaDi_ProvideUpdateBatchItemUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      this.provideDeleteBatchItemUseCaseProvider = EnsentaDi_ProvideDeleteBatchItemUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider);
      this.provideGetBatchStatusUseCaseProvider = EnsentaDi_ProvideGetBatchStatusUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider);
      this.provideGetBatchItemStatusUseCaseProvider = EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider);
      // Composes three use case providers rather than the API service, so it must come after the
      // add-batch-item, batch-status and batch-item-status providers are assigned.
      this.provideAddSubsequentCheckUseCaseProvider = EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory.create(ensentaDiParam, provideAddBatchItemUseCaseProvider, provideGetBatchStatusUseCaseProvider, provideGetBatchItemStatusUseCaseProvider);
      this.provideSubmitBatchUseCaseProvider = EnsentaDi_ProvideSubmitBatchUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // Comes after every Ensenta use case provider and the image loader, because it takes all of
      // them.
      this.provideEnsentaFragmentFactoryProvider = EnsentaDi_ProvideEnsentaFragmentFactoryFactory.create(ensentaDiParam, provideGetDepositHistoryUseCaseProvider, provideImageLoaderProvider, provideGetDisplayAccountUseCaseProvider, provideCreateBatchUseCaseProvider, provideAddBatchItemUseCaseProvider, provideUpdateBatchItemUseCaseProvider, provideDeleteBatchItemUseCaseProvider, provideAddSubsequentCheckUseCaseProvider, provideSubmitBatchUseCaseProvider);
      // Takes the context and local user id providers, which must be assigned before this method
      // runs. The login data source below is built from it.
      this.hasSeparateBillPayManagerProvider = HasSeparateBillPayManager_Factory.create(provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      // Depends on the separate bill pay manager provider from the line above.
      this.billPayLoginLocalDataSourceProvider = PaymentDi_BillPayLoginLocalDataSourceFactory.create(paymentDiParam, hasSeparateBillPayManagerProvider);
      this.billPayConfigurationNetworkServiceProvider = PaymentDi_BillPayConfigurationNetworkServiceFactory.create(paymentDiParam, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      // Comes from UseCaseModule, not PaymentDi, but reads the bill pay configuration network
      // service assigned on the line above.
      this.getBillPayConfigurationUseCaseProvider = UseCaseModule_GetBillPayConfigurationUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, billPayConfigurationNetworkServiceProvider, provideDispatcherProvider);
      // Payment routing depends on the bill pay login data source and the bill pay configuration
      // use case. Those in turn depend on the separate bill pay manager and the configuration
      // network service, so all four must stay in this order.
      this.paymentRoutingUseCaseProvider = PaymentDi_PaymentRoutingUseCaseFactory.create(paymentDiParam, requirePrimaryInstitutionUseCaseProvider, payeeLocalDataSourceProvider, billPayLoginLocalDataSourceProvider, getBillPayConfigurationUseCaseProvider);
      this.paymentRoutingViewModelFactoryProvider = PaymentDi_PaymentRoutingViewModelFactoryFactory.create(paymentDiParam, paymentRoutingUseCaseProvider, provideDispatcherProvider);
      this.observePayeeDetailsViewStateUseCaseProvider = PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, institutionLocalDataSourceProvider);
      this.deletePayeeUseCaseProvider = PaymentDi_DeletePayeeUseCaseFactory.create(paymentDiParam, payeeRetrofitServiceProvider, payeeLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.payeeDetailsViewModelFactoryProvider = PaymentDi_PayeeDetailsViewModelFactoryFactory.create(paymentDiParam, observePayeeDetailsViewStateUseCaseProvider, deletePayeeUseCaseProvider, provideDispatcherProvider);
      this.observePayeeListViewStateUseCaseProvider = PaymentDi_ObservePayeeListViewStateUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      this.payeeListViewModelFactoryProvider = PaymentDi_PayeeListViewModelFactoryFactory.create(paymentDiParam, observePayeeListViewStateUseCaseProvider, provideDispatcherProvider);
      this.provideObservePayeeUseCaseProvider = PaymentDi_ProvideObservePayeeUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider);
      this.provideGetFundModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory.create(paymentDiParam, providePaymentsConfigurationLocalDataSourceProvider);
      this.provideGetManageRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory.create(paymentDiParam, providePaymentsConfigurationLocalDataSourceProvider);
      // Built on provideHttpClientProvider, while the bill pay configuration and enrollment
      // services are built on providePaymentApiProvider. Both providers must be assigned before
      // this method runs.
      this.paymentNetworkServiceProvider = PaymentDi_PaymentNetworkServiceFactory.create(paymentDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.getDeletePaymentUseCaseProvider = UseCaseModule_GetDeletePaymentUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider);
      this.getGetPaymentUseCaseProvider = UseCaseModule_GetGetPaymentUseCaseFactory.create(useCaseModuleParam, paymentLocalDataSourceProvider);
      // Reuses the date model configuration provider assigned earlier in this method for the
      // ask-us dialog, along with the fund model, recurring, delete and get payment providers
      // assigned above.
      this.providePaymentViewModelFactoryProvider = PaymentDi_ProvidePaymentViewModelFactoryFactory.create(paymentDiParam, provideDispatcherProvider, provideObservePayeeUseCaseProvider, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideGetFundModelPaymentsConfigurationUseCaseProvider, provideGetManageRecurringPaymentsConfigurationUseCaseProvider, getDeletePaymentUseCaseProvider, getGetPaymentUseCaseProvider);
      this.paymentsUnableToEnrollViewModelFactoryProvider = PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory.create(paymentDiParam, createNewConversationUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.billPayEnrollmentNetworkServiceProvider = PaymentDi_BillPayEnrollmentNetworkServiceFactory.create(paymentDiParam, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      // Reads the enrollment network service assigned on the line above, and feeds the enrollment
      // view model factory on the next line.
      this.postBillPayEnrollmentUseCaseProvider = UseCaseModule_PostBillPayEnrollmentUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, billPayEnrollmentNetworkServiceProvider, provideDispatcherProvider);
      this.paymentEnrollmentViewModelFactoryProvider = PaymentDi_PaymentEnrollmentViewModelFactoryFactory.create(paymentDiParam, postBillPayEnrollmentUseCaseProvider, syncUtilProvider);
      // Bundles the six payment view model factories assigned above, so it must stay after all of
      // them.
      this.paymentFragmentFactoryProvider = PaymentDi_PaymentFragmentFactoryFactory.create(paymentDiParam, paymentRoutingViewModelFactoryProvider, payeeDetailsViewModelFactoryProvider, payeeListViewModelFactoryProvider, providePaymentViewModelFactoryProvider, paymentsUnableToEnrollViewModelFactoryProvider, paymentEnrollmentViewModelFactoryProvider,
          () -> paymentDiParam.billPayLoginViewModelFactory(this.provideBillPaySignInUseCaseProvider.get(), billPayLoginLocalDataSourceProvider.get(), provideDispatcherProvider.get()));
      this.observeAlertDetailsViewStateUseCaseProvider = MessageDi_ObserveAlertDetailsViewStateUseCaseFactory.create(messageDiParam, provideAlertLocalDataSourceProvider);
      this.markAlertAsReadUseCaseProvider = MessageDi_MarkAlertAsReadUseCaseFactory.create(messageDiParam, provideAlertLocalDataSourceProvider, provideCurrentTimeProvider);
      this.deleteAlertsUseCaseProvider = MessageDi_DeleteAlertsUseCaseFactory.create(messageDiParam, provideAlertLocalDataSourceProvider);
      // Uses the observe, mark-read and delete alert providers assigned on the three lines above.
      this.provideAlertDetailsViewModelFactoryProvider = MessageDi_ProvideAlertDetailsViewModelFactoryFactory.create(messageDiParam, observeAlertDetailsViewStateUseCaseProvider, markAlertAsReadUseCaseProvider, deleteAlertsUseCaseProvider, provideDispatcherProvider);
      this.observeMessageDetailsUseCaseProvider = MessageDi_ObserveMessageDetailsUseCaseFactory.create(messageDiParam, provideMessageLocalDataSourceProvider);
      this.updateMessageReadStatusUseCaseProvider = MessageDi_UpdateMessageReadStatusUseCaseFactory.create(messageDiParam, provideMessageLocalDataSourceProvider, provideCurrentTimeProvider);
      this.deleteMessagesUseCaseProvider = MessageDi_DeleteMessagesUseCaseFactory.create(messageDiParam, provideMessageLocalDataSourceProvider);
      // Uses the observe, update and delete message providers assigned on the three lines above.
      this.provideMessageDetailsViewModelFactoryProvider = MessageDi_ProvideMessageDetailsViewModelFactoryFactory.create(messageDiParam, observeMessageDetailsUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteMessagesUseCaseProvider, provideDispatcherProvider);
      this.getJoinedAgentsUseCaseProvider = ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Uses the joined agents provider from the line above.
      this.provideWelnemexMobileConversationDetailsViewModelFactoryProvider = MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory.create(messageDiParam, getJoinedAgentsUseCaseProvider);
      // The conversations provider must already be assigned when this method starts.
      this.observeMessageListItemsUseCaseProvider = MessageDi_ObserveMessageListItemsUseCaseFactory.create(messageDiParam, getConversationsUseCaseProvider, provideMessageLocalDataSourceProvider, provideAlertLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      this.markConversationAsReadUseCaseProvider = ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.archiveConversationUseCaseProvider = ConversationsIntegrationModule_ArchiveConversationUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Takes only the module, like the other conversations module providers in this group, so its
      // position depends only on coming before its two users below.
      this.screenRegistryProvider = ConversationsIntegrationModule_ScreenRegistryFactory.create(conversationsIntegrationModuleParam);
      // Reuses the mark-read, update-status and delete providers that the alert and message
      // details factories also received. Sharing a provider object does not by itself share
      // instances, because none of these providers is wrapped in DoubleCheck. The screen registry
      // provider assigned just above is passed here and to the message fragment factory.
      this.messageListViewModelFactoryProvider = MessageDi_MessageListViewModelFactoryFactory.create(messageDiParam, observeMessageListItemsUseCaseProvider, createNewConversationUseCaseProvider, markConversationAsReadUseCaseProvider, markAlertAsReadUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteAlertsUseCaseProvider, deleteMessagesUseCaseProvider, archiveConversationUseCaseProvider, screenRegistryProvider, provideDispatcherProvider);
      this.provideMessageDualPaneViewModelFactoryProvider = MessageDi_ProvideMessageDualPaneViewModelFactoryFactory.create(messageDiParam, createNewConversationUseCaseProvider);
      // The institution details sync and observe providers must already be assigned when this
      // method starts.
      this.startAConversationViewModelFactoryProvider = MessageDi_StartAConversationViewModelFactoryFactory.create(messageDiParam, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider);
      // Last in the message group because it takes the alert details, message details,
      // conversation details, message list, dual pane and start-a-conversation factories built
      // above. It also takes base URL, OkHttp, dark mode, deep link and screen registry providers.
      this.provideMessageFragmentFactoryProvider = MessageDi_ProvideMessageFragmentFactoryFactory.create(messageDiParam, provideAlertDetailsViewModelFactoryProvider, provideMessageDetailsViewModelFactoryProvider, provideWelnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, provideMessageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, provideBaseUrlProvider, provideOkHttpClientProvider, provideDarkModeDetectorProvider, provideDeepLinkNavigatorProvider, screenRegistryProvider);
    }

    // Wires the settings, two-factor, organization and payee providers of the user session.
    private void initialize6(final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam, final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam, final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam, final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam,
        final LoginModule loginModuleParam, final OperationModule operationModuleParam,
        final PasswordModule passwordModuleParam, final MessageModule messageModuleParam,
        final NavigationModule navigationModuleParam, final AccountDi accountDiParam,
        final AchDi achDiParam, final AlertConfigDi alertConfigDiParam,
        final AuthDi authDiParam, final CardManagementDi cardManagementDiParam,
        final CoilDi coilDiParam, final DashboardDi dashboardDiParam,
        final DepositDi depositDiParam, final DeveloperOptionsDi developerOptionsDiParam,
        final DialogDi dialogDiParam, final DocumentDi documentDiParam,
        final EnsentaDi ensentaDiParam, final ExternalTransferAccountDi externalTransferAccountDiParam,
        final FsccDi fsccDiParam, final HighRiskDi highRiskDiParam,
        final InstitutionDi institutionDiParam, final InstitutionLinkDi institutionLinkDiParam,
        final MessageDi messageDiParam, final OrganizationDi organizationDiParam,
        final PayeeDi payeeDiParam, final PaymentDi paymentDiParam,
        final PaymentCardDi paymentCardDiParam, final RecoveryDi recoveryDiParam,
        final SettingsDi settingsDiParam, final TransactionDi transactionDiParam,
        final TwoFactorDi twoFactorDiParam, final UserDi userDiParam, final ZelleDi zelleDiParam,
        final SecurityModule securityModuleParam, final ServiceModule serviceModuleParam,
        final SettingsModule settingsModuleParam, final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam, final TransferModule transferModuleParam,
        final UtilModule utilModuleParam, final UUID localUserIdParam) {
      // Order in this method matters. Each create() call receives the value a Provider field holds
      // at that moment, so a field has to be assigned above any line that passes it. Assigning it
      // later does not reach a factory that already captured null. This line has no DoubleCheck,
      // so every get() calls into the UtilModule factory again instead of reusing a cached
      // manager.
      this.pushNotificationManagerProvider = UtilModule_PushNotificationManagerFactory.create(utilModuleParam, oneSignalPushNotificationManagerProvider);
      this.userRepositoryProvider = DoubleCheck.provider(LibraryModule_UserRepositoryFactory.create(libraryModuleParam, appComponent.provideUserManagerProvider));
      // Captures eleven providers. Only userRepositoryProvider is set in this method; the rest
      // must already be assigned before initialize6 runs, or this factory holds null for them.
      this.observeSettingsListViewStateUseCaseProvider = SettingsDi_ObserveSettingsListViewStateUseCaseFactory.create(settingsDiParam, provideLocalUserId$application_productionComenityReleaseProvider, userRepositoryProvider, institutionLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, documentDisclosureManagerProvider, provideDarkModeSettingManagerProvider, provideAppThemeManagerProvider, provideDeveloperOptionsManagerProvider, requireCurrentUserUseCaseProvider);
      this.provideLogFileUtilProvider = DoubleCheck.provider(ActivityModule_ProvideLogFileUtilFactory.create(activityModuleParam, appComponent.applicationProvider));
      // Chain whose order cannot change: log util (354), then diagnostic data source, then
      // diagnostic report (356), then feedback (357), then the settings list view model (358).
      this.diagnosticLocalDataSourceProvider = SettingsModule_DiagnosticLocalDataSourceFactory.create(settingsModuleParam, provideLogFileUtilProvider);
      this.getDiagnosticReportUseCaseProvider = ServiceModule_GetDiagnosticReportUseCaseFactory.create(serviceModuleParam, requirePrimaryInstitutionUseCaseProvider, diagnosticLocalDataSourceProvider);
      this.getGetFeedbackUseCaseProvider = ServiceModule_GetGetFeedbackUseCaseFactory.create(serviceModuleParam, getDiagnosticReportUseCaseProvider, createNewConversationUseCaseProvider, addAttachableUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      this.settingsListViewModelFactoryProvider = SettingsDi_SettingsListViewModelFactoryFactory.create(settingsDiParam, observeSettingsListViewStateUseCaseProvider, getGetFeedbackUseCaseProvider, provideDarkModeSettingManagerProvider, getInstitutionLinkUrlUseCaseProvider, provideDispatcherProvider);
      this.observeUserAgreementListViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory.create(settingsDiParam, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, observePrimaryInstitutionUseCaseProvider);
      this.userAgreementListViewModelFactoryProvider = SettingsDi_UserAgreementListViewModelFactoryFactory.create(settingsDiParam, observeUserAgreementListViewStateUseCaseProvider, provideDispatcherProvider);
      this.observeUserAgreementViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementViewStateUseCaseFactory.create(settingsDiParam, provideDispatcherProvider, provideEulaManagerProvider, documentDisclosureManagerProvider);
      this.userAgreementViewModelFactoryProvider = SettingsDi_UserAgreementViewModelFactoryFactory.create(settingsDiParam, observeUserAgreementViewStateUseCaseProvider);
      // Not scoped. The device state use case (364) and the delete use case (365) each get their
      // own DeviceNetworkService instance when they call get().
      this.deviceNetworkServiceProvider = SettingsDi_DeviceNetworkServiceFactory.create(settingsDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.devicesViewStateUseCaseProvider = SettingsDi_DevicesViewStateUseCaseFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, deviceNetworkServiceProvider, provideDeviceProvider$application_productionComenityReleaseProvider);
      this.deleteDeviceUseCaseProvider = SettingsDi_DeleteDeviceUseCaseFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, deviceNetworkServiceProvider);
      this.devicesViewModelFactoryProvider = SettingsDi_DevicesViewModelFactoryFactory.create(settingsDiParam, devicesViewStateUseCaseProvider, deleteDeviceUseCaseProvider, provideDispatcherProvider);
      this.appVersionProvider2 = SettingsDi_AppVersionFactory.create(settingsDiParam, provideContext$application_productionComenityReleaseProvider);
      this.versionInfoViewModelFactoryProvider = SettingsDi_VersionInfoViewModelFactoryFactory.create(settingsDiParam, appVersionProvider2, provideDeveloperOptionsManagerProvider);
      // The password API takes provideOkHttpClientProvider. The device, username, two-factor and
      // profile services take provideHttpClientProvider instead.
      this.providePasswordApiProvider = OperationModule_ProvidePasswordApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // One unscoped password network service provider feeds three use cases (rules, validation,
      // change). Each get() yields a separate service instance.
      this.passwordNetworkServiceProvider = SettingsDi_PasswordNetworkServiceFactory.create(settingsDiParam, providePasswordApiProvider, defaultApiErrorHandlerProvider);
      this.getPasswordRulesUseCaseProvider = SettingsDi_GetPasswordRulesUseCaseFactory.create(settingsDiParam, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.validatePasswordUseCaseProvider = SettingsDi_ValidatePasswordUseCaseFactory.create(settingsDiParam, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.changePasswordUseCaseProvider = SettingsDi_ChangePasswordUseCaseFactory.create(settingsDiParam, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.provideSmartLockUtilProvider = SecurityModule_ProvideSmartLockUtilFactory.create(securityModuleParam, provideContext$application_productionComenityReleaseProvider);
      this.settingsChangePasswordViewModelFactoryProvider = SettingsDi_SettingsChangePasswordViewModelFactoryFactory.create(settingsDiParam, getPasswordRulesUseCaseProvider, validatePasswordUseCaseProvider, changePasswordUseCaseProvider, appComponent.provideUserManagerProvider, provideSmartLockUtilProvider, provideDispatcherProvider);
      this.usernameNetworkServiceProvider = SettingsDi_UsernameNetworkServiceFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.changeUsernameUseCaseProvider = SettingsDi_ChangeUsernameUseCaseFactory.create(settingsDiParam, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.validateUsernameUseCaseProvider = SettingsDi_ValidateUsernameUseCaseFactory.create(settingsDiParam, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.getUsernameRulesUseCaseProvider = SettingsDi_GetUsernameRulesUseCaseFactory.create(settingsDiParam, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.settingsChangeUsernameViewModelFactoryProvider = SettingsDi_SettingsChangeUsernameViewModelFactoryFactory.create(settingsDiParam, changeUsernameUseCaseProvider, validateUsernameUseCaseProvider, getUsernameRulesUseCaseProvider, provideDispatcherProvider, appComponent.provideUserManagerProvider);
      // PasscodeManager is built from the context and this session's local user id. It is
      // unscoped, so every get() makes a new manager for the same user id.
      this.passcodeManagerProvider = PasscodeManager_Factory.create(provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      // The passcode repository wraps the passcode manager. The same provider goes both to
      // passcode verification (383) and to the settings fragment factory (439).
      this.userAuthRepositoryProvider = AuthDi_UserAuthRepositoryFactory.create(authDiParam, passcodeManagerProvider);
      this.verifyPasscodeUseCaseProvider = AuthDi_VerifyPasscodeUseCaseFactory.create(authDiParam, requireCurrentUserUseCaseProvider, userAuthRepositoryProvider, provideDispatcherProvider);
      // changePasscodeUseCaseProvider is not set in this method and must be assigned before
      // initialize6 runs.
      this.changePasscodeViewModelFactoryProvider = SettingsDi_ChangePasscodeViewModelFactoryFactory.create(settingsDiParam, verifyPasscodeUseCaseProvider, userAuthRepositoryProvider, changePasscodeUseCaseProvider, provideDispatcherProvider);
      // Scoped per session and keyed by the local user id. The security list state (386) and the
      // security view model (390) therefore read the same preferences manager instance.
      this.provideSecurityPreferencesManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSecurityPreferencesManagerFactory.create(activityModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.observeSecurityListViewStateUseCaseProvider = SettingsDi_ObserveSecurityListViewStateUseCaseFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, provideSecurityPreferencesManagerProvider, provideSchedulerProvider);
      // Unscoped two-factor network service. Every enrollment, delete, default, send and
      // verification use case below captures this same provider.
      this.twoFactorNetworkServiceProvider = TwoFactorDi_TwoFactorNetworkServiceFactory.create(twoFactorDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.twoFactorRepositoryProvider = DoubleCheck.provider(TwoFactorDi_TwoFactorRepositoryFactory.create(twoFactorDiParam));
      this.getEnrollmentsUseCaseProvider = TwoFactorDi_GetEnrollmentsUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.settingsSecurityViewModelFactoryProvider = SettingsDi_SettingsSecurityViewModelFactoryFactory.create(settingsDiParam, observeSecurityListViewStateUseCaseProvider, getEnrollmentsUseCaseProvider, provideSecurityPreferencesManagerProvider);
      // getAccountSettingsUseCaseProvider must be assigned before initialize6 runs.
      this.getInstitutionAccountsSettingsUseCaseProvider = SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory.create(settingsDiParam, institutionLocalDataSourceProvider, getAccountSettingsUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
      this.updateRunningBalanceEnabledUseCaseProvider = UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory.create(useCaseModuleParam, provideUserPreferencesLocalDataSourceProvider);
      // Scoped, so the session holds one removal use case. It takes the institution, account,
      // transaction and tag data sources, and all four must be set before this line runs.
      this.provideRemoveInstitutionAndAssociatedInformationUseCaseProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory.create(databaseConfigurationModuleParam, institutionLocalDataSourceProvider, accountLocalDataSourceProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider));
      this.getInstitutionDeleteUseCaseProvider = UseCaseModule_GetInstitutionDeleteUseCaseFactory.create(useCaseModuleParam, provideRemoveInstitutionAndAssociatedInformationUseCaseProvider, requireCurrentUserUseCaseProvider, provideInstitutionApiProvider, defaultApiErrorHandlerProvider);
      // searchAccountsUseCaseProvider and observeAvailableAccountFilterOptionsUseCaseProvider are
      // captured here and must be set before initialize6 runs.
      this.institutionAccountSettingsViewModelV2FactoryProvider = SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory.create(settingsDiParam, getInstitutionAccountsSettingsUseCaseProvider, updateRunningBalanceEnabledUseCaseProvider, getInstitutionDeleteUseCaseProvider, searchAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeAvailableAccountFilterOptionsUseCaseProvider, provideDispatcherProvider);
      this.provideBiometricUtilProvider = SecurityModule_ProvideBiometricUtilFactory.create(securityModuleParam, provideContext$application_productionComenityReleaseProvider);
      this.inAppBiometricAuthManagerProvider = AuthDi_InAppBiometricAuthManagerFactory.create(authDiParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      // One profile network service provider serves profile, photo, email, address and phone
      // updates, and the phone number lookup.
      this.userProfileNetworkServiceProvider = UserDi_UserProfileNetworkServiceFactory.create(userDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.updateUserProfileUseCaseProvider = UserDi_UpdateUserProfileUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.settingsAggregationUserProfileViewModelFactoryProvider = SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, updateUserProfileUseCaseProvider, profilePhotoInfoUseCaseProvider, provideDispatcherProvider);
      // Unlike the other profile updates, the photo update also takes provideCurrentTimeProvider.
      this.updateUserProfilePhotoUseCaseProvider = UserDi_UpdateUserProfilePhotoUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideCurrentTimeProvider, provideDispatcherProvider);
      this.cropUserProfilePhotoViewModelFactoryProvider = SettingsDi_CropUserProfilePhotoViewModelFactoryFactory.create(settingsDiParam, updateUserProfilePhotoUseCaseProvider);
      this.updateUserEmailUseCaseProvider = UserDi_UpdateUserEmailUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editEmailViewModelFactoryProvider = SettingsDi_EditEmailViewModelFactoryFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, updateUserEmailUseCaseProvider, provideDispatcherProvider);
      this.twoFactorDeleteEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.twoFactorDeleteSymantecCredentialUseCaseProvider = TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.updateDefaultEnrollmentUseCaseProvider = TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.settingsTwoFactorMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory.create(settingsDiParam, twoFactorRepositoryProvider, twoFactorDeleteEnrollmentUseCaseProvider, twoFactorDeleteSymantecCredentialUseCaseProvider, updateDefaultEnrollmentUseCaseProvider);
      this.enqueueMessageUseCaseProvider = ConversationsIntegrationModule_EnqueueMessageUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.updateUserAddressUseCaseProvider = UserDi_UpdateUserAddressUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editAddressViewModelFactoryProvider = SettingsDi_EditAddressViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, createNewConversationUseCaseProvider, enqueueMessageUseCaseProvider, updateUserAddressUseCaseProvider, provideDispatcherProvider);
      this.updateUserPhoneNumbersUseCaseProvider = UserDi_UpdateUserPhoneNumbersUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editPhoneViewModelFactoryProvider = SettingsDi_EditPhoneViewModelFactoryFactory.create(settingsDiParam, updateUserPhoneNumbersUseCaseProvider);
      this.settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.enrollAuthyUseCaseProvider = TwoFactorDi_EnrollAuthyUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory.create(settingsDiParam, enrollAuthyUseCaseProvider);
      this.getUserPhoneNumbersUseCaseProvider = UserDi_GetUserPhoneNumbersUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      // Read by the core profile view model (419) and the organization user overview (447). It
      // must be assigned before both.
      this.observeOrganizationSummaryUseCaseProvider = OrganizationDi_ObserveOrganizationSummaryUseCaseFactory.create(organizationDiParam, organizationSummaryLocalDataSourceProvider);
      this.settingsCoreUserProfileViewModelFactoryProvider = SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getUserPhoneNumbersUseCaseProvider, observeOrganizationSummaryUseCaseProvider, profilePhotoInfoUseCaseProvider, provideDispatcherProvider);
      this.enrollEmailAuthUseCaseProvider = TwoFactorDi_EnrollEmailAuthUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorEmailEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, provideDispatcherProvider);
      this.settingsDualPaneViewModelFactoryProvider = SettingsDi_SettingsDualPaneViewModelFactoryFactory.create(settingsDiParam);
      this.enrollmentExternalAppUseCaseProvider = TwoFactorDi_EnrollmentExternalAppUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorExternalAppNicknameViewModelFactoryProvider = SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory.create(settingsDiParam, enrollmentExternalAppUseCaseProvider);
      this.enrollPhoneAuthUseCaseProvider = TwoFactorDi_EnrollPhoneAuthUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, enrollPhoneAuthUseCaseProvider, provideDispatcherProvider);
      this.sendTwoFactorAuthMethodUseCaseProvider = TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider = SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory.create(settingsDiParam, sendTwoFactorAuthMethodUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.updateEulaAcceptanceProvider = LibraryModule_UpdateEulaAcceptanceFactory.create(libraryModuleParam, provideUserAgreementApiProvider, requireCurrentUserUseCaseProvider, provideEulaManagerProvider, provideTaskManagerProvider);
      // Scoped and built from the local user id, so sign-in processing in this session always gets
      // the same listener.
      this.provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory.create(gripLibModuleParam, provideLocalUserId$application_productionComenityReleaseProvider));
      this.signInSuccessProcessorProvider = DoubleCheck.provider(LibraryModule_SignInSuccessProcessorFactory.create(libraryModuleParam, institutionLocalDataSourceProvider, userLocalDataSourceProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideEulaManagerProvider, updateEulaAcceptanceProvider, syncUtilProvider, syncRunnerProvider, provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider));
      this.settingsTwoFactorVerificationUseCaseProvider = TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, signInSuccessProcessorProvider, provideDispatcherProvider);
      this.settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider = SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory.create(settingsDiParam, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.settingsTwoFactorVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory.create(settingsDiParam, appComponent.applicationProvider, sendTwoFactorAuthMethodUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.twoFactorSymantecEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorSymantecAddTokenUseCaseProvider = TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, twoFactorSymantecAddTokenUseCaseProvider, provideDispatcherProvider);
      this.settingsTwoFactorSymantecVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      // Captures 35 providers. Every one of them must be assigned above this line or before
      // initialize6 runs, because a null captured here stays null inside the fragment factory.
      this.settingsFragmentFactoryProvider = SettingsDi_SettingsFragmentFactoryFactory.create(settingsDiParam, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasscodeViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionAccountSettingsViewModelV2FactoryProvider, provideSmartLockUtilProvider, provideBiometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider, settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider, accountSettingsViewModelFactoryProvider,
          () -> settingsDiParam.settingsTwoFactorFidoEnrollmentViewModelFactory(twoFactorNetworkServiceProvider.get(), signInSuccessProcessorProvider.get(), twoFactorRepositoryProvider.get(), provideDispatcherProvider.get()));
      // All four organization use cases share organizationNetworkServiceProvider, which must be
      // set before this method runs.
      this.getOrganizationUserAccountsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountsUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationAccountListViewModelFactoryProvider = OrganizationDi_OrganizationAccountListViewModelFactoryFactory.create(organizationDiParam, getOrganizationUserAccountsUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUsersUseCaseProvider = OrganizationDi_GetOrganizationUsersUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationUserListViewModelFactoryProvider = OrganizationDi_OrganizationUserListViewModelFactoryFactory.create(organizationDiParam, getOrganizationUsersUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUserEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.getOrganizationUserAccountEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      // The entitlements factory needs both entitlement use cases (444, 445) assigned first.
      this.entitlementsViewModelProvider = OrganizationDi_EntitlementsViewModelFactory.create(organizationDiParam, getOrganizationUserEntitlementsUseCaseProvider, getOrganizationUserAccountEntitlementsUseCaseProvider);
      this.userOverviewViewModelFactoryProvider = OrganizationDi_UserOverviewViewModelFactoryFactory.create(organizationDiParam, observeOrganizationSummaryUseCaseProvider, provideDispatcherProvider);
      this.organizationUserDualPaneViewModelFactoryProvider = OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory.create(organizationDiParam);
      this.organizationFragmentFactoryProvider = OrganizationDi_OrganizationFragmentFactoryFactory.create(organizationDiParam, organizationAccountListViewModelFactoryProvider, organizationUserListViewModelFactoryProvider, entitlementsViewModelProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
      // payeeLocalDataSourceProvider and payeeRetrofitServiceProvider must be set before
      // initialize6 runs.
      this.payeeCreationUseCaseProvider = PayeeDi_PayeeCreationUseCaseFactory.create(payeeDiParam, requireCurrentUserUseCaseProvider, payeeLocalDataSourceProvider, payeeRetrofitServiceProvider);
    }

    /**
     * Wires one batch of session providers. The order of the assignments is the contract. Every
     * provider passed to a create call must already be assigned, either earlier in this method or
     * before this method runs. Reordering lines can therefore break the graph even though
     * everything still compiles.
     */
    private void initialize7(final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam, final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam, final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam, final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam,
        final LoginModule loginModuleParam, final OperationModule operationModuleParam,
        final PasswordModule passwordModuleParam, final MessageModule messageModuleParam,
        final NavigationModule navigationModuleParam, final AccountDi accountDiParam,
        final AchDi achDiParam, final AlertConfigDi alertConfigDiParam, final AuthDi authDiParam,
        final CardManagementDi cardManagementDiParam, final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam, final DepositDi depositDiParam,
        final DeveloperOptionsDi developerOptionsDiParam, final DialogDi dialogDiParam,
        final DocumentDi documentDiParam, final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam, final FsccDi fsccDiParam,
        final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam,
        final InstitutionLinkDi institutionLinkDiParam, final MessageDi messageDiParam,
        final OrganizationDi organizationDiParam, final PayeeDi payeeDiParam,
        final PaymentDi paymentDiParam, final PaymentCardDi paymentCardDiParam,
        final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam,
        final UserDi userDiParam, final ZelleDi zelleDiParam,
        final SecurityModule securityModuleParam, final ServiceModule serviceModuleParam,
        final SettingsModule settingsModuleParam, final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam, final TransferModule transferModuleParam,
        final UtilModule utilModuleParam, final UUID userSessionUUIDParam) {

      // Both payee view-model factories are assigned before 348 reads them. Keep the payee
      // fragment factory below them.
      this.payeeCreationPayeeInfoViewModelFactoryProvider = PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory.create(payeeDiParam, this.routingNumberValidationUseCaseProvider, this.payeeCreationUseCaseProvider, this.provideDispatcherProvider);
      this.payeeSelectionViewModelFactoryProvider = PayeeDi_PayeeSelectionViewModelFactoryFactory.create(payeeDiParam, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.payeeFragmentFactoryProvider = PayeeDi_PayeeFragmentFactoryFactory.create(payeeDiParam, this.payeeCreationPayeeInfoViewModelFactoryProvider, this.payeeSelectionViewModelFactoryProvider);
      // The alert API is built on the shared OkHttp client provider. It must come before 350,
      // which wraps it in the alert config service together with the default API error handler.
      this.provideAlertConfigApiProvider = OperationModule_ProvideAlertConfigApiFactory.create(operationModuleParam, this.provideOkHttpClientProvider);
      this.provideAlertConfigApiServiceProvider = AlertConfigDi_ProvideAlertConfigApiServiceFactory.create(alertConfigDiParam, this.provideAlertConfigApiProvider, this.defaultApiErrorHandlerProvider);
      // Only the account alert data source needs the current user. The user alert data source on
      // 359 is built from the API service alone.
      this.provideAvailableAccountAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory.create(alertConfigDiParam, this.provideAlertConfigApiServiceProvider, this.requireCurrentUserUseCaseProvider);
      // DoubleCheck caches the account alert repository for this session. As a result, 353, 354,
      // 355 and 357 all hold the same repository instance. Without the wrapper, each of those use
      // cases would get its own repository on every get().
      this.provideAccountAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideAccountAlertRepositoryFactory.create(alertConfigDiParam, this.provideAvailableAccountAlertsDataSourceProvider));
      this.provideGetAvailableAccountAlertCategoriesUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      this.provideGetAvailableAccountAlertsForCategoryUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      this.provideGetAccountAlertUseCaseProvider = AlertConfigDi_ProvideGetAccountAlertUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      // The contact-info use case depends only on the current user, not on either alert
      // repository, so it can sit anywhere before 364.
      this.provideGetCurrentUserContactInfoUseCaseProvider = AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory.create(alertConfigDiParam, this.requireCurrentUserUseCaseProvider);
      this.provideUpdateAccountAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      // Built here because the alert fragment factory on 364 needs it. Its only ordering
      // constraint is to come after the account local data source and before 364.
      this.getAccountNameUseCaseProvider = AccountDi_GetAccountNameUseCaseFactory.create(accountDiParam, this.accountLocalDataSourceProvider);
      this.provideAvailableUserAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory.create(alertConfigDiParam, this.provideAlertConfigApiServiceProvider);
      // Cached like 352. The three user-alert use cases on 361 to 363 share this single repository
      // instance, and each also takes requireCurrentUser.
      this.provideUserAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideUserAlertRepositoryFactory.create(alertConfigDiParam, this.provideAvailableUserAlertsDataSourceProvider));
      this.provideGetUserAlertsUseCaseProvider = AlertConfigDi_ProvideGetUserAlertsUseCaseFactory.create(alertConfigDiParam, this.provideUserAlertRepositoryProvider, this.requireCurrentUserUseCaseProvider);
      this.provideGetUserAlertUseCaseProvider = AlertConfigDi_ProvideGetUserAlertUseCaseFactory.create(alertConfigDiParam, this.provideUserAlertRepositoryProvider, this.requireCurrentUserUseCaseProvider);
      this.provideUpdateUserAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory.create(alertConfigDiParam, this.provideUserAlertRepositoryProvider, this.requireCurrentUserUseCaseProvider);
      // This is the last step of the alert chain and takes eleven providers by position: icon
      // resolver, the three account-alert getters, contact info, account-alert update, account
      // name, the two user-alert getters, user-alert update and dispatcher. It must stay below 349
      // to 363. Arguments of matching type swapped in this list would still compile.
      this.provideAlertConfigFragmentFactoryProvider = AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory.create(alertConfigDiParam, this.iconResolverProvider, this.provideGetAvailableAccountAlertCategoriesUseCaseProvider, this.provideGetAvailableAccountAlertsForCategoryUseCaseProvider, this.provideGetAccountAlertUseCaseProvider, this.provideGetCurrentUserContactInfoUseCaseProvider, this.provideUpdateAccountAlertConfigUseCaseProvider, this.getAccountNameUseCaseProvider, this.provideGetUserAlertsUseCaseProvider, this.provideGetUserAlertUseCaseProvider, this.provideUpdateUserAlertConfigUseCaseProvider, this.provideDispatcherProvider);
      // This edit-payee use case and the accounts use case on 366 must be assigned before 367
      // passes them to the edit-payee view-model factory.
      this.editPayeeUseCaseProvider = PayeeDi_EditPayeeUseCaseFactory.create(payeeDiParam, this.requireCurrentUserUseCaseProvider, this.payeeLocalDataSourceProvider, this.payeeRetrofitServiceProvider);
      this.observePaymentFromAccountsUseCaseProvider = PaymentDi_ObservePaymentFromAccountsUseCaseFactory.create(paymentDiParam, this.accountLocalDataSourceProvider);
      // The user manager comes from the app-wide graph through appComponent, not from this
      // session. The high-risk authorization service passed here is the same provider the ACH
      // initiate factory receives on 419.
      this.provideEditPayeeViewModelFactoryProvider = BillPayModule_ProvideEditPayeeViewModelFactoryFactory.create(billPayModuleParam, this.getPayeeUseCaseProvider, this.editPayeeUseCaseProvider, this.deletePayeeUseCaseProvider, this.highRiskAuthorizationServiceProvider, this.appComponent.provideUserManagerProvider, this.observePrimaryInstitutionUseCaseProvider, this.observePaymentFromAccountsUseCaseProvider, this.routingNumberValidationUseCaseProvider, this.provideDispatcherProvider);
      this.editPayeeFragmentFactoryProvider = PayeeDi_EditPayeeFragmentFactoryFactory.create(payeeDiParam, this.provideEditPayeeViewModelFactoryProvider, this.provideGripBusProvider);
      // Assigned before the sign-in view-model factory on 383, which takes it as its first
      // argument.
      this.observeNullablePrimaryInstitutionUseCaseProvider = InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory.create(institutionDiParam, this.institutionLocalDataSourceProvider);
      // EulaDataStore is built by its own factory with no module instance. It is not cached, so
      // every get() on this provider yields a new store.
      this.eulaDataStoreProvider = EulaDataStore_Factory.create(this.provideEulaManagerProvider, this.provideSchedulerProvider);
      this.toastUtilProvider = UtilModule_ToastUtilFactory.create(utilModuleParam);
      // The sign-in, enrollment and recovery services are each cached per session. All three share
      // the token local data source, task manager and sign-in success processor. Their argument
      // orders differ: recovery takes the token source last. Match each create call against its
      // own signature rather than copying from a neighbour.
      this.signInServiceProvider = DoubleCheck.provider(LibraryModule_SignInServiceFactory.create(libraryModuleParam, this.provideSignInApiProvider, this.provideTokenLocalDataSourceProvider, this.provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider, this.provideTaskManagerProvider, this.signInSuccessProcessorProvider));
      // The enrollment and recovery APIs on 373 and 375 take the dispatcher as well as the OkHttp
      // client, unlike the alert API on 349.
      this.provideEnrollmentApiProvider = OperationModule_ProvideEnrollmentApiFactory.create(operationModuleParam, this.provideOkHttpClientProvider, this.provideDispatcherProvider);
      this.userEnrollmentServiceProvider = DoubleCheck.provider(LibraryModule_UserEnrollmentServiceFactory.create(libraryModuleParam, this.provideEnrollmentApiProvider, this.provideTokenLocalDataSourceProvider, this.defaultApiErrorHandlerProvider, this.provideTaskManagerProvider, this.signInSuccessProcessorProvider));
      this.provideRecoveryApiProvider = OperationModule_ProvideRecoveryApiFactory.create(operationModuleParam, this.provideOkHttpClientProvider, this.provideDispatcherProvider);
      this.userRecoveryServiceProvider = DoubleCheck.provider(LibraryModule_UserRecoveryServiceFactory.create(libraryModuleParam, this.provideRecoveryApiProvider, this.defaultApiErrorHandlerProvider, this.provideTaskManagerProvider, this.signInSuccessProcessorProvider, this.provideTokenLocalDataSourceProvider));
      // The connectivity manager provider is not cached. Only the online status model built from
      // it on 378 is held once per session.
      this.provideConnectivityManager$application_productionComenityReleaseProvider = GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory.create(gripLibModuleParam, this.provideContext$application_productionComenityReleaseProvider);
      this.onlineStatusModelProvider = DoubleCheck.provider(OnlineStatusModel_Factory.create(this.provideConnectivityManager$application_productionComenityReleaseProvider));
      // The flow task executor must be assigned before 380, which passes it into
      // CreateAccountUseCase.
      this.flowTaskExecutorProvider = OperationModule_FlowTaskExecutorFactory.create(operationModuleParam, this.provideTaskApiProvider, this.provideTaskManagerProvider, this.taskEventDependenciesProvider, this.defaultApiErrorHandlerProvider);
      this.createAccountUseCaseProvider = UseCaseModule_CreateAccountUseCaseFactory.create(useCaseModuleParam, this.provideAccountApiProvider, this.requireCurrentUserUseCaseProvider, this.requirePrimaryInstitutionUseCaseProvider, this.defaultApiErrorHandlerProvider, this.flowTaskExecutorProvider);
      // The bill-pay sign-in use case wraps CreateAccountUseCase. The add-institution use case on
      // 429 wraps the same provider. Because 380 is not cached, each gets its own
      // CreateAccountUseCase instance when resolved.
      this.provideBillPaySignInUseCaseProvider = UseCaseModule_ProvideBillPaySignInUseCaseFactory.create(useCaseModuleParam, this.createAccountUseCaseProvider);
      // Cached and built from the app-wide application provider. The sign-in factory on 383,
      // recovery on 384, external-auth enrollment on 392 and two-factor verification on 394 all
      // therefore share one manager instance.
      this.provideNuDetectManagerProvider = DoubleCheck.provider(LoginModule_ProvideNuDetectManagerFactory.create(loginModuleParam, this.appComponent.applicationProvider));
      // Thirty providers matched by position. Everything it reads from this method (369 to 382)
      // must stay above it. PermissionUtil_Factory.create() is built inline and not stored in a
      // field, so no other binding shares it.
      this.signInViewModelFactoryProvider = LoginModule_SignInViewModelFactoryFactory.create(loginModuleParam, this.observeNullablePrimaryInstitutionUseCaseProvider, this.eulaDataStoreProvider, this.userRepositoryProvider, this.getCurrentUserUseCaseProvider, this.syncUtilProvider, this.provideSchedulerProvider, this.provideDeviceProvider$application_productionComenityReleaseProvider, this.provideGripBusProvider, this.toastUtilProvider, this.signInServiceProvider, this.userEnrollmentServiceProvider, this.userRecoveryServiceProvider, this.provideEulaManagerProvider, this.updateEulaAcceptanceProvider, this.appComponent.applicationProvider, this.onlineStatusModelProvider, PermissionUtil_Factory.create(), this.passcodeManagerProvider, this.provideBiometricUtilProvider, this.inAppBiometricAuthManagerProvider, this.hasSeparateBillPayManagerProvider, this.provideBillPaySignInUseCaseProvider, this.answerLoginQuestionsUseCaseProvider, this.selectLoginOptionUseCaseProvider, this.getDiagnosticReportUseCaseProvider, this.provideSmartLockUtilProvider, this.provideNuDetectManagerProvider, this.getEnrollmentsUseCaseProvider, this.sendTwoFactorAuthMethodUseCaseProvider, this.provideDispatcherProvider);
      // Recovery reuses the sign-in view-model factory provider and the shared NuDetect manager,
      // so it must follow 382 and 383.
      this.recoveryFragmentFactoryProvider = RecoveryDi_RecoveryFragmentFactoryFactory.create(recoveryDiParam, this.signInViewModelFactoryProvider, this.provideNuDetectManagerProvider);
      this.enrollEmailViewModelFactoryProvider = TwoFactorDi_EnrollEmailViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.enrollEmailAuthUseCaseProvider, this.provideDispatcherProvider);
      this.enrollPhoneViewModelFactoryProvider = TwoFactorDi_EnrollPhoneViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.enrollPhoneAuthUseCaseProvider, this.provideDispatcherProvider);
      this.enrollPhoneDeliveryMethodViewModelFactoryProvider = TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory.create(twoFactorDiParam, this.sendTwoFactorAuthMethodUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      // The intro factory needs only the enrollments use case, and the Authy enrollment factory on
      // 389 only the primary institution and dispatcher. Unlike their neighbours, neither takes an
      // enrollment use case.
      this.introViewModelFactoryProvider = TwoFactorDi_IntroViewModelFactoryFactory.create(twoFactorDiParam, this.getEnrollmentsUseCaseProvider);
      this.enrollAuthyViewModelFactoryProvider = TwoFactorDi_EnrollAuthyViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.authyDeliveryMethodsViewModelFactoryProvider = TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.enrollAuthyUseCaseProvider, this.provideDispatcherProvider);
      // This code-verification use case is built once here and read by both 392 and 394. It must
      // precede both.
      this.signInTwoFactorCodeVerificationUseCaseProvider = TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory.create(twoFactorDiParam, this.twoFactorNetworkServiceProvider, this.provideDispatcherProvider, this.signInSuccessProcessorProvider);
      this.externalAuthEnrollmentViewModelFactoryProvider = TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.signInTwoFactorCodeVerificationUseCaseProvider, this.twoFactorRepositoryProvider, this.provideNuDetectManagerProvider, this.provideDispatcherProvider);
      this.setupMethodsViewModelFactoryProvider = TwoFactorDi_SetupMethodsViewModelFactoryFactory.create(twoFactorDiParam, this.enrollmentExternalAppUseCaseProvider);
      this.twoFactorVerificationViewModelFactoryProvider = TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory.create(twoFactorDiParam, this.appComponent.applicationProvider, this.sendTwoFactorAuthMethodUseCaseProvider, this.signInTwoFactorCodeVerificationUseCaseProvider, this.twoFactorRepositoryProvider, this.provideNuDetectManagerProvider);
      this.enrolledAuthMethodsModelFactoryProvider = TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.twoFactorRepositoryProvider, this.provideDispatcherProvider);
      this.twoFactorSymantecEnrollmentModelFactoryProvider = TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.twoFactorSymantecEnrollmentUseCaseProvider, this.provideDispatcherProvider);
      // Takes the eleven two-factor view-model factories assigned on 385 to 396, so it has to stay
      // below all of them.
      this.twoFactorFragmentFactoryProvider = TwoFactorDi_TwoFactorFragmentFactoryFactory.create(twoFactorDiParam, this.enrollEmailViewModelFactoryProvider, this.enrollPhoneViewModelFactoryProvider, this.enrollPhoneDeliveryMethodViewModelFactoryProvider, this.introViewModelFactoryProvider, this.enrollAuthyViewModelFactoryProvider, this.authyDeliveryMethodsViewModelFactoryProvider, this.externalAuthEnrollmentViewModelFactoryProvider, this.setupMethodsViewModelFactoryProvider, this.twoFactorVerificationViewModelFactoryProvider, this.enrolledAuthMethodsModelFactoryProvider, this.twoFactorSymantecEnrollmentModelFactoryProvider);
      // The EULA dialog view-model factory must precede 399, its only consumer here.
      this.eulaDialogViewModelFactoryProvider = DialogDi_EulaDialogViewModelFactoryFactory.create(dialogDiParam, this.provideDispatcherProvider, this.provideEulaManagerProvider);
      this.eulaFragmentFactoryProvider = DialogDi_EulaFragmentFactoryFactory.create(dialogDiParam, this.eulaDialogViewModelFactoryProvider);
      // The active and historical list pagers are separate bindings with the same inputs: ACH
      // network service, dispatcher and current user. Both feed the list view-model factory on
      // 403.
      this.activeAchBatchListPagerFactoryProvider = AchDi_ActiveAchBatchListPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      this.historicalAchBatchListPagerFactoryProvider = AchDi_HistoricalAchBatchListPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      // ACH entitlements are observed from local data, and this one provider is passed to every
      // ACH view-model factory from 403 to 415.
      this.observeAchEntitlementsUseCaseProvider = AchDi_ObserveAchEntitlementsUseCaseFactory.create(achDiParam, this.achEntitlementsLocalDataSourceProvider);
      this.achListViewModelFactoryProvider = AchDi_AchListViewModelFactoryFactory.create(achDiParam, this.activeAchBatchListPagerFactoryProvider, this.historicalAchBatchListPagerFactoryProvider, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider);
      this.achDualPaneViewModelFactoryProvider = AchDi_AchDualPaneViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider);
      // The active recipients use case is read twice: by the details factory on 406 and by the
      // initiate factory on 419.
      this.getActiveAchBatchRecipientsUseCaseProvider = AchDi_GetActiveAchBatchRecipientsUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.activeAchBatchDetailsViewModelFactoryProvider = AchDi_ActiveAchBatchDetailsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.getActiveAchBatchRecipientsUseCaseProvider, this.provideDispatcherProvider);
      this.getHistoricalAchBatchRecipientsUseCaseProvider = AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.historicalAchBatchDetailsViewModelFactoryProvider = AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.getHistoricalAchBatchRecipientsUseCaseProvider, this.provideDispatcherProvider);
      this.activeAchBatchRecipientPagerFactoryProvider = AchDi_ActiveAchBatchRecipientPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      this.activeAchBatchRecipientsViewModelFactoryProvider = AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider, this.activeAchBatchRecipientPagerFactoryProvider);
      this.historicalAchBatchRecipientPagerFactoryProvider = AchDi_HistoricalAchBatchRecipientPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      this.historicalAchBatchRecipientsViewModelFactoryProvider = AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider, this.historicalAchBatchRecipientPagerFactoryProvider);
      this.getAchCompaniesUseCaseProvider = AchDi_GetAchCompaniesUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.getAchCompanyAvailableSecCodesUseCaseProvider = AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.editAchBatchViewModelFactoryProvider = AchDi_EditAchBatchViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.getAchCompaniesUseCaseProvider, this.getAchCompanyAvailableSecCodesUseCaseProvider, this.provideDispatcherProvider);
      this.getAchBatchEffectiveDatesUseCaseProvider = AchDi_GetAchBatchEffectiveDatesUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.getAchBatchOffsetAccountsUseCaseProvider = AchDi_GetAchBatchOffsetAccountsUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.initiateAchBatchUseCaseProvider = AchDi_InitiateAchBatchUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      // Initiating a batch needs the effective-dates, offset-accounts and initiate use cases from
      // 416 to 418. It also needs the high-risk authorization service, so those lines must come
      // first.
      this.initiateAchBatchViewModelFactoryProvider = AchDi_InitiateAchBatchViewModelFactoryFactory.create(achDiParam, this.getActiveAchBatchRecipientsUseCaseProvider, this.getAchBatchEffectiveDatesUseCaseProvider, this.getAchBatchOffsetAccountsUseCaseProvider, this.highRiskAuthorizationServiceProvider, this.initiateAchBatchUseCaseProvider, this.provideDispatcherProvider);
      // Collects the eight ACH view-model factories into the ACH fragment factory. Everything from
      // 400 to 419 must be assigned before this line.
      this.fragmentFactoryProvider3 = AchDi_FragmentFactoryFactory.create(achDiParam, this.achListViewModelFactoryProvider, this.achDualPaneViewModelFactoryProvider, this.activeAchBatchDetailsViewModelFactoryProvider, this.historicalAchBatchDetailsViewModelFactoryProvider, this.activeAchBatchRecipientsViewModelFactoryProvider, this.historicalAchBatchRecipientsViewModelFactoryProvider, this.editAchBatchViewModelFactoryProvider, this.initiateAchBatchViewModelFactoryProvider);
      // Test data is written through the account and transaction local data sources. Only the
      // developer options factory on 422 reads this provider.
      this.addTransactionTestDataUseCaseProvider = SettingsDi_AddTransactionTestDataUseCaseFactory.create(settingsDiParam, this.accountLocalDataSourceProvider, this.transactionLocalDataSourceProvider, this.provideDispatcherProvider);
      this.developerOptionsViewModelFactoryProvider = DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory.create(developerOptionsDiParam, this.getDiagnosticReportUseCaseProvider, this.addTransactionTestDataUseCaseProvider, this.provideDeveloperOptionsManagerProvider, this.syncInstitutionProvider, this.provideDispatcherProvider);
      this.updatePrimaryInstitutionUseCaseProvider = InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory.create(institutionDiParam, this.institutionLocalDataSourceProvider);
      this.institutionConfigurationViewModelFactoryProvider = DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory.create(developerOptionsDiParam, this.requirePrimaryInstitutionUseCaseProvider, this.updatePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.institutionThemesProvider = SettingsDi_InstitutionThemesProviderFactory.create(settingsDiParam);
      // Needs both developer-options view-model factories, the app theme manager and the
      // institution themes provider from 425, so it stays below 422 to 425.
      this.fragmentFactoryProvider4 = DeveloperOptionsDi_FragmentFactoryFactory.create(developerOptionsDiParam, this.developerOptionsViewModelFactoryProvider, this.institutionConfigurationViewModelFactoryProvider, this.provideAppThemeManagerProvider, this.institutionThemesProvider);
      this.addInstitutionSearchViewModelFactoryProvider = InstitutionDi_AddInstitutionSearchViewModelFactoryFactory.create(institutionDiParam, this.institutionSearchUseCaseProvider, this.provideDispatcherProvider);
      // Takes no provider arguments, only the module instance.
      this.addInstitutionCredentialsViewModelFactoryProvider = InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory.create(institutionDiParam);
      // Built on the same CreateAccountUseCase provider as 381, and must precede the flow factory
      // on 430.
      this.addInstitutionUseCaseProvider = InstitutionDi_AddInstitutionUseCaseFactory.create(institutionDiParam, this.createAccountUseCaseProvider);
      this.addInstitutionFlowViewModelFactoryProvider = InstitutionDi_AddInstitutionFlowViewModelFactoryFactory.create(institutionDiParam, this.addInstitutionUseCaseProvider, this.provideDispatcherProvider);
      // Must follow the three add-institution view-model factories on 427, 428 and 430.
      this.institutionFragmentFactoryProvider = InstitutionDi_InstitutionFragmentFactoryFactory.create(institutionDiParam, this.addInstitutionSearchViewModelFactoryProvider, this.addInstitutionCredentialsViewModelFactoryProvider, this.addInstitutionFlowViewModelFactoryProvider);
      this.observeAccountCardsUseCaseProvider = PaymentCardDi_ObserveAccountCardsUseCaseFactory.create(paymentCardDiParam, this.providePaymentCardLocalDataSourceProvider);
      this.cardManagementListViewModelFactoryProvider = CardManagementDi_CardManagementListViewModelFactoryFactory.create(cardManagementDiParam, this.observeAccountUseCaseProvider, this.observeAccountCardsUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.observeCardUseCaseProvider = UseCaseModule_ObserveCardUseCaseFactory.create(useCaseModuleParam, this.providePaymentCardLocalDataSourceProvider);
      // The advanced card rules repository is cached per session. The fetch use case on 436 and
      // the details view-model factory on 437 share one instance. Without DoubleCheck, they would
      // each get a separate repository.
      this.provideAdvancedCardRulesRepositoryProvider = DoubleCheck.provider(UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory.create(useCaseModuleParam, this.provideSchedulerProvider));
      this.provideFetchAdvancedCardRulesUseCaseProvider = UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory.create(useCaseModuleParam, this.requireCurrentUserUseCaseProvider, this.paymentCardNetworkServiceProvider, this.providePaymentCardLocalDataSourceProvider, this.provideAdvancedCardRulesRepositoryProvider);
      this.cardManagementDetailsViewModelFactoryProvider = CardManagementDi_CardManagementDetailsViewModelFactoryFactory.create(cardManagementDiParam, this.observeAccountUseCaseProvider, this.observeCardUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.updateCardStatusUseCaseProvider, this.provideFetchAdvancedCardRulesUseCaseProvider, this.provideAdvancedCardRulesRepositoryProvider, this.provideDispatcherProvider);
      // Routing reads the primary institution through the get use case, while the list and details
      // factories use the observe variant.
      this.cardManagementRoutingViewModelFactoryProvider = CardManagementDi_CardManagementRoutingViewModelFactoryFactory.create(cardManagementDiParam, this.getPrimaryInstitutionUseCaseProvider, this.provideFetchAdvancedCardRulesUseCaseProvider, this.provideDispatcherProvider);
      // Must follow the list, details and routing factories on 433, 437 and 438.
      this.cardManagementFragmentFactoryProvider = CardManagementDi_CardManagementFragmentFactoryFactory.create(cardManagementDiParam, this.cardManagementListViewModelFactoryProvider, this.cardManagementDetailsViewModelFactoryProvider, this.cardManagementRoutingViewModelFactoryProvider);
      // The in-memory credit card details repository passed here is also passed to the account
      // selection factory on 444.
      this.getImmediatePaymentStateUseCaseProvider = FsccDi_GetImmediatePaymentStateUseCaseFactory.create(fsccDiParam, this.accountLocalDataSourceProvider, this.inMemoryCreditCardDetailsRepositoryProvider, this.getEnabledDisplayAccountsUseCaseProvider, this.requirePrimaryInstitutionUseCaseProvider, this.provideExternalTransferAccountLocalDataSourceProvider);
      // Both this payment submission and the autopay use case on 445 go through the same FSCC
      // payment network service provider and the current-user use case.
      this.submitImmediatePaymentUseCaseProvider = FsccDi_SubmitImmediatePaymentUseCaseFactory.create(fsccDiParam, this.fsccPaymentNetworkServiceProvider, this.requireCurrentUserUseCaseProvider, this.getCreditCardDetailsUseCaseProvider, this.syncUtilProvider);
      // The immediate-pay factory must follow 440 and 441. It also receives the developer options
      // manager, as does 444.
      this.immediatePayViewModelFactoryProvider = FsccDi_ImmediatePayViewModelFactoryFactory.create(fsccDiParam, this.provideDispatcherProvider, this.getImmediatePaymentStateUseCaseProvider, this.submitImmediatePaymentUseCaseProvider, this.provideDeveloperOptionsManagerProvider);
      this.observeFsccAccountSelectionStateUseCaseProvider = FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory.create(fsccDiParam, this.observeEnabledDisplayAccountsUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.getInstitutionsUseCaseProvider, this.provideExternalTransferAccountLocalDataSourceProvider);
      // The account selection factory needs the selection-state use case from 443, so 443 must
      // stay above it.
      this.accountSelectionViewModelFactoryProvider = FsccDi_AccountSelectionViewModelFactoryFactory.create(fsccDiParam, this.observeFsccAccountSelectionStateUseCaseProvider, this.provideDispatcherProvider, this.inMemoryCreditCardDetailsRepositoryProvider, this.provideDeveloperOptionsManagerProvider);
      this.createAutoPayUseCaseProvider = FsccDi_CreateAutoPayUseCaseFactory.create(fsccDiParam, this.fsccPaymentNetworkServiceProvider, this.requireCurrentUserUseCaseProvider, this.getCreditCardDetailsUseCaseProvider);
    }

    // Wires the autopay, navigation, analytics, payment, small-business, transfer and password providers.
    private void initialize8(AccountsModule accountsModule, ActivityModule activityModule,
        AlertsConfigurationModule alertsConfigurationModule, BillPayModule billPayModule,
        CardManagementModule cardManagementModule, ConversationsIntegrationModule conversationsIntegrationModule,
        DatabaseConfigurationModule databaseConfigurationModule,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        DecoratorModule decoratorModule, FragmentModule fragmentModule, GripLibModule gripLibModule,
        GripLibMiscModule gripLibMiscModule, LibraryModule libraryModule, ManagerModule managerModule,
        SyncModule syncModule, SyncLayerModule syncLayerModule, UseCaseModule useCaseModule,
        InstitutionModule institutionModule, InstitutionLocationsModule institutionLocationsModule,
        LoginModule loginModule, OperationModule operationModule, PasswordModule passwordModule,
        MessageModule messageModule, NavigationModule navigationModule,
        AccountDi accountDi, AchDi achDi, AlertConfigDi alertConfigDi, AuthDi authDi,
        CardManagementDi cardManagementDi, CoilDi coilDi,
        DashboardDi dashboardDi, DepositDi depositDi, DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi,
        DocumentDi documentDi, EnsentaDi ensentaDi,
        ExternalTransferAccountDi externalTransferAccountDi, FsccDi fsccDi, HighRiskDi highRiskDi,
        InstitutionDi institutionDi,
        InstitutionLinkDi institutionLinkDi, MessageDi messageDi, OrganizationDi organizationDi,
        PayeeDi payeeDi, PaymentDi paymentDi,
        PaymentCardDi paymentCardDi, RecoveryDi recoveryDi, SettingsDi settingsDi,
        TransactionDi transactionDi, TwoFactorDi twoFactorDi, UserDi userDi,
        ZelleDi zelleDi, SecurityModule securityModule, ServiceModule serviceModule,
        SettingsModule settingsModule,
        SmallBusinessModule smallBusinessModule, StartupModule startupModule,
        TransferModule transferModule, UtilModule utilModule,
        UUID uuid) {
      // Each create() call below captures the provider references it is given at that
      // moment. Every provider field passed in must already be assigned, either earlier in
      // this method or before it runs. Assigning a field later never reaches a factory that
      // has already been built, and a field that is still null is captured as null.
      createAutoPayViewModelFactoryProvider = FsccDi_CreateAutoPayViewModelFactoryFactory.create(fsccDi,
          createAutoPayUseCaseProvider, getImmediatePaymentStateUseCaseProvider, provideDispatcherProvider);
      // This is not wrapped in DoubleCheck, so each get() builds a new use case from the
      // current providers.
      getManageAutoPayStateUseCaseProvider = FsccDi_GetManageAutoPayStateUseCaseFactory.create(fsccDi,
          accountLocalDataSourceProvider, inMemoryCreditCardDetailsRepositoryProvider,
          requirePrimaryInstitutionUseCaseProvider, provideExternalTransferAccountLocalDataSourceProvider);
      // The edit and delete use cases take the same three providers, in the same order.
      editAutoPayUseCaseProvider = FsccDi_EditAutoPayUseCaseFactory.create(fsccDi,
          requireCurrentUserUseCaseProvider, fsccPaymentNetworkServiceProvider,
          getCreditCardDetailsUseCaseProvider);
      // The cast holds because create() returns this factory type, and the parenthesised
      // assignment yields the value just stored in the field.
      FsccDi_DeleteAutoPayUseCaseFactory deleteAutoPayUseCaseFactory = (FsccDi_DeleteAutoPayUseCaseFactory) (deleteAutoPayUseCaseProvider = FsccDi_DeleteAutoPayUseCaseFactory.create(fsccDi,
          requireCurrentUserUseCaseProvider, fsccPaymentNetworkServiceProvider,
          getCreditCardDetailsUseCaseProvider));
      // This must follow the assignments of getManageAutoPayStateUseCaseProvider,
      // editAutoPayUseCaseProvider and the delete factory, since it takes all three. The
      // local deleteAutoPayUseCaseFactory is the same object that was just stored in
      // deleteAutoPayUseCaseProvider, so passing either one gives the same wiring.
      FsccDi_ManageAutoPayViewModelFactoryFactory manageAutoPayViewModelFactoryFactory = (FsccDi_ManageAutoPayViewModelFactoryFactory) (manageAutoPayViewModelFactoryProvider = FsccDi_ManageAutoPayViewModelFactoryFactory.create(fsccDi,
          getManageAutoPayStateUseCaseProvider, editAutoPayUseCaseProvider, deleteAutoPayUseCaseFactory,
          provideDispatcherProvider));
      FsccDi_FsccFragmentFactoryFactory fsccFragmentFactoryFactory;
      // This needs createAutoPayViewModelFactoryProvider and the manage-autopay factory,
      // which were both assigned above. The result is kept in the field and in a local. The
      // local is the last argument of the navigation factory below, so the two steps must
      // stay in this order.
      fsccFragmentFactoryProvider = fsccFragmentFactoryFactory = FsccDi_FsccFragmentFactoryFactory.create(fsccDi,
          immediatePayViewModelFactoryProvider, accountSelectionViewModelFactoryProvider,
          createAutoPayViewModelFactoryProvider, manageAutoPayViewModelFactoryFactory);
      // This takes every feature fragment factory provider, so it has to come after all of
      // them are assigned. Its last argument is the local fsccFragmentFactoryFactory, which
      // is the same object as fsccFragmentFactoryProvider. The argument order must match the
      // parameter order of NavigationModule_WelnemexMobileFragmentFactoryFactory.create,
      // because several arguments share types, and a swap of two same-typed providers would
      // still compile.
      welnemexMobileFragmentFactoryProvider = NavigationModule_WelnemexMobileFragmentFactoryFactory.create(navigationModule,
          dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider,
          dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider,
          fragmentFactoryProvider, fragmentFactoryProvider2, askUsAboutThisNounDialogFragmentFactoryProvider,
          externalTransferAccountFragmentFactoryProvider,
          externalTransferAccountDialogFragmentFactoryProvider, highRiskAuthorizationFragmentFactoryProvider,
          provideZelleFragmentFactoryProvider, provideEnsentaFragmentFactoryProvider,
          paymentFragmentFactoryProvider, provideMessageFragmentFactoryProvider,
          settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider,
          provideAlertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider,
          recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider,
          fragmentFactoryProvider3, fragmentFactoryProvider4, institutionFragmentFactoryProvider,
          cardManagementFragmentFactoryProvider, fsccFragmentFactoryFactory);
      // The Firebase analytics provider is assigned inside the tracker's argument list, so
      // it is built first and stored before the tracker factory captures it. Both are
      // wrapped in DoubleCheck. The tracker therefore reuses the one analytics instance held
      // by this component instead of creating its own.
      provideAnalyticsTrackerProvider = DoubleCheck.provider(ActivityModule_ProvideAnalyticsTrackerFactory.create(activityModule,
          provideFirebaseAnalyticsProvider = DoubleCheck.provider(ActivityModule_ProvideFirebaseAnalyticsFactory.create(activityModule,
          appComponent.applicationProvider, provideShouldCollectAnalyticsProvider))));
      // This is unscoped, so the provider method runs again on every get() instead of
      // keeping the first result.
      provideCurrentUser$application_productionComenityReleaseProvider = GripLibModule_ProvideCurrentUser$application_productionComenityReleaseFactory.create(gripLibModule,
          provideLocalUserId$application_productionComenityReleaseProvider);
      // This is scoped with DoubleCheck, so one PasswordService is shared by this component.
      // Among the users in this method is the password management view model factory at the
      // end.
      passwordServiceProvider = DoubleCheck.provider(LibraryModule_PasswordServiceFactory.create(libraryModule,
          providePasswordApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
      // This is scoped, so one conversation data source is built lazily from the DAO
      // provider and then reused.
      provideConversationDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationDataSourceFactory.create(databaseConfigurationModule,
          provideConversationsDaoProvider));
      // This is a single shared AppEventManager. Both the payment process and the scheduled
      // transfer view model factories below receive this same provider.
      appEventManagerProvider = DoubleCheck.provider(ManagerModule_AppEventManagerFactory.create(managerModule,
          provideContext$application_productionComenityReleaseProvider));
      userProfileServiceProvider = DoubleCheck.provider(LibraryModule_UserProfileServiceFactory.create(libraryModule,
          provideUserApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider,
          userLocalDataSourceProvider));
      // This is scoped, so one factory instance serves every request made through this
      // component.
      institutionLinkCardSelectionViewModelProvider = DoubleCheck.provider(InstitutionModule_InstitutionLinkCardSelectionViewModelFactory.create(institutionModule,
          getInstitutionLinkUrlForAccountUseCaseProvider, provideDispatcherProvider,
          appComponent.applicationProvider));
      provideGetAddRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory.create(paymentDi,
          providePaymentsConfigurationLocalDataSourceProvider);
      // These three payment use cases are unscoped. Each get() yields a new use case, while
      // the shared current-user and payment providers are the ones passed in here.
      getGetAvailableDeliveryOptionsUseCaseProvider = UseCaseModule_GetGetAvailableDeliveryOptionsUseCaseFactory.create(useCaseModule,
          requireCurrentUserUseCaseProvider, paymentNetworkServiceProvider);
      getCreatePaymentUseCaseProvider = UseCaseModule_GetCreatePaymentUseCaseFactory.create(useCaseModule,
          requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider);
      // The local is the same object as getUpdatePaymentUseCaseProvider. It is handed to the
      // payment process factory below under that name.
      UseCaseModule_GetUpdatePaymentUseCaseFactory updatePaymentUseCaseFactory = (UseCaseModule_GetUpdatePaymentUseCaseFactory) (getUpdatePaymentUseCaseProvider = UseCaseModule_GetUpdatePaymentUseCaseFactory.create(useCaseModule,
          requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider));
      // This must run after the delivery-options, create and update payment providers above
      // are assigned. The argument order must follow the parameter order of the create()
      // method.
      providePaymentProcessViewModelFactoryProvider = DoubleCheck.provider(BillPayModule_ProvidePaymentProcessViewModelFactoryFactory.create(billPayModule,
          provideGetAddRecurringPaymentsConfigurationUseCaseProvider,
          provideGetManageRecurringPaymentsConfigurationUseCaseProvider,
          observePaymentFromAccountsUseCaseProvider, observePayeeListViewStateUseCaseProvider,
          observePrimaryInstitutionUseCaseProvider, appEventManagerProvider, provideDispatcherProvider,
          getGetAvailableDeliveryOptionsUseCaseProvider, getCreatePaymentUseCaseProvider, updatePaymentUseCaseFactory,
          getDeletePaymentUseCaseProvider, getGetPaymentUseCaseProvider));
      // The ACH network service provider is unscoped, so each use case that asks for it gets
      // its own service instance. The local and the field are the same object.
      LibraryModule_ProvideAchBatchNetworkServiceFactory achBatchNetworkServiceFactory = (LibraryModule_ProvideAchBatchNetworkServiceFactory) (provideAchBatchNetworkServiceProvider = LibraryModule_ProvideAchBatchNetworkServiceFactory.create(libraryModule,
          provideHttpClientProvider, defaultApiErrorHandlerProvider));
      // This gets the local factory while the next two get the field. Both refer to one
      // provider, so all three ACH use cases are wired the same way.
      provideGetAchBatchesUseCaseProvider = LibraryModule_ProvideGetAchBatchesUseCaseFactory.create(libraryModule,
          requireCurrentUserUseCaseProvider, achBatchNetworkServiceFactory);
      provideGetAchBatchUseCaseProvider = LibraryModule_ProvideGetAchBatchUseCaseFactory.create(libraryModule,
          requireCurrentUserUseCaseProvider, provideAchBatchNetworkServiceProvider);
      provideInitiateAchBatchUseCaseProvider = LibraryModule_ProvideInitiateAchBatchUseCaseFactory.create(libraryModule,
          requireCurrentUserUseCaseProvider, provideAchBatchNetworkServiceProvider);
      // This must follow the three ACH use case assignments it takes. The DoubleCheck
      // wrapper keeps a single view model factory per component.
      achBatchesViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_AchBatchesViewModelFactoryFactory.create(smallBusinessModule,
          appComponent.applicationProvider, provideGetAchBatchesUseCaseProvider,
          provideGetAchBatchUseCaseProvider, provideInitiateAchBatchUseCaseProvider,
          provideDispatcherProvider));
      // This follows the ACH block pattern. The network service is unscoped, and the local
      // and the field hold the same provider.
      LibraryModule_ProvideWireNetworkServiceFactory wireNetworkServiceFactory = (LibraryModule_ProvideWireNetworkServiceFactory) (provideWireNetworkServiceProvider = LibraryModule_ProvideWireNetworkServiceFactory.create(libraryModule,
          provideHttpClientProvider, defaultApiErrorHandlerProvider));
      provideGetWiresUseCaseProvider = LibraryModule_ProvideGetWiresUseCaseFactory.create(libraryModule,
          requireCurrentUserUseCaseProvider, wireNetworkServiceFactory);
      // The local transmitWireUseCaseFactory and provideTransmitWireUseCaseProvider are one
      // object. The wire view model factory below receives it through the local.
      LibraryModule_ProvideTransmitWireUseCaseFactory transmitWireUseCaseFactory = (LibraryModule_ProvideTransmitWireUseCaseFactory) (provideTransmitWireUseCaseProvider = LibraryModule_ProvideTransmitWireUseCaseFactory.create(libraryModule,
          requireCurrentUserUseCaseProvider, provideWireNetworkServiceProvider));
      wireViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_WireViewModelFactoryFactory.create(smallBusinessModule,
          observePrimaryInstitutionUseCaseProvider, provideGetWiresUseCaseProvider, transmitWireUseCaseFactory,
          provideDispatcherProvider));
      // The raw Provider local holds the same DoubleCheck-wrapped object as
      // scheduledTransferServiceProvider. The view model factory below therefore shares the
      // single ScheduledTransferService of this component rather than getting a fresh one.
      Provider transferServiceProvider = scheduledTransferServiceProvider = DoubleCheck.provider(ServiceModule_ScheduledTransferServiceFactory.create(serviceModule,
          provideGripBusProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider));
      // This must come after the scheduled transfer service assignment above. It also needs
      // highRiskAuthorizationServiceProvider, getCurrentUserUseCaseProvider and
      // appEventManagerProvider to be set by then.
      scheduledTransferViewModelFactoryProvider = DoubleCheck.provider(TransferModule_ScheduledTransferViewModelFactoryFactory.create(transferModule,
          provideSchedulerProvider, provideDispatcherProvider, transferServiceProvider, highRiskAuthorizationServiceProvider,
          observePrimaryInstitutionUseCaseProvider, getCurrentUserUseCaseProvider, syncUtilProvider,
          appEventManagerProvider));
      // This must follow the passwordServiceProvider assignment above. It captures that
      // scoped provider, so the factory and any other holder share one PasswordService.
      passwordManagementViewModelFactoryProvider = DoubleCheck.provider(PasswordModule_PasswordManagementViewModelFactoryFactory.create(passwordModule,
          passwordServiceProvider, observePrimaryInstitutionUseCaseProvider, provideGripBusProvider,
          provideSchedulerProvider, provideDispatcherProvider, appComponent.applicationProvider,
          provideSmartLockUtilProvider));
    }

    /**
     * The user id here comes from gripLibModule, not from the localUserId passed to the
     * constructor. Any change to how the session's user is chosen has to keep these two in
     * agreement. The Context is read from its provider each time this is called.
     */
    private DocumentFileCache documentFileCache() {
      return DocumentDi_DocumentFileCacheFactory.documentFileCache(documentDi, this.provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule));
    }

    /**
     * Builds a new use case on each call. Only the user data source behind it comes from a
     * Provider, so any sharing depends on how that provider is scoped.
     */
    private RequireCurrentUserUseCase requireCurrentUserUseCase() {
      return UserDi_RequireCurrentUserUseCaseFactory.requireCurrentUserUseCase(userDi, userLocalDataSourceProvider.get());
    }

    /**
     * The error handler comes from a provider. The HTTP client is fetched through getHttpClient()
     * on each call rather than read from a field.
     */
    private DeviceNetworkService deviceNetworkService() {
      return SettingsDi_DeviceNetworkServiceFactory.deviceNetworkService(settingsDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * DoubleCheck.lazy turns a Provider into a Lazy. Building the interceptor therefore doesn't
     * resolve the token store or the clock. The first get() on each Lazy resolves it, and later
     * get() calls on that same Lazy return the same instance. A new Lazy is made on every call, so
     * that memo belongs to one interceptor, not to the session.
     */
    private AuthenticationInterceptor authenticationInterceptor() {
      return OperationModule_ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(operationModule, DoubleCheck.lazy(provideTokenLocalDataSourceProvider), DoubleCheck.lazy(provideCurrentTimeProvider));
    }

    private TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor() {
      // The token store is deferred through a Lazy, as in authenticationInterceptor(). The
      // passcode generator is instead built eagerly, on every call, straight from operationModule
      // rather than through a Provider.
      return OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.provideTimeBasedPasscodeInterceptor(operationModule, DoubleCheck.lazy(provideTokenLocalDataSourceProvider), OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(operationModule));
    }

    private DashboardApi dashboardApi() {
      // The OkHttpClient comes from the shared provider, so this API uses the same client as
      // syncApi(). The dispatcher provider is a new value from operationModule on each call.
      return OperationModule_ProvideDashboardApiFactory.provideDashboardApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private DashboardCardLocalDataSource dashboardCardLocalDataSource() {
      // A new local data source wraps the DAO on each call. Sharing of the DAO depends on how
      // dashboardCardDaoProvider is scoped.
      return DashboardDi_ProvideDashboardCardLocalDataSourceFactory.provideDashboardCardLocalDataSource(dashboardDi, dashboardCardDaoProvider.get());
    }

    private RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase() {
      // A new use case is built on every call. syncDashboardUseCase() therefore gets a fresh one
      // each time it runs.
      return InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.requirePrimaryInstitutionUseCase(institutionDi, getInstitutionLocalDataSource());
    }

    private SyncDashboardUseCase syncDashboardUseCase() {
      // Every call rebuilds the whole chain: a new DashboardApi, a new local data source and two
      // new use cases. Only the OkHttpClient, the DAO, the user data source and the error handler
      // come through Provider fields. The arguments are evaluated left to right, so dashboardApi()
      // is built first.
      return DashboardDi_SyncDashboardUseCaseFactory.syncDashboardUseCase(dashboardDi, dashboardApi(), dashboardCardLocalDataSource(), requireCurrentUserUseCase(), requirePrimaryInstitutionUseCase(), defaultApiErrorHandlerProvider.get());
    }

    private SyncDashboard syncDashboard() {
      // Wraps a freshly built SyncDashboardUseCase, so each SyncDashboard gets its own API and
      // data-source instances.
      return SyncModule_SyncDashboardFactory.syncDashboard(syncModule, syncDashboardUseCase());
    }

    private SyncApi syncApi() {
      // Uses the same OkHttpClient provider and the same dispatcher factory as dashboardApi(), so
      // both APIs are configured from one operationModule.
      return OperationModule_ProvideSyncApiFactory.provideSyncApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AccountLocalDataSource accountLocalDataSource() {
      // A new data source wraps the DAO on each call. Only the AccountDao comes from a provider.
      return AccountDi_AccountLocalDataSourceFactory.accountLocalDataSource(accountDi, provideAccountDaoProvider.get());
    }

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

    /**
     * A new SmartLockUtil is built on every call, using the current Context from the provider.
     */
    private SmartLockUtil smartLockUtil() {
      return SecurityModule_ProvideSmartLockUtilFactory.provideSmartLockUtil(securityModule, provideContext$application_productionComenityReleaseProvider.get());
    }

    /**
     * A new network service is built on every call. signInViewModelFactory calls this twice, once
     * for the enrollments use case and once for the send-method use case, so those two hold
     * separate instances. Whether they share an HTTP client depends only on what getHttpClient()
     * returns.
     */
    private TwoFactorNetworkService twoFactorNetworkService() {
      return TwoFactorDi_TwoFactorNetworkServiceFactory.twoFactorNetworkService(twoFactorDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * The enrollments repository comes from a provider. Only the network service and dispatcher
     * provider are built fresh on each call.
     */
    private GetTwoFactorEnrollmentsUseCase getTwoFactorEnrollmentsUseCase() {
      return TwoFactorDi_GetEnrollmentsUseCaseFactory.getEnrollmentsUseCase(twoFactorDi, twoFactorNetworkService(), twoFactorRepositoryProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase() {
      return TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory.sendTwoFactorAuthMethodUseCase(twoFactorDi, twoFactorNetworkService(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Arguments are positional and several share a type, such as the providers fetched with get().
     * Reordering them compiles silently when the types happen to line up. PermissionUtil is
     * constructed directly, so each factory gets a fresh one. The dispatcher provider is obtained
     * at the point it is passed, not reused from an earlier call.
     */
    private SignInViewModelFactory signInViewModelFactory() {
      return LoginModule_SignInViewModelFactoryFactory.signInViewModelFactory(loginModule, observeNullablePrimaryInstitutionUseCase(), eulaDataStore(), userRepositoryProvider.get(), getCurrentUserUseCase(), syncUtilProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), provideDeviceProvider$application_productionComenityReleaseProvider.get(), provideGripBusProvider.get(), UtilModule_ToastUtilFactory.toastUtil(utilModule), signInServiceProvider.get(), userEnrollmentServiceProvider.get(), userRecoveryServiceProvider.get(), provideEulaManagerProvider.get(), updateEulaAcceptance(), appComponent.application, onlineStatusModelProvider.get(), new PermissionUtil(), getPasscodeManager(), biometricUtil(), inAppBiometricAuthManager(), hasSeparateBillPayManager(), billPaySignInUseCase(), answerLoginQuestionsUseCase(), selectLoginOptionUseCase(), getDiagnosticReportUseCase(), smartLockUtil(), provideNuDetectManagerProvider.get(), getTwoFactorEnrollmentsUseCase(), sendTwoFactorAuthMethodUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private ObserveMessagesUseCase observeMessagesUseCase() {
      return ServiceModule_ObserveMessagesUseCaseFactory.observeMessagesUseCase(serviceModule, messageLocalDataSource());
    }

    private ObserveAlertsUseCase observeAlertsUseCase() {
      return MessageDi_ObserveAlertsUseCaseFactory.observeAlertsUseCase(messageDi, alertLocalDataSource());
    }

    private ObserveUnreadMessageCountUseCase observeUnreadMessageCountUseCase() {
      return NavigationModule_ObserveUnreadMessageCountUseCaseFactory.observeUnreadMessageCountUseCase(navigationModule, provideConversationsDaoProvider.get());
    }

    /**
     * A new service is built on every call. navigationDrawerViewModelFactory ends up with three of
     * them, one for each institution link use case.
     */
    private InstitutionLinkNetworkService institutionLinkNetworkService() {
      return InstitutionLinkDi_AccountNetworkServiceFactory.accountNetworkService(institutionLinkDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    private GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase() {
      return InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory.getInstitutionLinkUrlUseCase(institutionLinkDi, requireCurrentUserUseCase(), institutionLinkNetworkService());
    }

    private GetInstitutionLinkUrlForAccountUseCase getInstitutionLinkUrlForAccountUseCase() {
      return InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory.getInstitutionLinkUrlForAccountUseCase(institutionLinkDi, requireCurrentUserUseCase(), institutionLinkNetworkService());
    }

    private GetInstitutionLinkCardsUseCase getInstitutionLinkCardsUseCase() {
      return InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory.getInstitutionLinkCardsUseCase(institutionLinkDi, requireCurrentUserUseCase(), institutionLinkNetworkService());
    }

    private GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase() {
      return InstitutionDi_GetPrimaryInstitutionUseCaseFactory.getPrimaryInstitutionUseCase(institutionDi, getInstitutionLocalDataSource());
    }

    private NavigationDrawerViewModel.Factory navigationDrawerViewModelFactory() {
      // The local user id is resolved once, as a value, when the factory is built. A factory
      // created before the signed-in user changes keeps the old id. All other arguments are bound
      // positionally, so their order must match the factory method's parameter list.
      return NavigationModule_NavigationDrawerViewModelFactoryFactory.navigationDrawerViewModelFactory(navigationModule, GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule), observePrimaryInstitutionUseCase(), userRepositoryProvider.get(), observeMessagesUseCase(), syncMessagesUseCase(), syncAlertsUseCase(), observeAlertsUseCase(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), observeUnreadMessageCountUseCase(), ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.createNewConversationUseCase(conversationsIntegrationModule), ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory.observeFailedAttachmentsUseCase(conversationsIntegrationModule), ConversationsIntegrationModule_SyncConversationUseCaseFactory.syncConversationUseCase(conversationsIntegrationModule), provideConversationDataSourceProvider.get(), getInstitutionLinkUrlUseCase(), getInstitutionLinkUrlForAccountUseCase(), getInstitutionLinkCardsUseCase(), buildTimeLibraryConfigurationProvider.get(), getPrimaryInstitutionUseCase(), syncInstitution(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), provideDeveloperOptionsManagerProvider.get());
    }

    /**
     * Only the user auth repository is passed in. The factory has no other dependency from this
     * component.
     */
    private UserAuthViewModelFactory userAuthViewModelFactory() {
      return AuthDi_UserAuthViewModelFactoryFactory.userAuthViewModelFactory(authDi, userAuthRepository());
    }

    private ShouldReviewAppUseCase shouldReviewAppUseCase() {
      return UseCaseModule_ShouldReviewAppUseCaseFactory.shouldReviewAppUseCase(useCaseModule, appEventManagerProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    /**
     * appEventManagerProvider.get() runs twice per factory: once here and once inside
     * shouldReviewAppUseCase. The view model and the use case see the same event manager only if
     * that provider returns a shared instance.
     */
    private AppReviewViewModel.Factory appReviewViewModelFactory() {
      return NavigationModule_AppReviewViewModelFactoryFactory.appReviewViewModelFactory(navigationModule, shouldReviewAppUseCase(), appEventManagerProvider.get());
    }

    /**
     * This factory and signInViewModelFactory each call updateEulaAcceptance() on their own, so
     * they don't share the result of one call.
     */
    private EulaViewModel.Factory eulaViewModelFactory() {
      return NavigationModule_EulaViewModelFactoryFactory.eulaViewModelFactory(navigationModule, provideEulaManagerProvider.get(), updateEulaAcceptance(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * The context, theme manager and dark mode setting manager are all read at build time. The
     * detector gets their current instances, not providers.
     */
    private DarkModeDetector darkModeDetector() {
      return ActivityModule_ProvideDarkModeDetectorFactory.provideDarkModeDetector(activityModule, provideContext$application_productionComenityReleaseProvider.get(), provideAppThemeManagerProvider.get(), provideDarkModeSettingManagerProvider.get());
    }

    private GetUsernameRulesDuringSignInUseCase getUsernameRulesDuringSignInUseCase() {
      return LoginModule_GetUsernameRulesDuringSignInUseCaseFactory.getUsernameRulesDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get());
    }

    private ValidateUsernameDuringSignInUseCase validateUsernameDuringSignInUseCase() {
      return LoginModule_ValidateUsernameDuringSignInUseCaseFactory.validateUsernameDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get());
    }

    private ChangeUsernameDuringSignInUseCase changeUsernameDuringSignInUseCase() {
      // Unlike the rules and validation use cases, changing the username also gets the
      // existing-user detector and the sign-in success processor. That suggests a successful
      // change feeds back into the signed-in state.
      return LoginModule_ChangeUsernameDuringSignInUseCaseFactory.changeUsernameDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get(), provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider.get(), signInSuccessProcessorProvider.get());
    }

    /**
     * Each of the three username use cases builds its own signInApi() result and reads the error
     * handler separately.
     */
    private SignInUsernameManagementViewModelFactory signInUsernameManagementViewModelFactory() {
      return LoginModule_SignInUsernameManagementViewModelFactoryFactory.signInUsernameManagementViewModelFactory(loginModule, getUsernameRulesDuringSignInUseCase(), validateUsernameDuringSignInUseCase(), changeUsernameDuringSignInUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * A new service is built on every call. The profile and profile photo use cases each get their
     * own instance, so signInAggregationUserProfileViewModelFactory holds two.
     */
    private UserProfileNetworkService userProfileNetworkService() {
      return UserDi_UserProfileNetworkServiceFactory.userProfileNetworkService(userDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    private UpdateUserProfileUseCase updateUserProfileUseCase() {
      return UserDi_UpdateUserProfileUseCaseFactory.updateUserProfileUseCase(userDi, requireCurrentUserUseCase(), userLocalDataSourceProvider.get(), userProfileNetworkService(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase() {
      // The current-time provider is fetched here. The photo use case gets it; the plain profile
      // update above does not.
      return UserDi_UpdateUserProfilePhotoUseCaseFactory.updateUserProfilePhotoUseCase(userDi, requireCurrentUserUseCase(), userLocalDataSourceProvider.get(), userProfileNetworkService(), provideCurrentTimeProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private ProfilePhotoInfoUseCase profilePhotoInfoUseCase() {
      // The cast narrows the outer component's provider result to UserManager. If that provider
      // ever yields another type, a ClassCastException is thrown here each time the profile view
      // model factory is built, not when the component is created.
      return UseCaseModule_ProfilePhotoInfoUseCaseFactory.profilePhotoInfoUseCase(useCaseModule, requireCurrentUserUseCase(), (UserManager) appComponent.provideUserManagerProvider.get());
    }

    private SignInAggregationUserProfileViewModelFactory signInAggregationUserProfileViewModelFactory() {
      // requireCurrentUserUseCase() is called four times for one factory: here, and inside each of
      // the three use cases. Each caller gets whatever that method returns per call, not one
      // shared object.
      return LoginModule_SignInAggregationUserProfileViewModelFactoryFactory.signInAggregationUserProfileViewModelFactory(loginModule, requireCurrentUserUseCase(), updateUserProfileUseCase(), updateUserProfilePhotoUseCase(), profilePhotoInfoUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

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

    @Override
    public ActivityComponent.Builder activityComponentBuilder() {
      // Returns a new builder on every call. Each builder carries both the app and the session
      // component, so children built from it see this session's bindings.
      return new ActivityComponentBuilder(appComponent, userSessionComponentImpl);
    }

    @Override
    public OneSignalPushNotificationManager getOneSignalPushNotificationManager() {
      return oneSignalPushNotificationManagerProvider.get();
    }

    @Override
    public DispatcherProvider getDispatchers() {
      // Calls the module method directly on each request, and nothing here keeps the result.
      // Repeated calls get whatever that method returns each time, not a value cached by this
      // component.
      return OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule);
    }

    @Override
    public Clock getClock() {
      return provideClockProvider.get();
    }

    @Override
    public PasscodeManager getPasscodeManager() {
      // Builds a new PasscodeManager on every call, from the current context and the local user id
      // the module returns at that moment.
      return new PasscodeManager(provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule));
    }

    @Override
    public DarkModeSettingManager getDarkModeSettingManager() {
      return provideDarkModeSettingManagerProvider.get();
    }

    @Override
    public GetRemoteConversationsUseCase getGetRemoteConversationsUseCase() {
      // Nothing is cached here, so each call goes straight to the module.
      return ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.getRemoteConversationsUseCase(conversationsIntegrationModule);
    }

    @Override
    public ClearCurrentUsersAttachmentFilesUseCase getClearCurrentUsersAttachmentFilesUseCase() {
      return ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory.clearCurrentUsersAttachmentFilesUseCase(conversationsIntegrationModule);
    }

    @Override
    public ClearCurrentUsersDocumentsUseCase getClearCurrentUsersDocumentsUseCase() {
      // Combines the module with a document file cache built for this call and with the
      // dispatchers, so each call yields a separately assembled use case.
      return AccountDi_ClearCurrentUsersDocumentsUseCaseFactory.clearCurrentUsersDocumentsUseCase(accountDi, documentFileCache(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    @Override
    public PushNotificationRoutingUseCase getPushNotificationRoutingUseCase() {
      // The routing use case is rebuilt per call around the user data source the provider returns.
      return UtilModule_PushNotificationRoutingUseCaseFactory.pushNotificationRoutingUseCase(utilModule, userLocalDataSourceProvider.get());
    }

    /**
     * The model accessors below all read from their providers. Whether two calls return the same
     * object depends on how each provider was created.
     */
    @Override
    public AccountModel getAccountModel() {
      return accountModelProvider.get();
    }

    @Override
    public DepositModel getDepositModel() {
      return depositModelProvider.get();
    }

    @Override
    public InstitutionModel getInstitutionModel() {
      return institutionModelProvider.get();
    }

    @Override
    public SyncStatusModel getSyncStatusModel() {
      return syncStatusModelProvider.get();
    }

    @Override
    public TransferModel getTransferModel() {
      return transferModelProvider.get();
    }

    @Override
    public UserModel getUserModel() {
      return userModelProvider.get();
    }

    @Override
    public DatabaseUpdatedBusEventModel getDatabaseUpdatedBusEventModel() {
      return databaseUpdatedBusEventModelProvider.get();
    }

    @Override
    public GripBus getBus() {
      return provideGripBusProvider.get();
    }

    @Override
    public TableRegistry getTableRegistry() {
      return provideTableRegistryProvider.get();
    }

    @Override
    public DeleteCurrentDeviceUseCase getDeleteCurrentDeviceUseCase() {
      // The user and network-service helpers are built again for each call. No instance is shared
      // between two deletions obtained here.
      return LibraryModule_DeleteCurrentDeviceUseCaseFactory.deleteCurrentDeviceUseCase(libraryModule, requireCurrentUserUseCase(), deviceNetworkService());
    }

    @Override
    public TaskManager getTaskManager() {
      return provideTaskManagerProvider.get();
    }

    @Override
    public AndroidDatabaseManager getAndroidDatabaseManager() {
      return provideDatabaseManagerProvider.get();
    }

    @Override
    public AgentDao getAgentDao() {
      return provideAgentDaoProvider.get();
    }

    @Override
    public AttachmentDao getAttachmentDao() {
      return provideAttachmentDaoProvider.get();
    }

    @Override
    public ChooseNounDao getChooseNounDao() {
      return provideChooseNounDaoProvider.get();
    }

    @Override
    public AutoReplyDao getAutoReplyDao() {
      return provideAutoReplyDaoProvider.get();
    }

    @Override
    public ConversationAbilitiesLocalDataSource getConversationAbilitiesLocalDataSource() {
      // The module wraps the DAO from the provider. The wrapper is made anew on each call even if
      // the DAO is shared.
      return InstitutionDi_ConversationAbilitiesLocalDataSourceFactory.conversationAbilitiesLocalDataSource(institutionDi, provideConversationsAbilitiesDaoProvider.get());
    }

    @Override
    public ConversationsDao getConversationsDao() {
      return provideConversationsDaoProvider.get();
    }

    @Override
    public ConversationMessagesDao getConversationMessagesDao() {
      return provideConversationMessagesDaoProvider.get();
    }

    @Override
    public DeletionDao getDeletionDao() {
      return provideDeletionDaoProvider.get();
    }

    @Override
    public AuthenticatedFormsDao getAuthenticatedFormsDao() {
      return provideAuthenticatedFormsDaoProvider.get();
    }

    @Override
    public InstitutionLocalDataSource getInstitutionLocalDataSource() {
      // Same pattern as the abilities data source: the provider supplies the DAO and the module
      // builds a new wrapper around it per call.
      return InstitutionDi_InstitutionLocalDataSourceFactory.institutionLocalDataSource(institutionDi, provideInstitutionDaoProvider.get());
    }

    @Override
    public PayeeDao getPayeeDao() {
      return payeeDaoProvider.get();
    }

    @Override
    public NounDao getNounDao() {
      return provideNounDaoProvider.get();
    }

    @Override
    public TokenLocalDataSource getTokenLocalDataSource() {
      return provideTokenLocalDataSourceProvider.get();
    }

    @Override
    public UserLocalDataSource getUserLocalDataSource() {
      return userLocalDataSourceProvider.get();
    }

    @Override
    public HttpClient getHttpClient() {
      // Builds a new HttpClient per call. The authentication and passcode interceptors are built
      // fresh each time, while the etag interceptor, cookie jar and Chucker interceptor come from
      // their providers.
      return OperationModule_ProvideHttpClientFactory.provideHttpClient(operationModule, authenticationInterceptor(), timeBasedPasscodeInterceptor(), provideEtagInterceptorProvider.get(), provideCookieJarProvider.get(), provideChuckerInterceptorProvider.get());
    }

    @Override
    public SyncRunner getSyncRunner() {
      // Builds a new SyncRunner on every call. The arguments are passed by position, so their
      // order must match the factory's parameter list exactly; swapping two of the same type
      // compiles and silently wires the wrong step. The conversations use case is wrapped in
      // DoubleCheck.lazy, so it is not created until the runner first asks for it, and later asks
      // reuse that same instance.
      return SyncModule_SyncRunnerFactory.syncRunner(syncModule, OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), syncDashboard(), syncAccounts(), syncAccountEntitlements(), syncUser(), syncUserPreferences(), syncTransactions(), syncAlerts(), syncPayees(), billPayFetchUseCase(), syncMessages(), syncPayments(), syncDeposits(), syncCards(), syncTransfers(), syncTransferAccounts(), syncDeviceAndRegistration(), syncInstitutionDocumentSettings(), syncDocumentsDisclosure(), syncDocumentDisclosureAcceptance(), syncDocumentAccountSettings(), syncPaymentsConfiguration(), getInstitutionLocalDataSource(), syncStarter(), syncStatusModelProvider.get(), appUpdateCheck(), syncInstitution(), provideSyncTimingCoordinatorProvider.get(), provideGripBusProvider.get(), getCurrentUserUseCase(), provideTaskManagerProvider.get(), DoubleCheck.lazy(getRemoteConversationsUseCaseProvider), syncConversationsAbilities(), syncExternalTransferAccounts(), syncAchEntitlements(), syncOrganizationSummary(), provideDeveloperOptionsManagerProvider.get());
    }

    @Override
    public SyncLayer getSyncLayer() {
      return syncLayerProvider.get();
    }

    @Override
    public SyncUtil getSyncUtil() {
      return syncUtilProvider.get();
    }

    @Override
    public ConversationsSyncLayer getConversationsSyncLayer() {
      return conversationsSyncLayerProvider.get();
    }

    @Override
    public DepositListLoader getDepositListLoader() {
      // Each call creates a new loader and fills its fields before returning it, so callers never
      // see a half-injected loader.
      return injectDepositListLoader(DepositListLoader_Factory.newInstance(provideGripBusProvider.get()));
    }

    @Override
    public DepositSignUpAccountsLoader getDepositSignUpAccountsLoader() {
      // Unlike the deposit list loader, this one needs only the bus and gets no member injection.
      return new DepositSignUpAccountsLoader(provideGripBusProvider.get());
    }

    @Override
    public InstitutionAbilityProvider getInstitutionAbilityProvider() {
      // Resolves the primary institution and active user helpers on each call, so the ability
      // provider reflects them as built at that time.
      return InstitutionModule_ProvideInstitutionAbilityProviderFactory.provideInstitutionAbilityProvider(institutionModule, requirePrimaryInstitutionUseCase(), activeUserEntryProvider());
    }

    /**
     * Each inject overload is picked by the static type of the argument at the call site. A
     * subclass passed through a variable of a supertype gets only the supertype's fields filled.
     */
    @Override
    public void inject(CurrentUserDataProvider target) {
      injectCurrentUserDataProvider(target);
    }

    @Override
    public void inject(PasscodeActivity target) {
      injectPasscodeActivity(target);
    }

    @Override
    public void inject(AccountListProvider target) {
      injectAccountListProvider(target);
    }

    @Override
    public void inject(AllSignedInUserEntriesProvider target) {
      injectAllSignedInUserEntriesProvider(target);
    }

    @Override
    public void inject(TransferHoursMessageProvider target) {
      injectTransferHoursMessageProvider(target);
    }

    @Override
    public void inject(DepositDataProvider target) {
      injectDepositDataProvider(target);
    }

    @Override
    public void inject(DepositSignUpAccountsProvider target) {
      injectDepositSignUpAccountsProvider(target);
    }

    @Override
    public void inject(DepositSignUpByAccountsDataProvider target) {
      injectDepositSignUpByAccountsDataProvider(target);
    }

    @Override
    public void inject(MainInstitutionDataProvider target) {
      injectMainInstitutionDataProvider(target);
    }

    @Override
    public void inject(RemoteDepositDisclaimerProvider target) {
      injectRemoteDepositDisclaimerProvider(target);
    }

    @Override
    public void inject(ScheduledTransferListProvider target) {
      injectScheduledTransferListProvider(target);
    }

    @Override
    public void inject(ScheduledTransferDataProvider target) {
      injectScheduledTransferDataProvider(target);
    }

    @Override
    public void inject(ExternalTransferAccountsProvider target) {
      injectExternalTransferAccountsProvider(target);
    }

    /**
     * A view decorator is injected the same way as the data providers: its fields are set after
     * construction, so it must be passed here before use.
     */
    @Override
    public void inject(FadingViewDecorator target) {
      injectFadingViewDecorator(target);
    }

    /**
     * The loader is constructed with only the bus, and the three use cases are set on it
     * afterwards. They are therefore still unset inside its constructor. Only the instance that
     * passes through here has them.
     */
    private DepositListLoader injectDepositListLoader(DepositListLoader instance) {
      DepositListLoader_MembersInjector.injectReadDepositsUseCase(instance, readDepositsUseCase());
      DepositListLoader_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCase());
      DepositListLoader_MembersInjector.injectGetDepositAccountsByIdsUseCase(instance, getDepositAccountsByIdsUseCase());
      return instance;
    }

    /**
     * Android instantiates activities itself, so their dependencies cannot come through a
     * constructor and are set on fields here instead. This must run before the activity reads any
     * of these fields. Each view-model factory and biometric helper passed in is built fresh for
     * this one injection.
     */
    private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
      // The fragment factory is wrapped in DoubleCheck.lazy, so it is not created while the
      // activity is being injected. The first get() creates it and caches it for that activity,
      // and concurrent first calls still yield a single instance.
      PasscodeActivity_MembersInjector.injectFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
      PasscodeActivity_MembersInjector.injectAppThemeManager(instance, provideAppThemeManagerProvider.get());
      PasscodeActivity_MembersInjector.injectSecurityPreferencesManager(instance, provideSecurityPreferencesManagerProvider.get());
      PasscodeActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactory());
      PasscodeActivity_MembersInjector.injectFactory(instance, passcodeViewModelFactory());
      PasscodeActivity_MembersInjector.injectBiometricUtil(instance, biometricUtil());
      PasscodeActivity_MembersInjector.injectInAppBiometricAuthManager(instance, inAppBiometricAuthManager());
      PasscodeActivity_MembersInjector.injectAnalyticsTracker(instance, provideAnalyticsTrackerProvider.get());
      return instance;
    }

    private AccountListProvider injectAccountListProvider(AccountListProvider instance) {
      AccountListProvider_MembersInjector.injectGetEnabledDisplayAccountsUseCase(instance, getEnabledDisplayAccountsUseCase());
      AccountListProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      AccountListProvider_MembersInjector.injectGetInstitutionsUseCase(instance, getInstitutionsUseCase());
      // A new AccountUtil is created for each provider instance injected.
      AccountListProvider_MembersInjector.injectAccountUtil(instance, new AccountUtil());
      return instance;
    }

    private AllSignedInUserEntriesProvider injectAllSignedInUserEntriesProvider(AllSignedInUserEntriesProvider instance) {
      AllSignedInUserEntriesProvider_MembersInjector.injectMContext(instance, provideContext$application_productionComenityReleaseProvider.get());
      return instance;
    }

    private CurrentUserDataProvider injectCurrentUserDataProvider(CurrentUserDataProvider instance) {
      CurrentUserDataProvider_MembersInjector.injectRequireCurrentUserUseCase(instance, requireCurrentUserUseCase());
      return instance;
    }

    private DepositDataProvider injectDepositDataProvider(DepositDataProvider instance) {
      // The data source is taken from its provider at injection time, and the injected
      // object keeps that instance for as long as it lives.
      DepositDataProvider_MembersInjector.injectDepositLocalDataSource(instance, provideDepositLocalDataSourceProvider.get());
      DepositDataProvider_MembersInjector.injectRequireCurrentUserUseCase(instance, requireCurrentUserUseCase());
      DepositDataProvider_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCase());
      DepositDataProvider_MembersInjector.injectGetDepositAccountsByIdsUseCase(instance, getDepositAccountsByIdsUseCase());
      return instance;
    }

    private DepositSignUpAccountsProvider injectDepositSignUpAccountsProvider(DepositSignUpAccountsProvider instance) {
      DepositSignUpAccountsProvider_MembersInjector.injectGetEnabledDepositAccountsUseCase(instance, getEnabledDepositAccountsUseCase());
      DepositSignUpAccountsProvider_MembersInjector.injectGetInstitutionsUseCase(instance, getInstitutionsUseCase());
      return instance;
    }

    private DepositSignUpByAccountsDataProvider injectDepositSignUpByAccountsDataProvider(DepositSignUpByAccountsDataProvider instance) {
      DepositSignUpByAccountsDataProvider_MembersInjector.injectGetAccountsByIdUseCase(instance, getAccountsByIdUseCase());
      DepositSignUpByAccountsDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    private ExternalTransferAccountsProvider injectExternalTransferAccountsProvider(ExternalTransferAccountsProvider instance) {
      ExternalTransferAccountsProvider_MembersInjector.injectTransferAccountLocalDataSource(instance, provideTransferAccountLocalDataSourceProvider.get());
      return instance;
    }

    private FadingViewDecorator injectFadingViewDecorator(FadingViewDecorator instance) {
      // A final field, so decoratorModule is fixed at construction. The animator factory is
      // requested from it on every injection.
      FadingViewDecorator_MembersInjector.injectMFadingAnimatorFactory(instance, DecoratorModule_ProvideAnimatorFactoryFactory.provideAnimatorFactory(decoratorModule));
      return instance;
    }

    private MainInstitutionDataProvider injectMainInstitutionDataProvider(MainInstitutionDataProvider instance) {
      MainInstitutionDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    private RemoteDepositDisclaimerProvider injectRemoteDepositDisclaimerProvider(RemoteDepositDisclaimerProvider instance) {
      RemoteDepositDisclaimerProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    private ScheduledTransferDataProvider injectScheduledTransferDataProvider(ScheduledTransferDataProvider instance) {
      ScheduledTransferDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      ScheduledTransferDataProvider_MembersInjector.injectGetAccountsUseCase(instance, getAccountsUseCase());
      ScheduledTransferDataProvider_MembersInjector.injectGetInstitutionsUseCase(instance, getInstitutionsUseCase());
      // The transfer data source and alert DAO are read from their providers now, so this
      // provider keeps whatever instances were current at injection time.
      ScheduledTransferDataProvider_MembersInjector.injectTransferLocalDataSource(instance, provideTransferLocalDataSourceProvider.get());
      ScheduledTransferDataProvider_MembersInjector.injectAlertDao(instance, provideAlertDaoProvider.get());
      ScheduledTransferDataProvider_MembersInjector.injectAccountUtil(instance, new AccountUtil());
      ScheduledTransferDataProvider_MembersInjector.injectBalanceSettingsProvider(instance, institutionBalanceSettingsDataProvider());
      ScheduledTransferDataProvider_MembersInjector.injectExternalSettingsProvider(instance, institutionExternalSettingsDataProvider());
      ScheduledTransferDataProvider_MembersInjector.injectValidTransferAccountDataProvider(instance, validTransferAccountDataProvider());
      return instance;
    }

    private ScheduledTransferListProvider injectScheduledTransferListProvider(ScheduledTransferListProvider instance) {
      ScheduledTransferListProvider_MembersInjector.injectTransferLocalDataSource(instance, provideTransferLocalDataSourceProvider.get());
      ScheduledTransferListProvider_MembersInjector.injectTransferAccountLocalDataSource(instance, provideTransferAccountLocalDataSourceProvider.get());
      ScheduledTransferListProvider_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
      ScheduledTransferListProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      // Uses the same transfer and transfer-account data source providers as the scheduled
      // transfer data provider, so both see the same instances when those providers are
      // scoped.
      ScheduledTransferListProvider_MembersInjector.injectPendingExternalTransferAccountLocalDataSource(instance, providePendingExternalTransferAccountLocalDataSourceProvider.get());
      return instance;
    }

    private TransferHoursMessageProvider injectTransferHoursMessageProvider(TransferHoursMessageProvider instance) {
      TransferHoursMessageProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    /**
     * These overrides set no fields, so an instance passed to any of them comes back
     * unchanged.
     */
    @Override
    public void inject(BaseCameraPreview baseCameraPreview) {
    }

    @Override
    public void inject(TransferProcessContainerView transferProcessContainerView) {
    }

    @Override
    public void inject(TransferProcessContainerView.AccountDataProvider accountDataProvider) {
    }

    @Override
    public void inject(InstitutionAbilityProvider institutionAbilityProvider) {
    }

    @Override
    public void inject(TransferProcessContainerRecyclerView transferProcessContainerRecyclerView) {
    }

    @Override
    public void inject(HtmlView htmlView) {
    }

    @Override
    public void inject(AddAccountVerificationView addAccountVerificationView) {
    }

    @Override
    public void inject(DepositCheckImageView depositCheckImageView) {
    }

    @Override
    public void inject(InstitutionBalanceSettingsDataProvider institutionBalanceSettingsDataProvider) {
    }

    @Override
    public void inject(FinalizeDepositView finalizeDepositView) {
    }

    @Override
    public void inject(DepositDetailsThumbnailView depositDetailsThumbnailView) {
    }

    @Override
    public void inject(InstitutionSearchAdapter institutionSearchAdapter) {
    }

    @Override
    public void inject(DepositSignUpDisabledProcessView depositSignUpDisabledProcessView) {
    }

    @Override
    public void inject(UriImageView uriImageView) {
    }
  }

  /**
   * Activity-level component whose inject methods copy session-level objects into activity fields.
   * It holds only the user session component and reads every dependency from it at injection time.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final UserSessionComponentImpl userSessionComponentImpl;
    private final DaggerAppComponent appComponent;

    /**
     * Self reference handed to the fragment and travel-notice builders, so child components
     * can reach this activity scope as well as the session and app scopes.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Both references are required. Every inject and builder method dereferences
     * userSessionComponentImpl, and appComponent is passed on to child builders.
     */
    private ActivityComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;

    }

    /**
     * Builds a new DepositManager on every call. The context comes from the session provider
     * and the local user id from gripLibModule, so both must be ready before this runs.
     */
    private DepositManager depositManager() {
      return new DepositManager(userSessionComponentImpl.provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(userSessionComponentImpl.gripLibModule));
    }

    /**
     * Built the same way as the deposit manager: a new instance on every call, using the
     * session context and the local user id.
     */
    private CameraManager cameraManager() {
      return new CameraManager(userSessionComponentImpl.provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(userSessionComponentImpl.gripLibModule));
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * Overloads are picked by the static type at the call site, so a StartupActivity held as a
     * BaseActivity reaches inject(BaseActivity) and never gets its view model factory.
     */
    @Override
    public void inject(StartupActivity startupActivity) {
      injectStartupActivity(startupActivity);
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    @Override
    public void inject(NavigationDrawerActivity activity) {
      injectNavigationDrawerActivity(activity);
    }

    @Override
    public void inject(DepositCameraActivity activity) {
      injectDepositCameraActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public FragmentComponent.Builder fragmentComponentBuilder() {
      // Each call returns a new builder. Every component built from these builders is tied
      // to this one activity component and its session.
      return new FragmentComponentBuilder(appComponent, userSessionComponentImpl,  activityComponentImpl);
    }

    @Override
    public TravelNoticesComponent.Builder getTravelNoticesComponentBuilder() {
      return new TravelNoticesComponentBuilder(appComponent, userSessionComponentImpl,  activityComponentImpl);
    }

    /**
     * Only sets fields on the given instance and returns that same object, so callers may use
     * or ignore the return value.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // DoubleCheck.lazy defers resolving the bus until the first get() and caches the
      // result inside that Lazy. A new Lazy is built on each injection, so the caching is
      // per activity unless the underlying provider is scoped.
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      // Resolved at once, unlike the lazy fields above, so a failure building the tracker
      // shows up during injection rather than on first use.
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) this.userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      // ContextUtil and PermissionUtil are constructed fresh for each injected activity, so
      // no state is shared between activities through these fields.
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) this.userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) this.userSessionComponentImpl.provideAppThemeManagerProvider.get());
      // The scheduler provider comes from the activityModule held by the session component,
      // not from anything owned by this activity component.
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      return instance;
    }

    /**
     * Repeats every BaseActivity field before adding the StartupActivity one. A field added to
     * injectBaseActivity must also be added here, or startup activities keep it null.
     */
    private StartupActivity injectStartupActivity(StartupActivity instance) {
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) this.userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) this.userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) this.userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // The subclass field is set after all base fields, so by the time it is set the
      // activity already holds every BaseActivity dependency.
      StartupActivity_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.startupViewModelFactory());
      return instance;
    }

    /**
     * Sets all BaseActivity fields first and then the navigation drawer view model factory. It
     * returns the instance passed in.
     */
    private NavigationDrawerActivity injectNavigationDrawerActivity(
        NavigationDrawerActivity instance) {
      // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on first use and then
      // returns that same object from this Lazy. The bus, sync util and current user are therefore
      // not resolved while the activity is injected, only when it first reads them.
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      // Unlike the lazy fields above, this get() runs immediately during injection, so the tracker
      // must be resolvable at this point. The cast narrows the provider's result, and any other
      // type fails here with ClassCastException.
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      // A fresh ContextUtil and PermissionUtil are built for every injected activity, so nothing
      // is shared between activities through these two fields.
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // Subclass fields are set only after all BaseActivity fields, so nothing set here is
      // overwritten by the base injections.
      NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, userSessionComponentImpl.navigationDrawerViewModelFactory());
      return instance;
    }

    private DepositCameraActivity injectDepositCameraActivity(DepositCameraActivity instance) {
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // DepositCameraActivity fields are set after the base ones. mBus is read from the same
      // provider that backs the lazy bus above. mPermissionUtil gets its own new PermissionUtil,
      // separate from the base-class one.
      DepositCameraActivity_MembersInjector.injectMPasscodeManager(instance, userSessionComponentImpl.getPasscodeManager());
      DepositCameraActivity_MembersInjector.injectMDepositManager(instance, depositManager());
      DepositCameraActivity_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      DepositCameraActivity_MembersInjector.injectMPermissionUtil(instance, new PermissionUtil());
      DepositCameraActivity_MembersInjector.injectMCameraManager(instance, cameraManager());
      // The app update manager is requested twice for this activity, once for the base field and
      // once for this subclass field, and each request calls appUpdateManager() again.
      DepositCameraActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      DepositCameraActivity_MembersInjector.injectMUserAuthViewModelFactory(instance, userSessionComponentImpl.userAuthViewModelFactory());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // MainActivity also receives the navigation drawer view model factory, set the same way as
      // in injectNavigationDrawerActivity and before MainActivity's own fields.
      NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, userSessionComponentImpl.navigationDrawerViewModelFactory());
      MainActivity_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());
      MainActivity_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
      MainActivity_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      MainActivity_MembersInjector.injectPasscodeManager(instance, userSessionComponentImpl.getPasscodeManager());
      MainActivity_MembersInjector.injectAppReviewViewModelFactory(instance, userSessionComponentImpl.appReviewViewModelFactory());
      MainActivity_MembersInjector.injectUserAuthViewModelFactory(instance, userSessionComponentImpl.userAuthViewModelFactory());
      MainActivity_MembersInjector.injectEulaViewModelFactory(instance, userSessionComponentImpl.eulaViewModelFactory());
      MainActivity_MembersInjector.injectDeveloperOptionsManager(instance, (DeveloperOptionsManager) userSessionComponentImpl.provideDeveloperOptionsManagerProvider.get());
      return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideGripBusProvider));
      BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.syncUtilProvider));
      BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(userSessionComponentImpl.provideCurrentUser$application_productionComenityReleaseProvider));
      BaseActivity_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) userSessionComponentImpl.provideAnalyticsTrackerProvider.get());
      BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
      BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, userSessionComponentImpl.signOutViewModelFactory());
      BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, userSessionComponentImpl.syncCredentialsViewModelFactory());
      BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, userSessionComponentImpl.accountLockedViewModelFactory());
      BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, (SecurityPreferencesManager) userSessionComponentImpl.provideSecurityPreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAppThemeManager(instance, (AppThemeManager) userSessionComponentImpl.provideAppThemeManagerProvider.get());
      BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(userSessionComponentImpl.welnemexMobileFragmentFactoryProvider));
      BaseActivity_MembersInjector.injectAppUpdateManager(instance, userSessionComponentImpl.appUpdateManager());
      BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
      BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, userSessionComponentImpl.verifyUsernamePasswordViewModelFactory());
      // SignInActivity gets no navigation drawer factory, only the base fields and its own three.
      SignInActivity_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());
      SignInActivity_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      SignInActivity_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      return instance;
    }
  }

  /**
   * Holds the support module and parent references only; it has no providers of its own to
   * initialize.
   *
   * Fragment-level component nested inside a user session component and an activity component. It
   * holds no bindings of its own beyond a few unscoped utilities; everything else is pulled from
   * those two parents, so a fragment injected here sees the parents' instances for as long as they
   * live.
   *
   * Of its parents, only the user session is stored, and every binding handed out below is read
   * from it.
   */
  // Member-injection helpers that hand the user session's bus, factories and utilities to each fragment.
  private static final class FragmentComponentImpl implements FragmentComponent {
    private final DaggerAppComponent appComponent;

    /**
     * Every dependency injected below is reached through this session reference. A fragment
     * injected here therefore receives the objects of the session that owns this component.
     */
    private final UserSessionComponentImpl userSessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;
    private final SupportModule supportModule;
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        SupportModule supportModuleParam) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.supportModule = supportModuleParam;

    }

    /**
     * Builds a new factory and new conversation use cases on every call, since none of these
     * bindings are scoped here.
     */
    private SupportViewModelFactory supportViewModelFactory() {
      return SupportModule_SupportViewModelFactoryFactory.supportViewModelFactory(supportModule, userSessionComponentImpl.observePrimaryInstitutionUseCase(), ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory.syncInstitutionDetailsUseCase(userSessionComponentImpl.conversationsIntegrationModule), ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory.observeInstitutionDetailsUseCase(userSessionComponentImpl.conversationsIntegrationModule), ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.createNewConversationUseCase(userSessionComponentImpl.conversationsIntegrationModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule), userSessionComponentImpl.darkModeDetector());
    }

    /**
     * Builds a new WebViewViewModel.Factory on every call, with nothing cached in this component.
     * The JWT and passcode-configuration use cases come from the user session component. The
     * passcode generator and dispatcher provider are produced from the session's operationModule
     * each time this runs.
     */
    private WebViewViewModel.Factory webViewViewModelFactory() {
      return FragmentModule_WebViewViewModelFactoryFactory.webViewViewModelFactory(userSessionComponentImpl.fragmentModule, userSessionComponentImpl.getJwtUseCase(), userSessionComponentImpl.getTimeBasedPasscodeConfigurationUseCase(), OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(userSessionComponentImpl.operationModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    @Override
    public PermissionUtil getPermissionUtil() {
      // Unscoped: each call returns a fresh PermissionUtil, so no state is shared between callers.
      return new PermissionUtil();
    }

    @Override
    public CameraManager getCameraManager() {
      // Delegates to the activity component, so the camera manager follows the activity's lifetime
      // rather than the fragment's.
      return activityComponentImpl.cameraManager();
    }

    @Override
    public GripBus getBus() {
      // The provider is read here as an untyped value, so the cast is needed. If a provider bound
      // to a different type were put in place of provideGripBusProvider, the failure would show up
      // only at this call, as a ClassCastException.
      return ((GripBus) (userSessionComponentImpl.provideGripBusProvider.get()));
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(SupportFragment supportFragment) {
      injectSupportFragment(supportFragment);
    }

    @Override
    public void inject(SignInWelcomeFragment signInWelcomeFragment) {
      injectSignInWelcomeFragment(signInWelcomeFragment);
    }

    @Override
    public void inject(SignInUserAgreementFragment signInUserAgreementFragment) {
      injectSignInUserAgreementFragment(signInUserAgreementFragment);
    }

    @Override
    public void inject(SignInCredentialsFragment signInCredentialsFragment) {
      injectSignInCredentialsFragment(signInCredentialsFragment);
    }

    @Override
    public void inject(SignInOptionsFragment signInOptionsFragment) {
      injectSignInOptionsFragment(signInOptionsFragment);
    }

    @Override
    public void inject(SignInQuestionsFragment signInQuestionsFragment) {
      injectSignInQuestionsFragment(signInQuestionsFragment);
    }

    @Override
    public void inject(SignInStartupFragment signInStartupFragment) {
      injectSignInStartupFragment(signInStartupFragment);
    }

    @Override
    public void inject(SignInCreatePasscodeFragment signInCreatePasscodeFragment) {
      injectSignInCreatePasscodeFragment(signInCreatePasscodeFragment);
    }

    @Override
    public void inject(SignInBillPayCredentialsFragment signInBillPayCredentialsFragment) {
      injectSignInBillPayCredentialsFragment(signInBillPayCredentialsFragment);
    }

    @Override
    public void inject(SignInBillPayQueryFragment signInBillPayQueryFragment) {
      injectSignInBillPayQueryFragment(signInBillPayQueryFragment);
    }

    @Override
    public void inject(SignInUsernameManagementFragment signInUsernameManagementFragment) {
      injectSignInUsernameManagementFragment(signInUsernameManagementFragment);
    }

    @Override
    public void inject(SignInAggregationUserProfileFragment signInAggregationUserProfileFragment) {
      injectSignInAggregationUserProfileFragment(signInAggregationUserProfileFragment);
    }

    @Override
    public void inject(AccountAlertsAndProtectionFragment accountAlertsAndProtectionFragment) {
      injectAccountAlertsAndProtectionFragment(accountAlertsAndProtectionFragment);
    }

    @Override
    public void inject(AlertsConfigurationFragment alertsConfigurationFragment) {
      injectAlertsConfigurationFragment(alertsConfigurationFragment);
    }

    @Override
    public void inject(AccountProcessContainerFragment accountProcessContainerFragment) {
      injectAccountProcessContainerFragment(accountProcessContainerFragment);
    }

    @Override
    public void inject(AddAccountProcessFragment addAccountProcessFragment) {
      injectAddAccountProcessFragment(addAccountProcessFragment);
    }

    @Override
    public void inject(AddUserProcessFragment addUserProcessFragment) {
      injectAddUserProcessFragment(addUserProcessFragment);
    }

    @Override
    public void inject(BillPayProcessContainerFragment billPayProcessContainerFragment) {
      injectBillPayProcessContainerFragment(billPayProcessContainerFragment);
    }

    @Override
    public void inject(DepositDetailsFragment depositDetailsFragment) {
      injectDepositDetailsFragment(depositDetailsFragment);
    }

    @Override
    public void inject(DepositCheckImageDialogFragment depositCheckImageDialogFragment) {
      injectDepositCheckImageDialogFragment(depositCheckImageDialogFragment);
    }

    @Override
    public void inject(DepositProcessFragment depositProcessFragment) {
      injectDepositProcessFragment(depositProcessFragment);
    }

    @Override
    public void inject(DepositProcessContainerFragment depositProcessContainerFragment) {
      injectDepositProcessContainerFragment(depositProcessContainerFragment);
    }

    @Override
    public void inject(InstitutionLocationsFragment institutionLocationsFragment) {
      injectInstitutionLocationsFragment(institutionLocationsFragment);
    }

    @Override
    public void inject(DeepLinkProgressFragment deepLinkProgressFragment) {
      injectDeepLinkProgressFragment(deepLinkProgressFragment);
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    @Override
    public void inject(JavascriptBridgeWebViewFragment javascriptBridgeWebViewFragment) {
      injectJavascriptBridgeWebViewFragment(javascriptBridgeWebViewFragment);
    }

    @Override
    public void inject(DepositSignUpByAccountProcessFragment depositSignUpByAccountProcessFragment) {
      injectDepositSignUpByAccountProcessFragment(depositSignUpByAccountProcessFragment);
    }

    @Override
    public void inject(DepositSignUpDisabledProcessFragment depositSignUpDisabledProcessFragment) {
      injectDepositSignUpDisabledProcessFragment(depositSignUpDisabledProcessFragment);
    }

    @Override
    public void inject(DepositSignUpProcessFragment depositSignUpProcessFragment) {
      injectDepositSignUpProcessFragment(depositSignUpProcessFragment);
    }

    @Override
    public void inject(DepositSignUpNoAccountsProcessFragment depositSignUpNoAccountsProcessFragment) {
      injectDepositSignUpNoAccountsProcessFragment(depositSignUpNoAccountsProcessFragment);
    }

    @Override
    public void inject(InstitutionLinkCardSelectionFragment institutionLinkCardSelectionFragment) {
      injectInstitutionLinkCardSelectionFragment(institutionLinkCardSelectionFragment);
    }

    @Override
    public void inject(RenameAccountFragment renameAccountFragment) {
      injectRenameAccountFragment(renameAccountFragment);
    }

    @Override
    public void inject(CardAlertsAndProtectionsFragment cardAlertsAndProtectionsFragment) {
      injectCardAlertsAndProtectionsFragment(cardAlertsAndProtectionsFragment);
    }

    @Override
    public void inject(SignInPasswordManagementFragment signInPasswordManagementFragment) {
      injectSignInPasswordManagementFragment(signInPasswordManagementFragment);
    }

    @Override
    public void inject(PaymentProcessFragment paymentProcessFragment) {
      injectPaymentProcessFragment(paymentProcessFragment);
    }

    @Override
    public void inject(AchBatchDetailFragment achBatchDetailFragment) {
      injectAchBatchDetailFragment(achBatchDetailFragment);
    }

    @Override
    public void inject(AchBatchFragment achBatchFragment) {
      injectAchBatchFragment(achBatchFragment);
    }

    @Override
    public void inject(AchBatchListFragment achBatchListFragment) {
      injectAchBatchListFragment(achBatchListFragment);
    }

    @Override
    public void inject(AchBatchSuccessFragment achBatchSuccessFragment) {
      injectAchBatchSuccessFragment(achBatchSuccessFragment);
    }

    @Override
    public void inject(WireDetailsFragment wireDetailsFragment) {
      injectWireDetailsFragment(wireDetailsFragment);
    }

    @Override
    public void inject(WireFragment wireFragment) {
      injectWireFragment(wireFragment);
    }

    @Override
    public void inject(WireListFragment wireListFragment) {
      injectWireListFragment(wireListFragment);
    }

    @Override
    public void inject(WireSuccessFragment wireSuccessFragment) {
      injectWireSuccessFragment(wireSuccessFragment);
    }

    @Override
    public void inject(TransferProcessContainerFragment transferProcessContainerFragment) {
      injectTransferProcessContainerFragment(transferProcessContainerFragment);
    }

    @Override
    public void inject(MemberTransferFragment memberTransferFragment) {
      injectMemberTransferFragment(memberTransferFragment);
    }

    @Override
    public void inject(ScheduledTransferProcessFragment scheduledTransferProcessFragment) {
      injectScheduledTransferProcessFragment(scheduledTransferProcessFragment);
    }

    @Override
    public void inject(InteractiveTransferProcessFragment interactiveTransferProcessFragment) {
      injectInteractiveTransferProcessFragment(interactiveTransferProcessFragment);
    }

    @Override
    public void inject(UserLookupFragment userLookupFragment) {
      injectUserLookupFragment(userLookupFragment);
    }

    @Override
    public void inject(EnrollmentCredentialsFragment enrollmentCredentialsFragment) {
      injectEnrollmentCredentialsFragment(enrollmentCredentialsFragment);
    }

    @Override
    public void inject(RecoveryLookupFragment recoveryLookupFragment) {
      injectRecoveryLookupFragment(recoveryLookupFragment);
    }

    @Override
    public void inject(RecoveryPasswordResetFragment recoveryPasswordResetFragment) {
      injectRecoveryPasswordResetFragment(recoveryPasswordResetFragment);
    }

    @Override
    public void inject(ConfigureAlertDialogFragment configureAlertDialogFragment) {
      injectConfigureAlertDialogFragment(configureAlertDialogFragment);
    }

    @Override
    public void inject(ContactInstitutionDialogFragment contactInstitutionDialogFragment) {
      injectContactInstitutionDialogFragment(contactInstitutionDialogFragment);
    }

    @Override
    public void inject(ExpiredPasswordDialogFragment expiredPasswordDialogFragment) {
      injectExpiredPasswordDialogFragment(expiredPasswordDialogFragment);
    }

    @Override
    public void inject(
        TravelNoticesDateSelectionDialogFragment travelNoticesDateSelectionDialogFragment) {
      injectTravelNoticesDateSelectionDialogFragment(travelNoticesDateSelectionDialogFragment);
    }

    private BaseFragment injectBaseFragment(BaseFragment instance) {
      // Only the bus is set. Every subclass injector below repeats this line itself because
      // inject(BaseFragment) is never called for them; removing the line from any of them leaves
      // that fragment's mBus unset.
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // Each inject method returns the instance it was given. The public inject overloads ignore
      // the result, so the return value exists only for chaining.
      return instance;
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      // The base-class bus goes in first, then the subclass's own field; the two writes touch
      // different fields. Both are required, because this method replaces inject(BaseFragment) for
      // SupportFragment.
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // supportViewModelFactory() belongs to this component, not the session component, unlike the
      // sign-in factories below.
      SupportFragment_MembersInjector.injectViewModelFactory(instance, supportViewModelFactory());
      return instance;
    }

    private SignInWelcomeFragment injectSignInWelcomeFragment(SignInWelcomeFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The sign-in fragments take their view-model factory from
      // userSessionComponentImpl.signInViewModelFactory(), which is called again for every
      // fragment injected.
      SignInWelcomeFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInUserAgreementFragment injectSignInUserAgreementFragment(
        SignInUserAgreementFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInUserAgreementFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInCredentialsFragment injectSignInCredentialsFragment(
        SignInCredentialsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // GooglePlayServicesUtil and WebsiteUtil are constructed inline, so each
      // SignInCredentialsFragment gets its own instances and shares neither with other fragments.
      SignInCredentialsFragment_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());
      SignInCredentialsFragment_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
      SignInCredentialsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      // The smart-lock helper comes from a session-component method, while the NuDetect manager
      // comes from a session provider. Whatever lifetime that provider gives decides whether
      // fragments share one manager.
      SignInCredentialsFragment_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      SignInCredentialsFragment_MembersInjector.injectNuDetectManager(instance, userSessionComponentImpl.provideNuDetectManagerProvider.get());
      return instance;
    }

    private SignInOptionsFragment injectSignInOptionsFragment(SignInOptionsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInOptionsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInQuestionsFragment injectSignInQuestionsFragment(
        SignInQuestionsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInQuestionsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInStartupFragment injectSignInStartupFragment(SignInStartupFragment instance) {
      // Only the bus is injected; SignInStartupFragment has no members of its own here, so nothing
      // beyond BaseFragment's field is set.
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private SignInCreatePasscodeFragment injectSignInCreatePasscodeFragment(
        SignInCreatePasscodeFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The biometric utility and the in-app biometric auth manager are both obtained from the
      // session component. Passcode creation therefore uses the same session-level biometric setup
      // as the rest of sign-in.
      SignInCreatePasscodeFragment_MembersInjector.injectBiometricUtil(instance, userSessionComponentImpl.biometricUtil());
      SignInCreatePasscodeFragment_MembersInjector.injectInAppBiometricAuthManager(instance, userSessionComponentImpl.inAppBiometricAuthManager());
      SignInCreatePasscodeFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInBillPayCredentialsFragment injectSignInBillPayCredentialsFragment(
        SignInBillPayCredentialsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInBillPayCredentialsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInBillPayQueryFragment injectSignInBillPayQueryFragment(
        SignInBillPayQueryFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      SignInBillPayQueryFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInUsernameManagementFragment injectSignInUsernameManagementFragment(
        SignInUsernameManagementFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // This fragment needs two factories. viewModelFactory builds its username-management model,
      // and signInViewModelFactory builds the shared sign-in model. They are different types, so
      // swapping the two calls would not compile.
      SignInUsernameManagementFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInUsernameManagementViewModelFactory());
      SignInUsernameManagementFragment_MembersInjector.injectSignInViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private SignInAggregationUserProfileFragment injectSignInAggregationUserProfileFragment(
        SignInAggregationUserProfileFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // Here too, the sign-in factory sits alongside a fragment-specific user-profile factory;
      // both must be set before the fragment creates its view models.
      SignInAggregationUserProfileFragment_MembersInjector.injectSignInViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      SignInAggregationUserProfileFragment_MembersInjector.injectUserProfileViewModelFactory(instance, userSessionComponentImpl.signInAggregationUserProfileViewModelFactory());
      return instance;
    }

    private AccountAlertsAndProtectionFragment injectAccountAlertsAndProtectionFragment(
        AccountAlertsAndProtectionFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // Besides its own factory, this fragment receives the alerts-configuration factory.
      // AlertsConfigurationFragment uses the same factory at 494, so the two screens build
      // alert-configuration models from one source.
      AccountAlertsAndProtectionFragment_MembersInjector.injectAlertsAndProtectionViewModelFactory(instance, userSessionComponentImpl.accountAlertsAndProtectionViewModelFactory());
      AccountAlertsAndProtectionFragment_MembersInjector.injectAlertsConfigurationFactory(instance, userSessionComponentImpl.alertsConfigurationViewModelFactory());
      return instance;
    }

    private AlertsConfigurationFragment injectAlertsConfigurationFragment(
        AlertsConfigurationFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AlertsConfigurationFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.alertsConfigurationViewModelFactory());
      return instance;
    }

    /**
     * Like every method here, this sets fields on a fragment that already exists and returns that
     * same instance, so callers can chain on the result. Every fragment except the deposit check
     * image dialog gets its bus through the base injector first, then its own fields.
     */
    private AccountProcessContainerFragment injectAccountProcessContainerFragment(AccountProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AccountProcessContainerFragment_MembersInjector.injectMAddConnectionViewModelFactory(instance, userSessionComponentImpl.addConnectionViewModelFactory());
      // A new WebsiteUtil is built for each injection, so two container fragments never hold the
      // same instance.
      AccountProcessContainerFragment_MembersInjector.injectMWebsiteUtil(instance, new WebsiteUtil());
      return instance;
    }

    /**
     * This fragment has a bus field of its own besides the base one. Both are filled from the same
     * session provider, and dropping either call leaves that field null.
     */
    private AddAccountProcessFragment injectAddAccountProcessFragment(AddAccountProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // This is a second get() on the bus provider, separate from the base call above. Both fields
      // receive whatever that provider hands out.
      AddAccountProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AddAccountProcessFragment_MembersInjector.injectMFactory(instance, userSessionComponentImpl.addAccountViewModelFactory());
      return instance;
    }

    private AddUserProcessFragment injectAddUserProcessFragment(AddUserProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * The four batch fragments below all take their factory from
     * achBatchesViewModelFactoryProvider. Changing that provider changes all four screens
     * together.
     */
    private AchBatchDetailFragment injectAchBatchDetailFragment(AchBatchDetailFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchDetailFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    private AchBatchFragment injectAchBatchFragment(AchBatchFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    private AchBatchListFragment injectAchBatchListFragment(AchBatchListFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchListFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    private AchBatchSuccessFragment injectAchBatchSuccessFragment(AchBatchSuccessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      AchBatchSuccessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.achBatchesViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The four wire fragments share wireViewModelFactoryProvider in the same way the batch
     * fragments share theirs.
     */
    private WireDetailsFragment injectWireDetailsFragment(WireDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireDetailsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private WireFragment injectWireFragment(WireFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private WireListFragment injectWireListFragment(WireListFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireListFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private WireSuccessFragment injectWireSuccessFragment(WireSuccessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WireSuccessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.wireViewModelFactoryProvider.get());
      return instance;
    }

    private BillPayProcessContainerFragment injectBillPayProcessContainerFragment(BillPayProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The fragment receives the session's answer from hasSeparateBillPayManager() at injection
      // time. It takes no provider, so it does not see later changes unless it is injected again.
      BillPayProcessContainerFragment_MembersInjector.injectMSeparateBillPayManager(instance, userSessionComponentImpl.hasSeparateBillPayManager());
      return instance;
    }

    private DepositDetailsFragment injectDepositDetailsFragment(DepositDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositDetailsFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.authenticatedGlideUrlFactory());
      return instance;
    }

    /**
     * This is the only fragment here that is not given a bus through BaseFragment_MembersInjector.
     * It gets only the authenticated image URL factory, the same one used by
     * DepositDetailsFragment.
     */
    private DepositCheckImageDialogFragment injectDepositCheckImageDialogFragment(
        DepositCheckImageDialogFragment instance) {
      DepositCheckImageDialogFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.authenticatedGlideUrlFactory());
      return instance;
    }

    private DepositProcessFragment injectDepositProcessFragment(DepositProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // DepositProcessFragment has its own bus field as well as the base one, and both are filled
      // from the same provider. AppEventManager comes from a session provider, not from a factory
      // method.
      DepositProcessFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositProcessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.remoteDepositViewModelFactory());
      DepositProcessFragment_MembersInjector.injectAppEventManager(instance, userSessionComponentImpl.appEventManagerProvider.get());
      return instance;
    }

    private DepositProcessContainerFragment injectDepositProcessContainerFragment(
        DepositProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private InstitutionLocationsFragment injectInstitutionLocationsFragment(
        InstitutionLocationsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InstitutionLocationsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.institutionLocationsViewModelFactory());
      // placeUtil is computed from the session's utilModule on every injection, not kept in this
      // component.
      InstitutionLocationsFragment_MembersInjector.injectPlaceUtil(instance, UtilModule_PlaceUtilFactory.placeUtil(userSessionComponentImpl.utilModule));
      return instance;
    }

    private DeepLinkProgressFragment injectDeepLinkProgressFragment(
        DeepLinkProgressFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * The view-model factory comes from this component's own webViewViewModelFactory(), not from
     * the session. The dark mode detector does come from the session.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WebViewFragment_MembersInjector.injectDarkModeDetector(instance, userSessionComponentImpl.darkModeDetector());
      WebViewFragment_MembersInjector.injectViewModelFactory(instance, webViewViewModelFactory());
      return instance;
    }

    /**
     * This fragment is injected with the WebViewFragment injector as well as its own. Any field
     * added to WebViewFragment injection must also be added here, or the bridge fragment will
     * leave it unset.
     */
    private JavascriptBridgeWebViewFragment injectJavascriptBridgeWebViewFragment(
        JavascriptBridgeWebViewFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      WebViewFragment_MembersInjector.injectDarkModeDetector(instance, userSessionComponentImpl.darkModeDetector());
      WebViewFragment_MembersInjector.injectViewModelFactory(instance, webViewViewModelFactory());
      JavascriptBridgeWebViewFragment_MembersInjector.injectSyncUtil(instance, userSessionComponentImpl.syncUtilProvider.get());
      // The deep link navigator is built from the session's activityModule each time a bridge
      // fragment is injected.
      JavascriptBridgeWebViewFragment_MembersInjector.injectDeepLinkNavigator(instance, ActivityModule_ProvideDeepLinkNavigatorFactory.provideDeepLinkNavigator(userSessionComponentImpl.activityModule));
      return instance;
    }

    /**
     * The sign-up-by-account fragment declares a second bus field, and it is filled separately
     * from the base one.
     */
    private DepositSignUpByAccountProcessFragment injectDepositSignUpByAccountProcessFragment(
        DepositSignUpByAccountProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositSignUpByAccountProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * The disabled and no-accounts sign-up fragments, like several containers here, need only the
     * base bus.
     */
    private DepositSignUpDisabledProcessFragment injectDepositSignUpDisabledProcessFragment(
        DepositSignUpDisabledProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private DepositSignUpNoAccountsProcessFragment injectDepositSignUpNoAccountsProcessFragment(
        DepositSignUpNoAccountsProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private DepositSignUpProcessFragment injectDepositSignUpProcessFragment(
        DepositSignUpProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      DepositSignUpProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The scheduler provider is built from the session's activityModule on each injection. The
      // user profile service comes from a session provider.
      DepositSignUpProcessFragment_MembersInjector.injectMSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(userSessionComponentImpl.activityModule));
      DepositSignUpProcessFragment_MembersInjector.injectMUserProfileService(instance, userSessionComponentImpl.userProfileServiceProvider.get());
      return instance;
    }

    /**
     * Three fields come from session providers here: bus, SyncUtil and AppEventManager. The bus is
     * set twice, once for the base field and once for the fragment's own field.
     */
    private InteractiveTransferProcessFragment injectInteractiveTransferProcessFragment(
        InteractiveTransferProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InteractiveTransferProcessFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InteractiveTransferProcessFragment_MembersInjector.injectMSyncUtil(instance, userSessionComponentImpl.syncUtilProvider.get());
      InteractiveTransferProcessFragment_MembersInjector.injectMAppEventManager(instance, userSessionComponentImpl.appEventManagerProvider.get());
      return instance;
    }

    /**
     * memberTransferViewModelFactory() is called per injection, unlike the transfer factories that
     * are read through a provider.
     */
    private MemberTransferFragment injectMemberTransferFragment(MemberTransferFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      MemberTransferFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.memberTransferViewModelFactory());
      return instance;
    }

    /**
     * This fragment has a second bus field, filled separately from the base one. Its factory is
     * read through scheduledTransferViewModelFactoryProvider, not through a factory method.
     */
    private ScheduledTransferProcessFragment injectScheduledTransferProcessFragment(
        ScheduledTransferProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      ScheduledTransferProcessFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      ScheduledTransferProcessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.scheduledTransferViewModelFactoryProvider.get());
      return instance;
    }

    private TransferProcessContainerFragment injectTransferProcessContainerFragment(
        TransferProcessContainerFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    /**
     * Despite the setter's name, the value passed as the view-model factory comes from
     * institutionLinkCardSelectionViewModelProvider. WebsiteUtil is again a fresh instance, as in
     * the account container fragment.
     */
    private InstitutionLinkCardSelectionFragment injectInstitutionLinkCardSelectionFragment(
        InstitutionLinkCardSelectionFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      InstitutionLinkCardSelectionFragment_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
      InstitutionLinkCardSelectionFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.institutionLinkCardSelectionViewModelProvider.get());
      return instance;
    }

    /**
     * The payment factory is read through a session provider rather than built by a method call.
     */
    private PaymentProcessFragment injectPaymentProcessFragment(PaymentProcessFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      PaymentProcessFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.providePaymentProcessViewModelFactoryProvider.get());
      return instance;
    }

    private SignInPasswordManagementFragment injectSignInPasswordManagementFragment(
        SignInPasswordManagementFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The sign-in factory is obtained from signInViewModelFactory() each time this fragment is
      // injected.
      SignInPasswordManagementFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private RenameAccountFragment injectRenameAccountFragment(RenameAccountFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The rename factory is obtained from a session method per injection, so each injected
      // fragment asks the session again.
      RenameAccountFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.renameAccountViewModelFactory());
      return instance;
    }

    private CardAlertsAndProtectionsFragment injectCardAlertsAndProtectionsFragment(
        CardAlertsAndProtectionsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      // The card alerts factory is likewise obtained from a session method each time this fragment
      // is injected.
      CardAlertsAndProtectionsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.cardAlertsAndProtectionsViewModelFactory());
      return instance;
    }

    /**
     * The base class bus is injected before the subclass fields. This matches the field injection
     * order used for every BaseFragment subclass below.
     */
    private UserLookupFragment injectUserLookupFragment(UserLookupFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      UserLookupFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      UserLookupFragment_MembersInjector.injectNuDetectManager(instance, userSessionComponentImpl.provideNuDetectManagerProvider.get());
      return instance;
    }

    private EnrollmentCredentialsFragment injectEnrollmentCredentialsFragment(
        EnrollmentCredentialsFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      EnrollmentCredentialsFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    private RecoveryLookupFragment injectRecoveryLookupFragment(RecoveryLookupFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      RecoveryLookupFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      RecoveryLookupFragment_MembersInjector.injectNuDetectManager(instance, userSessionComponentImpl.provideNuDetectManagerProvider.get());
      return instance;
    }

    private RecoveryPasswordResetFragment injectRecoveryPasswordResetFragment(
        RecoveryPasswordResetFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      RecoveryPasswordResetFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.signInViewModelFactory());
      return instance;
    }

    /**
     * The dialog fragments below do not extend the BaseFragment path, so they get no injectMBus
     * call. Any bus they need is set through their own injector.
     */
    private ConfigureAlertDialogFragment injectConfigureAlertDialogFragment(
        ConfigureAlertDialogFragment instance) {
      ConfigureAlertDialogFragment_MembersInjector.injectFactory(instance, userSessionComponentImpl.configureAlertViewModelFactory());
      return instance;
    }

    private ContactInstitutionDialogFragment injectContactInstitutionDialogFragment(
        ContactInstitutionDialogFragment instance) {
      ContactInstitutionDialogFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }

    private ExpiredPasswordDialogFragment injectExpiredPasswordDialogFragment(
        ExpiredPasswordDialogFragment instance) {
      ExpiredPasswordDialogFragment_MembersInjector.injectViewModelFactory(instance, userSessionComponentImpl.passwordManagementViewModelFactoryProvider.get());
      ExpiredPasswordDialogFragment_MembersInjector.injectBus(instance, userSessionComponentImpl.provideGripBusProvider.get());
      ExpiredPasswordDialogFragment_MembersInjector.injectSmartLockUtil(instance, userSessionComponentImpl.smartLockUtil());
      return instance;
    }

    private TravelNoticesDateSelectionDialogFragment injectTravelNoticesDateSelectionDialogFragment(
        TravelNoticesDateSelectionDialogFragment instance) {
      // The factory is built from the session's FragmentModule on every injection, not fetched
      // from a provider.
      TravelNoticesDateSelectionDialogFragment_MembersInjector.injectViewModelFactory(instance, FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory.travelNoticesDateSelectionViewModelFactory(userSessionComponentImpl.fragmentModule));
      return instance;
    }

    @Override
    public void inject(AccountDetailsFragment fragment) {
    }

    @Override
    public void inject(PaymentDetailFragment fragment) {
    }

    @Override
    public void inject(TransactionDetailsFragment fragment) {
    }

    @Override
    public void inject(EditTagsDialogFragment fragment) {
    }
  }

  /**
   * Travel notice component that keeps the root, session and activity components plus its module.
   * Session-wide data sources, dispatchers and use cases are reached through
   * userSessionComponentImpl.
   */
  private static final class TravelNoticesComponentImpl implements TravelNoticesComponent {
    private final DaggerAppComponent appComponent;
    private final UserSessionComponentImpl userSessionComponentImpl;
    private final ActivityComponentImpl activityComponentImpl;
    private final TravelNoticesModule travelNoticesModule;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize(travelNoticesModule) executes and can be handed to providers built there.
     */
    private final TravelNoticesComponentImpl travelNoticesComponentImpl = this;

    /**
     * These provider fields are not final because initialize assigns them after the constructor's
     * plain fields.
     */
    private Provider<TravelNoticeCreationViewModelFactory> travelNoticeCreationViewModelFactoryProvider;

    private Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider;
    private Provider<CreateTravelNoticesUseCase> getCreateTravelNoticesUseCaseProvider;
    private Provider<CardsWithOptionalTravelNoticesDatabaseStorage> cardsWithTravelNoticesDatabaseStorageProvider;
    private Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;
    private Provider<CardsWithOptionalTravelNoticesMemoryStorage> cardsWithTravelNoticesMemoryStorageProvider;
    private Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;
    private Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;
    private Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider;
    private Provider<DeleteTravelNoticesUseCase> getDeleteTravelNoticesUseCaseProvider;
    private Provider<TravelNoticesRouter> travelNoticesRouterProvider;
    private Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticesUseCaseProvider;
    private Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

    /**
     * Subcomponent for the travel notice screens. It keeps references to its parents so it can
     * take user-session bindings, such as the HTTP client, dispatcher and current-user use cases,
     * from them.
     */
    private TravelNoticesComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl, ActivityComponentImpl activityComponentImpl,
        TravelNoticesModule travelNoticesModule) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.travelNoticesModule = travelNoticesModule;

      // initialize must run after the four assignments above, because the providers it builds may
      // capture travelNoticesModule and userSessionComponentImpl. Until it returns, every Provider
      // field below is null, so none of the private factory methods can be used before this call.
      initialize(travelNoticesModule);
    }

    private void initialize(final TravelNoticesModule travelNoticesModuleParam) {
      // Wrapping in DoubleCheck.provider makes the first get() create the router and every later
      // get() return that same instance for the life of this component. The creation and list view
      // model factories and the editing component all draw on this provider, so they share one
      // router.
      this.travelNoticesRouterProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticesRouterFactory.create(travelNoticesModuleParam));
      // Scoped like the router. Every CanShowCardStatuses use case built by this component reads
      // and writes one shared display-state store.
      this.cardDisplayStateMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardDisplayStateMemoryStorageFactory.create(travelNoticesModuleParam));
      // Scoped so that every repository built from it shares one in-memory copy of cards with
      // travel notices. The repository provider itself is not scoped.
      this.cardsWithTravelNoticesMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory.create(travelNoticesModuleParam));
      // Unscoped: each get() builds a new use case, but all of them wrap the single display-state
      // storage above.
      this.getCanShowCardStatusesUseCaseProvider = TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory.create(travelNoticesModuleParam, cardDisplayStateMemoryStorageProvider, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, userSessionComponentImpl.provideFetchAdvancedCardRulesUseCaseProvider, userSessionComponentImpl.provideDispatcherProvider);
      this.observeTravelNoticesDisplayOptionsUseCaseProvider = TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.create(travelNoticesModuleParam, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, userSessionComponentImpl.provideAdvancedCardRulesRepositoryProvider, getCanShowCardStatusesUseCaseProvider);
      this.cardsWithTravelNoticesDatabaseStorageProvider = TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory.create(travelNoticesModuleParam, userSessionComponentImpl.providePaymentCardLocalDataSourceProvider, userSessionComponentImpl.accountLocalDataSourceProvider, userSessionComponentImpl.provideTravelNoticeLocalDataSourceProvider);
      // Must come after the memory storage (144) and database storage (147) providers are
      // assigned. Otherwise the factory captures a null provider.
      this.cardsWithTravelNoticesRepositoryProvider = TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory.create(travelNoticesModuleParam, cardsWithTravelNoticesMemoryStorageProvider, cardsWithTravelNoticesDatabaseStorageProvider);
      this.getCardsEligibleForTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      this.travelNoticeNetworkServiceProvider = TravelNoticesModule_TravelNoticeNetworkServiceFactory.create(travelNoticesModuleParam, userSessionComponentImpl.provideHttpClientProvider, userSessionComponentImpl.defaultApiErrorHandlerProvider);
      this.getCreateTravelNoticesUseCaseProvider = TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, userSessionComponentImpl.requireCurrentUserUseCaseProvider, travelNoticeNetworkServiceProvider, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      // Scoped, so every TravelNoticeCreationFragment injected through this component receives the
      // same view model factory. Its dependencies must all be assigned above this line.
      this.travelNoticeCreationViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory.create(travelNoticesModuleParam, observeTravelNoticesDisplayOptionsUseCaseProvider, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider, getCreateTravelNoticesUseCaseProvider, userSessionComponentImpl.provideDispatcherProvider, travelNoticesRouterProvider));
      this.getCardWithTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      this.getDeleteTravelNoticesUseCaseProvider = TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.create(travelNoticesModuleParam, userSessionComponentImpl.requireCurrentUserUseCaseProvider, travelNoticeNetworkServiceProvider, cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
    }

    /**
     * Rebuilt on every call. The display-state memory storage comes from its provider, while the
     * primary institution, advanced card rules and dispatcher are requested again from the user
     * session component.
     */
    private GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase() {
      return TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory.getCanShowCardStatusesUseCase(travelNoticesModule, cardDisplayStateMemoryStorageProvider.get(), userSessionComponentImpl.requirePrimaryInstitutionUseCase(), userSessionComponentImpl.fetchAdvancedCardRulesUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private CardsWithOptionalTravelNoticesDatabaseStorage cardsWithOptionalTravelNoticesDatabaseStorage(
        ) {
      // Combines the payment card, account and travel notice local sources. It is not held in a
      // provider field, so each call invokes the module factory again.
      return TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory.cardsWithTravelNoticesDatabaseStorage(travelNoticesModule, (PaymentCardLocalDataSource) userSessionComponentImpl.providePaymentCardLocalDataSourceProvider.get(), userSessionComponentImpl.accountLocalDataSource(), (TravelNoticeLocalDataSource) userSessionComponentImpl.provideTravelNoticeLocalDataSourceProvider.get());
    }

    private CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository() {
      // The memory storage comes from its provider field, while the database storage is produced
      // anew for every call. The argument order follows the module factory's parameters.
      return TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory.cardsWithTravelNoticesRepository(travelNoticesModule, cardsWithTravelNoticesMemoryStorageProvider.get(), cardsWithOptionalTravelNoticesDatabaseStorage());
    }

    private GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase() {
      // The dispatcher provider is taken from the session's operation module on each call rather
      // than stored.
      return TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory.getCardsWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase() {
      return TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.getCardsEligibleForTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private TravelNoticesViewModelFactory travelNoticesViewModelFactory() {
      // Building one view model factory calls cardsWithTravelNoticesRepository() twice, once
      // through each card use case. It also does one router lookup and builds one
      // can-show-statuses use case.
      return TravelNoticesModule_TravelNoticesViewModelFactoryFactory.travelNoticesViewModelFactory(travelNoticesModule, travelNoticesRouterProvider.get(), getCanShowCardStatusesUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase());
    }

    /**
     * Builds a fresh use case on every call, unlike the provider field of the same name. Only the
     * advanced card rules repository comes from a shared provider.
     */
    private ObserveTravelNoticesDisplayOptionsUseCase observeTravelNoticesDisplayOptionsUseCase(
        ) {
      return TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.observeTravelNoticesDisplayOptionsUseCase(travelNoticesModule, userSessionComponentImpl.requirePrimaryInstitutionUseCase(), (AdvancedCardRulesRepository) userSessionComponentImpl.provideAdvancedCardRulesRepositoryProvider.get(), getCanShowCardStatusesUseCase());
    }

    private GetCardWithTravelNoticeUseCase getCardWithTravelNoticeUseCase() {
      return TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.getCardWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    /**
     * A new network service per call, built from the session's HTTP client and error handler.
     */
    private TravelNoticeNetworkService travelNoticeNetworkService() {
      return TravelNoticesModule_TravelNoticeNetworkServiceFactory.travelNoticeNetworkService(travelNoticesModule, userSessionComponentImpl.getHttpClient(), (DefaultApiErrorHandler) userSessionComponentImpl.defaultApiErrorHandlerProvider.get());
    }

    private CreateTravelNoticesUseCase createTravelNoticesUseCase() {
      return TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.getCreateTravelNoticesUseCase(travelNoticesModule, userSessionComponentImpl.requireCurrentUserUseCase(), travelNoticeNetworkService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    private DeleteTravelNoticesUseCase deleteTravelNoticesUseCase() {
      return TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.getDeleteTravelNoticesUseCase(travelNoticesModule, userSessionComponentImpl.requireCurrentUserUseCase(), travelNoticeNetworkService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    /**
     * Each call builds a new list view model factory and new use cases. Each injected
     * TravelNoticesListFragment therefore gets its own factory, but all of them share the scoped
     * router.
     */
    private TravelNoticesListViewModelFactory travelNoticesListViewModelFactory() {
      return TravelNoticesModule_TravelNoticesListViewModelFactoryFactory.travelNoticesListViewModelFactory(travelNoticesModule, observeTravelNoticesDisplayOptionsUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase(), getCardWithTravelNoticeUseCase(), createTravelNoticesUseCase(), deleteTravelNoticesUseCase(), travelNoticesRouterProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(userSessionComponentImpl.operationModule));
    }

    @Override
    public TravelNoticesEditingComponent.Builder getTravelNoticesEditingBuilder() {
      // Passes this component so the editing component can reuse its providers. It then shares the
      // scoped router, display-state storage and card memory storage.
      return new TravelNoticesEditingComponentBuilder(appComponent, userSessionComponentImpl, activityComponentImpl, travelNoticesComponentImpl);
    }

    @Override
    public void inject(TravelNoticesFragment travelNoticesFragment) {
      injectTravelNoticesFragment(travelNoticesFragment);
    }

    @Override
    public void inject(TravelNoticeCreationFragment travelNoticeCreationFragment) {
      injectTravelNoticeCreationFragment(travelNoticeCreationFragment);
    }

    @Override
    public void inject(TravelNoticesListFragment travelNoticesListFragment) {
      injectTravelNoticesListFragment(travelNoticesListFragment);
    }

    @Override
    public void inject(TravelNoticesNoAvailableCardsFragment travelNoticesNoAvailableCardsFragment) {
      injectTravelNoticesNoAvailableCardsFragment(travelNoticesNoAvailableCardsFragment);
    }

    private TravelNoticesFragment injectTravelNoticesFragment(TravelNoticesFragment instance) {
      // Every fragment here receives the session-wide bus first, the same way in each injector.
      // Only then is its screen-specific view model factory injected.
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      TravelNoticesFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesViewModelFactory());
      return instance;
    }

    private TravelNoticeCreationFragment injectTravelNoticeCreationFragment(
        TravelNoticeCreationFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      // Returns the scoped factory, so recreating the fragment reuses the existing factory rather
      // than building a new one.
      TravelNoticeCreationFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeCreationViewModelFactoryProvider.get());
      return instance;
    }

    private TravelNoticesListFragment injectTravelNoticesListFragment(
        TravelNoticesListFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      // Unlike the creation fragment, this gets a newly built factory on each injection.
      TravelNoticesListFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesListViewModelFactory());
      return instance;
    }

    private TravelNoticesNoAvailableCardsFragment injectTravelNoticesNoAvailableCardsFragment(
        TravelNoticesNoAvailableCardsFragment instance) {
      // This fragment gets only the bus; it has no view model factory to inject.
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      return instance;
    }
  }

  /**
   * Child of TravelNoticesComponentImpl. It adds only the update use case and editing view model
   * factory and takes everything else from the parent's providers.
   */
  private static final class TravelNoticesEditingComponentImpl implements TravelNoticesEditingComponent {
    private final DaggerAppComponent appComponent;
    private final UserSessionComponentImpl userSessionComponentImpl;
    private final ActivityComponentImpl activityComponentImpl;
    private final TravelNoticesComponentImpl travelNoticesComponentImpl;
    private final TravelNoticesEditingComponentImpl travelNoticesEditingComponentImpl = this;
    private Provider<UpdateTravelNoticeUseCase> getUpdateTravelNoticesUseCaseProvider;
    private Provider<TravelNoticeEditingViewModelFactory> travelNoticeEditingViewModelFactoryProvider;

    private TravelNoticesEditingComponentImpl(DaggerAppComponent appComponent,
        UserSessionComponentImpl userSessionComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        TravelNoticesComponentImpl travelNoticesComponentImpl,
        TravelNoticesEditingModule travelNoticesEditingModuleParam) {
      this.appComponent = appComponent;
      this.userSessionComponentImpl = userSessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.travelNoticesComponentImpl = travelNoticesComponentImpl;
      // The parent reference must be set before initialize, which reads the parent's provider
      // fields.
      initialize(travelNoticesEditingModuleParam);

    }

    private void initialize(final TravelNoticesEditingModule travelNoticesEditingModuleParam) {
      // Shares the parent's network service provider and repository provider. Card data updated
      // here goes through the same scoped memory storage the list and creation screens use.
      this.getUpdateTravelNoticesUseCaseProvider = TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory.create(travelNoticesEditingModuleParam, userSessionComponentImpl.requireCurrentUserUseCaseProvider, travelNoticesComponentImpl.travelNoticeNetworkServiceProvider, travelNoticesComponentImpl.cardsWithTravelNoticesRepositoryProvider, userSessionComponentImpl.provideDispatcherProvider);
      // Scoped to this editing component. A new editing component gets a new factory, while
      // repeated injections into the same component reuse one.
      this.travelNoticeEditingViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory.create(travelNoticesEditingModuleParam, travelNoticesComponentImpl.observeTravelNoticesDisplayOptionsUseCaseProvider, userSessionComponentImpl.requirePrimaryInstitutionUseCaseProvider, travelNoticesComponentImpl.getCardWithTravelNoticesUseCaseProvider, getUpdateTravelNoticesUseCaseProvider, travelNoticesComponentImpl.getDeleteTravelNoticesUseCaseProvider, travelNoticesComponentImpl.travelNoticesRouterProvider, userSessionComponentImpl.provideDispatcherProvider));
    }

    @Override
    public void inject(TravelNoticeEditingFragment travelNoticeEditingFragment) {
      injectTravelNoticeEditingFragment(travelNoticeEditingFragment);
    }

    private TravelNoticeEditingFragment injectTravelNoticeEditingFragment(
        TravelNoticeEditingFragment instance) {
      BaseFragment_MembersInjector.injectMBus(instance, (GripBus) userSessionComponentImpl.provideGripBusProvider.get());
      // Every fragment injected through the same editing component receives the same factory
      // instance.
      TravelNoticeEditingFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeEditingViewModelFactoryProvider.get());
      return instance;
    }
  }
}
