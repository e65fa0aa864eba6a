/*
 * Builds the dashboard feature's object graph for Dagger, from a SQLite-backed card data source,
 * through per-card view-state use cases and two combining use cases for the header and the card
 * list, up to view-model factories and a DashboardFragmentFactory. No provider carries a scope
 * annotation, so Dagger creates a fresh instance for every injection point, even for types that
 * several providers request. The fragment factory gets bound ::get references to dagger.Lazy
 * holders, so each view-model factory and the chain beneath it is built on the first call and
 * reused by that holder afterwards. Dark mode is also passed as a function, so it is evaluated
 * when invoked rather than once here.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.persistence.DashboardCardDao
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase
import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveAdCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase
import com.welnemex.android.dashboard.usecase.ObserveCardManagementViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveDashboardMessagesUseCase
import com.welnemex.android.dashboard.usecase.ObserveDepositsCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObservePaymentCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObservePluginFrameworkCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveTransactionCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveTransfersCardViewStateUseCase
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.ObserveWhenUserEncryptedIdChangesUseCase
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.view.DashboardFragmentFactory
import com.welnemex.android.database.dashboard.SqliteDashboardCardLocalDataSource
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.ObserveCardsBeingUpdatedUseCase
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named

/**
 * Every provider is an instance method and none reads module state, so Dagger can create this
 * module itself through its no-argument constructor.
 */
@Module
class DashboardDi {
    /**
     * Binds the DashboardCardLocalDataSource interface to the SQLite implementation over the DAO.
     * The configuration, available-cards, update and sync use cases below all receive it through
     * this method, and each gets its own wrapper because the method is unscoped.
     */
    @Provides
    fun provideDashboardCardLocalDataSource(dashboardCardDao: DashboardCardDao): DashboardCardLocalDataSource =
        SqliteDashboardCardLocalDataSource(dashboardCardDao)

    /**
     * The constructor takes the threshold use case before the isTablet flag, so the arguments are
     * passed in a different order from the parameters. The flag comes from the Boolean bound under
     * the "isTablet" name, and an unqualified Boolean would not satisfy it. This use case feeds
     * the header, list and organize providers below.
     */
    @Provides
    fun observeUserDashboardConfigurationUseCase(
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        @Named("isTablet") isTablet: Boolean,
        isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase
    ) = ObserveUserDashboardConfigurationUseCase(
        dashboardCardLocalDataSource,
        observePrimaryInstitutionUseCase,
        isUserOverAccountThresholdUseCase,
        isTablet
    )

    /**
     * Reads the same card data source and threshold use case as the configuration use case, but
     * without the isTablet flag or the primary institution. Only the organize-dashboard factory
     * consumes it in this module.
     */
    @Provides
    fun observeAvailableDashboardCardsUseCase(
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase
    ) = ObserveAvailableDashboardCardsUseCase(
        dashboardCardLocalDataSource,
        isUserOverAccountThresholdUseCase
    )

    /**
     * Card-management state combines stored payment cards with the account stream, the cards
     * currently being updated and the primary institution. It is one of the inputs merged by the
     * list view-state use case.
     */
    @Provides
    fun observeCardManagementViewStateUseCase(
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        observeAccountsUseCase: ObserveAccountsUseCase,
        observeCardsBeingUpdatedUseCase: ObserveCardsBeingUpdatedUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase
    ) = ObserveCardManagementViewStateUseCase(
        paymentCardLocalDataSource,
        observeAccountsUseCase,
        observeCardsBeingUpdatedUseCase,
        observePrimaryInstitutionUseCase
    )

    /**
     * Pairs the enabled display accounts with stored transactions. Like the payment, ad card, list
     * and encrypted-id use cases, it takes a SchedulerProvider, while the API-calling use cases
     * and the view-model factories in this module take a DispatcherProvider.
     */
    @Provides
    fun observeTransactionCardViewStateUseCase(
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        transactionLocalDataSource: TransactionLocalDataSource,
        schedulers: SchedulerProvider
    ) = ObserveTransactionCardViewStateUseCase(
        observeEnabledDisplayAccountsUseCase,
        transactionLocalDataSource,
        schedulers
    )

