package com.welnemex.grip.di;
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase;
import com.welnemex.android.account.usecase.ObserveAccountSyncStatusesUseCase;
import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModelFactory;
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.HistoricalAchBatchRecipientPagerFactory;
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel;
import com.welnemex.android.common.ui.welnemex.icons.IconResolver;
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider;
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory;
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
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.organization.OrganizationSummaryTable;
import com.welnemex.android.database.organization.OrganizationUserTable;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase;
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository;
import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory;
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory;
import com.welnemex.android.fscc.usecase.ObserveFsccAccountSelectionStateUseCase;
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase;
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel;
import com.welnemex.android.institution.navigation.InstitutionFragmentFactory;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource;
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase;
import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import com.welnemex.android.payment.PaymentFragmentFactory;
import com.welnemex.android.payment.network.PaymentNetworkService;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel;
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory;
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository;
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardsBeingUpdatedUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.model.InstitutionModel;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.password.PasswordManagementViewModelFactory;

import javax.inject.Provider;

/**
 * Implements AppComponent. The only member shown is the nested session component, which keeps one
 * Provider field per binding.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Static nested class, so it holds no hidden reference to an enclosing DaggerAppComponent.
   * Anything it needs from that instance must sit in an explicit field.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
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
  }
}