    /**
     * Deposits state is built from the local deposit and deposit-account sources plus
     * CreateDisplayDepositAccountUseCase. It has no API or error-handler dependency.
     */
    @Provides
    fun observeDepositsCardViewStateUseCase(
        depositLocalDataSource: DepositLocalDataSource,
        depositAccountLocalDataSource: DepositAccountLocalDataSource,
        createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase
    ) = ObserveDepositsCardViewStateUseCase(
        depositLocalDataSource,
        depositAccountLocalDataSource,
        createDisplayDepositAccountUseCase
    )

    /**
     * Depends on the primary institution and the full ObserveAccountsUseCase stream, not on the
     * enabled-display subset used by the transaction and accounts use cases.
     */
    @Provides
    fun observeTransfersCardViewStateUseCase(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        transferLocalDataSource: TransferLocalDataSource,
        transferAccountLocalDataSource: TransferAccountLocalDataSource,
        observeAccountsUseCase: ObserveAccountsUseCase
    ) = ObserveTransfersCardViewStateUseCase(
        observePrimaryInstitutionUseCase,
        transferLocalDataSource,
        transferAccountLocalDataSource,
        observeAccountsUseCase
    )

    /**
     * Payment card state draws on three local sources (payments, payees and payments
     * configuration) together with schedulers.
     */
    @Provides
    fun observePaymentCardViewStateUseCase(
        paymentLocalDataSource: PaymentLocalDataSource,
        payeeLocalDataSource: PayeeLocalDataSource,
        paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
        schedulers: SchedulerProvider
    ) = ObservePaymentCardViewStateUseCase(
        paymentLocalDataSource,
        payeeLocalDataSource,
        paymentsConfigurationLocalDataSource,
        schedulers
    )

    /**
     * The plugin-framework card needs only the institution link URL lookup. The plugin action
     * factory and the dashboard view-model factory receive the same binding.
     */
    @Provides
    fun observePluginFrameworkCardViewStateUseCase(
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    ) = ObservePluginFrameworkCardViewStateUseCase(getInstitutionLinkUrlUseCase)

    /**
     * Fetches go through DashboardApi with DefaultApiErrorHandler and a DispatcherProvider. The ad
     * card use case below receives its own new instance from this method.
     */
    @Provides
    fun getDashboardAdUseCase(
        api: DashboardApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider
    ) = GetDashboardAdUseCase(api, errorHandler, dispatchers)

    /**
     * Wraps the ad fetch as card view state and adds a SchedulerProvider, so this use case has
     * both a dispatcher-based and a scheduler-based dependency.
     */
    @Provides
    fun observeAdCardViewStateUseCase(
        getDashboardAdUseCase: GetDashboardAdUseCase,
        schedulers: SchedulerProvider
    ) = ObserveAdCardViewStateUseCase(getDashboardAdUseCase, schedulers)

    /**
     * Takes the same API, error handler and dispatchers as the ad fetch. Its consumer here is the
     * dashboard view-model factory, not the ad card state.
     */
    @Provides
    fun reportMarketingClickthroughUseCase(
        api: DashboardApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider
    ) = ReportMarketingClickthroughUseCase(api, errorHandler, dispatchers)

    /**
     * Accounts view state joins the enabled display accounts with institution data,
     * SyncStatusModel, build-time library configuration, document settings and account institution
     * links. The header use case is its only consumer in this module.
     */
    @Provides
    fun observeAccountsViewStateUseCase(
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        institutionLocalDataSource: InstitutionLocalDataSource,
        syncStatusModel: SyncStatusModel,
        buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase
    ) = ObserveAccountsViewStateUseCase(
        observeEnabledDisplayAccountsUseCase,
        institutionLocalDataSource,
        syncStatusModel,
        buildTimeLibraryConfiguration,
        documentSettingsLocalDataSource,
        observeAccountInstitutionLinksUseCase
    )

    /**
     * The header depends on the user configuration and accounts view state, plus the current user,
     * the primary institution and SyncStatusModel. It receives none of the per-card use cases that
     * the list uses.
     */
    @Provides
    fun observeDashboardHeaderViewStateUseCase(
        observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
        observeAccountsViewStateUseCase: ObserveAccountsViewStateUseCase,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncStatusModel: SyncStatusModel
    ) = ObserveDashboardHeaderViewStateUseCase(
        observeUserDashboardConfigurationUseCase,
        observeAccountsViewStateUseCase,
        requireCurrentUserUseCase,
        observePrimaryInstitutionUseCase,
        syncStatusModel
    )

    /**
     * Merges the user's card configuration with every per-card view-state use case, including
     * messages and ads. Arguments are positional: the constructor expects the plugin-framework use
     * case before the payment one, the reverse of the parameter list, so keep the call order when
     * adding a card type.
     */
    @Provides
    fun observeDashboardListViewStateUseCase(
        observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeCardManagementViewStateUseCase: ObserveCardManagementViewStateUseCase,
        observeTransactionCardViewStateUseCase: ObserveTransactionCardViewStateUseCase,
        observeDepositsCardViewStateUseCase: ObserveDepositsCardViewStateUseCase,
        observePaymentCardViewStateUseCase: ObservePaymentCardViewStateUseCase,
        observePluginFrameworkCardViewStateUseCase: ObservePluginFrameworkCardViewStateUseCase,
        observeDashboardMessagesUseCase: ObserveDashboardMessagesUseCase,
        observeTransfersCardViewStateUseCase: ObserveTransfersCardViewStateUseCase,
        observeAdCardViewStateUseCase: ObserveAdCardViewStateUseCase,
        schedulers: SchedulerProvider
    ) = ObserveDashboardListViewStateUseCase(
        observeUserDashboardConfigurationUseCase,
        observePrimaryInstitutionUseCase,
        observeCardManagementViewStateUseCase,
        observeTransactionCardViewStateUseCase,
        observeDepositsCardViewStateUseCase,
        observePluginFrameworkCardViewStateUseCase,
        observePaymentCardViewStateUseCase,
        observeDashboardMessagesUseCase,
        observeTransfersCardViewStateUseCase,
        observeAdCardViewStateUseCase,
        schedulers
    )

    /**
     * Updating the configuration uses the current user, DashboardApi, the card data source and the
     * error handler. Both the dashboard and the organize view-model factories take it, each with
     * its own instance.
     */
    @Provides
    fun updateUserDashboardConfigurationUseCase(
        api: DashboardApi,
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ) = UpdateUserDashboardConfigurationUseCase(
        api,
        dashboardCardLocalDataSource,
        requireCurrentUserUseCase,
        defaultApiErrorHandler
    )

    /**
     * Unlike the observe use cases, sync takes the Require variants of the current-user and
     * primary-institution use cases. It also takes the API, the card data source and the error
     * handler.
     */
    @Provides
    fun syncDashboardUseCase(
        api: DashboardApi,
        dashboardCardLocalDataSource: DashboardCardLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ) = SyncDashboardUseCase(
        api,
        dashboardCardLocalDataSource,
        requireCurrentUserUseCase,
        requirePrimaryInstitutionUseCase,
        defaultApiErrorHandler
    )

    /**
     * The top of the dashboard chain gathers header and list state, configuration updates,
     * conversations, clickthrough reporting, card status updates, link URLs, the primary
     * institution and the profile photo. Arguments pass in parameter order, and the fragment
     * factory reaches this factory only through a Lazy holder.
     */
    @Provides
    fun dashboardViewModelFactory(
        observeDashboardHeaderViewStateUseCase: ObserveDashboardHeaderViewStateUseCase,
        observeDashboardListViewStateUseCase: ObserveDashboardListViewStateUseCase,
        updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        reportMarketingClickthroughUseCase: ReportMarketingClickthroughUseCase,
        updateCardStatusUseCase: UpdateCardStatusUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
        dispatchers: DispatcherProvider
    ) = DashboardViewModelFactory(
        observeDashboardHeaderViewStateUseCase,
        observeDashboardListViewStateUseCase,
        updateUserDashboardConfigurationUseCase,
        createNewConversationUseCase,
        reportMarketingClickthroughUseCase,
        updateCardStatusUseCase,
        getInstitutionLinkUrlUseCase,
        observePrimaryInstitutionUseCase,
        profilePhotoInfoUseCase,
        dispatchers
    )

    /**
     * The account menu factory needs only the account list model state and dispatchers.
     */
    @Provides
    fun accountMenuViewModelFactory(
        observingAccountListModelStateUseCase: ObservingAccountListModelStateUseCase,
        dispatchers: DispatcherProvider
    ) = AccountMenuViewModelFactory(
        observingAccountListModelStateUseCase,
        dispatchers
    )

    /**
     * The card-management menu needs only the primary institution stream and dispatchers.
     */
    @Provides
    fun cardManagementCardMenuViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ) = CardManagementCardMenuViewModelFactory(
        observePrimaryInstitutionUseCase,
        dispatchers
    )

    /**
     * Takes the same two dependencies as the card-management menu factory, each as a separate
     * instance.
     */
    @Provides
    fun messageCardMenuViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ) = MessageCardMenuViewModelFactory(
        observePrimaryInstitutionUseCase,
        dispatchers
    )

    /**
     * The organize screen gets both the user's configured cards and the available cards, plus the
     * same update use case type that the dashboard view-model factory receives.
     */
    @Provides
    fun organizeDashboardViewModelFactory(
        observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
        updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
        observeAvailableDashboardCardsUseCase: ObserveAvailableDashboardCardsUseCase,
        dispatchers: DispatcherProvider
    ) = OrganizeDashboardViewModelFactory(
        observeUserDashboardConfigurationUseCase,
        updateUserDashboardConfigurationUseCase,
        observeAvailableDashboardCardsUseCase,
        dispatchers
    )

    /**
     * Plugin card actions reuse the institution link URL lookup that is also given to the plugin
     * card state.
     */
    @Provides
    fun pluginCardActionViewModelFactory(
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        dispatchers: DispatcherProvider
    ) = PluginCardActionViewModelFactory(
        getInstitutionLinkUrlUseCase,
        dispatchers
    )

    // View model factories are resolved lazily, only when the fragment asks for them.
    @Provides
    fun dashboardFragmentFactory(
        syncUtil: SyncUtil,
        dashboardViewModelFactory: Lazy<DashboardViewModelFactory>,
        accountMenuViewModelFactory: Lazy<AccountMenuViewModelFactory>,
        cardManagementCardMenuViewModelFactory: Lazy<CardManagementCardMenuViewModelFactory>,
        messageCardMenuViewModelFactory: Lazy<MessageCardMenuViewModelFactory>,
        organizeDashboardViewModelFactory: Lazy<OrganizeDashboardViewModelFactory>,
        pluginCardActionViewModelFactory: Lazy<PluginCardActionViewModelFactory>,
        darkModeDetector: DarkModeDetector,
        iconResolver: IconResolver,
        adNavigator: AdNavigator,
        deepLinkNavigator: DeepLinkNavigator
    ) = DashboardFragmentFactory(
        syncUtil,
        iconResolver,
        dashboardViewModelFactory::get,
        accountMenuViewModelFactory::get,
        cardManagementCardMenuViewModelFactory::get,
        messageCardMenuViewModelFactory::get,
        organizeDashboardViewModelFactory::get,
        pluginCardActionViewModelFactory::get,
        darkModeDetector::isDarkModeEnabled,
        adNavigator,
        deepLinkNavigator
    )

    /**
     * Dashboard messages combine the primary institution, messages, stored alerts, conversations
     * and institution details, with SyncInstitutionDetailsUseCase passed alongside the observer.
     * The list view-state use case is its consumer here.
     */
    @Provides
    fun observeDashboardMessagesUseCase(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeMessagesUseCase: ObserveMessagesUseCase,
        alertLocalDataSource: AlertLocalDataSource,
        getConversationsUseCase: GetConversationsUseCase,
        observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
        syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase
    ) = ObserveDashboardMessagesUseCase(
        observePrimaryInstitutionUseCase,
        observeMessagesUseCase,
        alertLocalDataSource,
        getConversationsUseCase,
        observeInstitutionDetailsUseCase,
        syncInstitutionDetailsUseCase
    )

    /**
     * The local user id is the UUID bound under the "localUserId" name, and it is paired with
     * UserManager and schedulers.
     */
    @Provides
    fun observeWhenUserEncryptedIdChangesUseCase(
        @Named("localUserId") localUserId: UUID,
        userManager: UserManager,
        schedulers: SchedulerProvider
    ) = ObserveWhenUserEncryptedIdChangesUseCase(localUserId, userManager, schedulers)

    /**
     * IconResolver is created here with no arguments rather than by constructor injection.
     * dashboardFragmentFactory receives a new one on each request.
     */
    @Provides
    fun iconResolver(): IconResolver {
        return IconResolver()
    }
}
