/*
 * Dagger module that wires the account feature, from storage and network up to the fragment
 * factory. It binds the account storage and network interfaces to SQLite- and Ktor-backed classes,
 * builds use cases on those bindings, and hands the use cases to view-model factories.
 * AccountFragmentFactory receives those factories only as Provider-backed lambdas. Data enters
 * through AccountDao, AccountEntitlementsDao, AccountApi and HttpClient, then passes through data
 * sources and network services, use cases such as ObserveAccountsUseCase, and finally the
 * view-model factories. No provides method here has a scope annotation, so Dagger calls a method
 * again for each injection. Parameter types not built here, such as Clock, DispatcherProvider and
 * the DAOs, are resolved from the component's other bindings at compile time.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.KtorAccountNetworkService
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.AccountNetworkService
import com.welnemex.android.account.persistence.AccountDao
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel
import com.welnemex.android.account.presentation.search.AccountSearchViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.usecase.AccountListReorderUseCase
import com.welnemex.android.account.usecase.GetAccountNameUseCase
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledPaymentAccountsUseCase
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase
import com.welnemex.android.account.usecase.ObserveAccountSyncStatusesUseCase
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.account.usecase.SearchAccountsUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory
import com.welnemex.android.account.view.AccountFragmentFactory
import com.welnemex.android.account.view.AccountSearchDualPaneViewModelFactory
import com.welnemex.android.alert.KtorAlertNetworkService
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase
import com.welnemex.android.database.account.SqliteAccountEntitlementsLocalDataSource
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import java.time.Clock

import javax.inject.Provider

/**
 * A concrete class with instance provides methods, so Dagger needs an instance of it to call them.
 * It declares no fields, so no state is carried from one provides call to the next.
 */
@Module
class AccountDi {

    /**
     * Takes Provider handles instead of instances, so none of the ten view-model factories is
     * built when the fragment factory is. Every one of those ten is provided unscoped in this
     * module, so each Provider.get() call builds a new factory object. A caller that needs one
     * shared factory must keep the result itself.
     */
    @Provides
    fun fragmentFactory(
        systemClock: Clock,
        accountListViewModelFactory: Provider<AccountListViewModel.Factory>,
        accountSearchViewModelFactory: Provider<AccountSearchViewModel.Factory>,
        accountDetailsViewModelFactory: Provider<AccountDetailsViewModelFactory>,
        accountRewardsViewModelFactory: Provider<AccountRewardsViewModel.Factory>,
        accountSettingsViewModelFactory: Provider<AccountSettingsViewModelFactory>,
        accountBalancesViewModelFactory: Provider<AccountBalancesInformationViewModelFactory>,
        accountReorderViewModelFactory: Provider<AccountReorderViewModel.Factory>,
        accountDualPaneViewModelFactory: Provider<AccountDualPaneViewModelFactory>,
        addAccountLandingPadeViewModelFactory: Provider<AddAccountLandingPageViewModel.Factory>,
        accountSearchDualPaneViewModelFactory: Provider<AccountSearchDualPaneViewModelFactory>,
    ): AccountFragmentFactory {
        // The clock is passed by position as the first argument and the rest by name. Each lambda
        // defers its Provider.get() call until AccountFragmentFactory invokes it, which also
        // delays building that factory's whole dependency chain.
        return AccountFragmentFactory(
            systemClock,
            accountListViewModelFactory = { accountListViewModelFactory.get() },
            accountSearchViewModelFactory = { accountSearchViewModelFactory.get() },
            accountDetailsViewModelFactory = { accountDetailsViewModelFactory.get() },
            accountRewardsViewModelFactory = { accountRewardsViewModelFactory.get() },
            accountSettingsViewModelFactory = { accountSettingsViewModelFactory.get() },
            accountBalancesViewModelFactory = { accountBalancesViewModelFactory.get() },
            accountReorderViewModelFactory = { accountReorderViewModelFactory.get() },
            accountDualPaneViewModelFactory = { accountDualPaneViewModelFactory.get() },
            addAccountLandingPageViewModelFactory = { addAccountLandingPadeViewModelFactory.get() },
            accountSearchDualPaneViewModelFactory = { accountSearchDualPaneViewModelFactory.get() },
        )
    }

    /**
     * The constructor receives the institution observer first, the link-URL use case second and
     * dispatchers last, which is not the declared parameter order. The call is positional, so
     * reordering either list must keep this mapping.
     */
    @Provides
    fun addAccountLandingPadeViewModelFactory(
        dispatchers: DispatcherProvider,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    ): AddAccountLandingPageViewModel.Factory = AddAccountLandingPageViewModel.Factory(
        observePrimaryInstitutionUseCase,
        getInstitutionLinkUrlUseCase,
        dispatchers,
    )

    /**
     * Binds the AccountLocalDataSource interface to the SQLite implementation over AccountDao.
     * Every binding below that asks for the interface gets a new SqliteAccountLocalDataSource from
     * this method.
     */
    @Provides
    fun accountLocalDataSource(accountDao: AccountDao): AccountLocalDataSource = SqliteAccountLocalDataSource(accountDao)

    /**
     * Same pattern for entitlements: the interface is backed by a SQLite class around
     * AccountEntitlementsDao. ObserveAccountDetailsUseCase is its only consumer in this module.
     */
    @Provides
    fun accountEntitlementsLocalDataSource(accountEntitlementsDao: AccountEntitlementsDao): AccountEntitlementsLocalDataSource =
        SqliteAccountEntitlementsLocalDataSource(accountEntitlementsDao)

    /**
     * Base account stream over local storage. ObserveEnabledDisplayAccountsUseCase,
     * ObservingAccountListModelStateUseCase and SearchAccountsUseCase are all layered on this
     * binding.
     */
    @Provides
    fun observeAccountsUseCase(accountLocalDataSource: AccountLocalDataSource): ObserveAccountsUseCase =
        ObserveAccountsUseCase(accountLocalDataSource)

    /**
     * ObserveAccountUseCase is not built in this module and comes from the component's other
     * bindings. The result is injected into ObserveAccountDetailsUseCase.
     */
    @Provides
    fun observeEnabledDisplayAccountUseCase(observeAccountUseCase: ObserveAccountUseCase): ObserveEnabledDisplayAccountUseCase =
        ObserveEnabledDisplayAccountUseCase(observeAccountUseCase)

    /**
     * Both IsUserOverAccountThresholdUseCase and ObserveAvailableAccountFilterOptionsUseCase
     * receive this binding, so they share the same source of enabled display accounts.
     */
    @Provides
    fun observeEnabledDisplayAccountsUseCase(observeAccountsUseCase: ObserveAccountsUseCase): ObserveEnabledDisplayAccountsUseCase =
        ObserveEnabledDisplayAccountsUseCase(observeAccountsUseCase)

    /**
     * Built on the same local data source binding as the observe use cases above.
     * GetEnabledDisplayAccountsUseCase is layered on it.
     */
    @Provides
    fun getAccountsUseCase(accountLocalDataSource: AccountLocalDataSource): GetAccountsUseCase = GetAccountsUseCase(accountLocalDataSource)

    /**
     * Its only constructor dependency is the local data source.
     */
    @Provides
    fun getAccountsByIdUseCase(accountLocalDataSource: AccountLocalDataSource): GetAccountsByIdUseCase =
        GetAccountsByIdUseCase(accountLocalDataSource)

    @Provides
    fun getAccountNameUseCase(accountLocalDataSource: AccountLocalDataSource): GetAccountNameUseCase =
        GetAccountNameUseCase(accountLocalDataSource)

    /**
     * Depends on GetAccountsUseCase rather than on the data source directly, so it is built
     * through the binding above.
     */
    @Provides
    fun getEnabledDisplayAccountsUseCase(getAccountsUseCase: GetAccountsUseCase): GetEnabledDisplayAccountsUseCase =
        GetEnabledDisplayAccountsUseCase(getAccountsUseCase)

    /**
     * Unlike the payment-account binding below, this one also takes
     * RequirePrimaryInstitutionUseCase alongside the local data source.
     */
    @Provides
    fun getEnabledDepositAccountsUseCase(
        accountLocalDataSource: AccountLocalDataSource,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    ): GetEnabledDepositAccountsUseCase = GetEnabledDepositAccountsUseCase(
        accountLocalDataSource,
        requirePrimaryInstitutionUseCase,
    )

    @Provides
    fun getEnabledPaymentAccountsUseCase(
        accountLocalDataSource: AccountLocalDataSource,
    ): GetEnabledPaymentAccountsUseCase = GetEnabledPaymentAccountsUseCase(accountLocalDataSource)

    /**
     * The return type is inferred, so the binding key is ObservingAccountListModelStateUseCase
     * itself, and the reorder view-model factory injects it under that type. The last two
     * constructor arguments are developerOptionsManager then syncStatusModel, the reverse of the
     * parameter order. The positional call relies on that order.
     */
    @Provides
    fun accountListUseCase(
        observeAccountsUseCase: ObserveAccountsUseCase,
        getInstitutionsUseCase: GetInstitutionsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncStatusModel: SyncStatusModel,
        developerOptionsManager: DeveloperOptionsManager,
    ) = ObservingAccountListModelStateUseCase(
        observeAccountsUseCase,
        getInstitutionsUseCase,
        observePrimaryInstitutionUseCase,
        developerOptionsManager,
        syncStatusModel,
    )

    /**
     * Takes AccountApi directly, with an error handler, rather than a network service. The
     * constructor takes errorHandler before dispatcher, the reverse of the parameter list, so keep
     * the positional order if either list changes.
     */
    @Provides
    fun accountListReorderUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountApi: AccountApi,
        accountLocalDataSource: AccountLocalDataSource,
        dispatcher: DispatcherProvider,
        errorHandler: DefaultApiErrorHandler,
    ) = AccountListReorderUseCase(
        requireCurrentUserUseCase,
        accountApi,
        accountLocalDataSource,
        errorHandler,
        dispatcher,
    )

    /**
     * Unlike the reorder and update use cases, which take AccountApi plus an error handler, this
     * one goes through AccountNetworkService. That interface is bound to the Ktor implementation
     * further down.
     */
    @Provides
    fun renameAccountUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountLocalDataSource: AccountLocalDataSource,
        accountNetworkService: AccountNetworkService,
    ) = RenameAccountUseCase(
        requireCurrentUserUseCase,
        accountLocalDataSource,
        accountNetworkService,
    )

    /**
     * Depends on no account type; its only inputs are the document file cache and the dispatchers.
     */
    @Provides
    fun clearCurrentUsersDocumentsUseCase(
        documentFileCache: DocumentFileCache,
        dispatcher: DispatcherProvider,
    ) = ClearCurrentUsersDocumentsUseCase(
        documentFileCache,
        dispatcher,
    )

    /**
     * This factory reads storage directly through AccountLocalDataSource and
     * InstitutionLocalDataSource rather than through the use cases above. It also takes
     * SyncStatusModel.
     */
    @Provides
    fun accountListViewModelFactory(
        accountLocalDataSource: AccountLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource,
        syncStatusModel: SyncStatusModel,
        dispatchers: DispatcherProvider,
    ) = AccountListViewModel.Factory(
        accountLocalDataSource,
        institutionLocalDataSource,
        syncStatusModel,
        dispatchers,
    )

    /**
     * GetAccountRewardsUseCase is not built in this module and is resolved from the component's
     * other bindings.
     */
    @Provides
    fun accountRewardsViewModelFactory(
        getAccountRewardsUseCase: GetAccountRewardsUseCase,
    ) = AccountRewardsViewModel.Factory(getAccountRewardsUseCase)

    /**
     * Binds the alert network interface to the Ktor implementation over the injected HttpClient.
     * Because the binding is unscoped, each of the four alert use cases below receives its own
     * instance.
     */
    @Provides
    fun alertNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): AlertNetworkService = KtorAlertNetworkService(
        client = client,
        errorHandler = defaultApiErrorHandler,
    )

    /**
     * Besides standing on its own, this use case is injected into
     * GetAccountSettingsManageAlertsViewStateUseCase, which the settings view-model factory
     * consumes.
     */
    @Provides
    fun getAllAlertsForAccountUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        alertNetworkService: AlertNetworkService,
    ) = GetAllAlertsForAccountUseCase(
        requireCurrentUserUseCase = requireCurrentUserUseCase,
        alertNetworkService = alertNetworkService,
    )

    /**
     * The create, update and delete alert use cases share the same two dependencies: the
     * current-user requirement and the alert network service. All arguments are passed by name.
     */
    @Provides
    fun createAccountAlertUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        alertNetworkService: AlertNetworkService,
    ) = CreateAccountAlertUseCase(
        requireCurrentUserUseCase = requireCurrentUserUseCase,
        alertNetworkService = alertNetworkService,
    )

    @Provides
    fun updateAccountAlertUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        alertNetworkService: AlertNetworkService,
    ) = UpdateAccountAlertUseCase(
        requireCurrentUserUseCase = requireCurrentUserUseCase,
        alertNetworkService = alertNetworkService,
    )

    /**
     * None of the three alert mutation use cases is consumed by another provides method in this
     * module.
     */
    @Provides
    fun deleteAccountAlertUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        alertNetworkService: AlertNetworkService,
    ) = DeleteAccountAlertUseCase(
        requireCurrentUserUseCase = requireCurrentUserUseCase,
        alertNetworkService = alertNetworkService,
    )

    /**
     * Settings, manage-alerts and balances all receive this binding, so each reads accounts
     * through the same local data source.
     */
    @Provides
    fun getAccountUseCase(accountLocalDataSource: AccountLocalDataSource): GetAccountUseCase {
        return GetAccountUseCase(accountLocalDataSource)
    }

    /**
     * Combines the account lookup, institution lookups and three local settings sources. Every
     * argument is passed by name, so the parameter order can change without breaking the call.
     */
    @Provides
    fun getAccountSettingsUseCase(
        getAccountUseCase: GetAccountUseCase,
        getInstitutionUseCase: GetInstitutionUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
        userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    ) = GetAccountSettingsUseCase(
        getAccountUseCase = getAccountUseCase,
        getInstitutionUseCase = getInstitutionUseCase,
        requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
        documentSettingsLocalDataSource = documentSettingsLocalDataSource,
        institutionLinkLocalDataSource = institutionLinkLocalDataSource,
        userPreferencesLocalDataSource = userPreferencesLocalDataSource,
    )

    /**
     * Takes GetAllAlertsForAccountUseCase as its alert source, alongside the account and
     * primary-institution lookups. Only the settings view-model factory consumes it in this
     * module.
     */
    @Provides
    fun getAccountSettingsManageAlertsViewStateUseCase(
        getAccountUseCase: GetAccountUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
    ) = GetAccountSettingsManageAlertsViewStateUseCase(
        getAccountUseCase = getAccountUseCase,
        requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
        getAllAlertsForAccountUseCase = getAllAlertsForAccountUseCase,
    )

    /**
     * Same dependencies as the reorder use case, but passed by name, so argument order does not
     * matter here. The settings view-model factory is its consumer.
     */
    @Provides
    fun updateAccountUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountLocalDataSource: AccountLocalDataSource,
        accountApi: AccountApi,
        errorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider,
    ) = UpdateAccountUseCase(
        requireCurrentUserUseCase = requireCurrentUserUseCase,
        accountLocalDataSource = accountLocalDataSource,
        accountApi = accountApi,
        errorHandler = errorHandler,
        dispatchers = dispatchers,
    )

    /**
     * All six arguments are positional and follow the parameter order. Both this factory and the
     * details factory receive the two institution-link URL use cases.
     */
    @Provides
    fun accountSettingsViewModelFactory(
        getAccountSettingsUseCase: GetAccountSettingsUseCase,
        getAccountSettingsManageAlertsViewStateUseCase: GetAccountSettingsManageAlertsViewStateUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        updateAccountUseCase: UpdateAccountUseCase,
        dispatchers: DispatcherProvider,
    ) = AccountSettingsViewModelFactory(
        getAccountSettingsUseCase,
        getAccountSettingsManageAlertsViewStateUseCase,
        getInstitutionLinkUrlUseCase,
        getInstitutionLinkUrlForAccountUseCase,
        updateAccountUseCase,
        dispatchers,
    )

    /**
     * Eight positional arguments, passed in parameter order. GripBus appears nowhere else in this
     * module, so this is the only factory here that receives the bus.
     */
    @Provides
    fun accountDetailsViewModelFactory(
        observeAccountDetailsUseCase: ObserveAccountDetailsUseCase,
        getAccountNumberUseCase: GetAccountNumberUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
        observeInMemoryCCDetailsUseCase: ObserveInMemoryCreditCardRepositoryUseCase,
        bus: GripBus,
        dispatchers: DispatcherProvider,
    ) = AccountDetailsViewModelFactory(
        observeAccountDetailsUseCase,
        getAccountNumberUseCase,
        getInstitutionLinkUrlUseCase,
        getInstitutionLinkUrlForAccountUseCase,
        getCreditCardDetailsUseCase,
        observeInMemoryCCDetailsUseCase,
        bus,
        dispatchers,
    )

    /**
     * Pairs the list-state stream with the reorder use case, both provided above. A change to
     * either constructor shows up through those bindings, not here.
     */
    @Provides
    fun accountReorderViewModelFactory(
        accountListUseCase: ObservingAccountListModelStateUseCase,
        reorderAccountsUseCase: AccountListReorderUseCase,
        dispatchers: DispatcherProvider,
    ) = AccountReorderViewModel.Factory(
        accountListUseCase,
        reorderAccountsUseCase,
        dispatchers,
    )

    /**
     * Takes GetPrimaryInstitutionUseCase, not the Observe or Require variants that other bindings
     * in this module use.
     */
    @Provides
    fun accountBalancesInformationViewModelFactory(
        getAccountUseCase: GetAccountUseCase,
        getInstitutionUseCase: GetInstitutionUseCase,
        getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ) = AccountBalancesInformationViewModelFactory(
        getAccountUseCase,
        getInstitutionUseCase,
        getPrimaryInstitutionUseCase,
        dispatchers,
    )

    /**
     * Ten inputs are passed positionally in declaration order. They run from the enabled
     * display-account stream through entitlements, transfer accounts, payment cards, document
     * settings and conversation abilities to sync status. Adding an input means updating both
     * lists in the same position.
     */
    @Provides
    fun observeAccountDetailsUseCase(
        observeEnabledDisplayAccountUseCase: ObserveEnabledDisplayAccountUseCase,
        getInstitutionsUseCase: GetInstitutionsUseCase,
        accountEntitlementsLocalDataSource: AccountEntitlementsLocalDataSource,
        transferAccountLocalDataSource: TransferAccountLocalDataSource,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
        syncStatusModel: SyncStatusModel,
    ): ObserveAccountDetailsUseCase = ObserveAccountDetailsUseCase(
        observeEnabledDisplayAccountUseCase,
        getInstitutionsUseCase,
        accountEntitlementsLocalDataSource,
        transferAccountLocalDataSource,
        observePrimaryInstitutionUseCase,
        institutionLinkLocalDataSource,
        paymentCardLocalDataSource,
        documentSettingsLocalDataSource,
        conversationAbilitiesLocalDataSource,
        syncStatusModel,
    )

    /**
     * Has no dependencies, so Dagger builds it with no arguments. fragmentFactory reaches it only
     * through a Provider.
     */
    @Provides
    fun accountDualPaneViewModelFactory(): AccountDualPaneViewModelFactory {
        return AccountDualPaneViewModelFactory()
    }

    /**
     * Binds AccountNetworkService to the Ktor implementation over the shared HttpClient binding.
     * RenameAccountUseCase is its only consumer in this module.
     */
    @Provides
    fun accountNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): AccountNetworkService {
        return KtorAccountNetworkService(
            client = client,
            defaultApiErrorHandler = defaultApiErrorHandler,
        )
    }

    /**
     * Built on the enabled display-accounts stream, the same input the search filter options use
     * below.
     */
    @Provides
    fun isUserOverAccountThresholdUseCase(
        developerOptionsManager: DeveloperOptionsManager,
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    ): IsUserOverAccountThresholdUseCase = IsUserOverAccountThresholdUseCase(observeEnabledDisplayAccountsUseCase)

    /**
     * The search factory gets its accounts through SearchAccountsUseCase and its filter choices
     * through ObserveAvailableAccountFilterOptionsUseCase, both provided below. Dagger resolves
     * them regardless of where they are declared in this module.
     */
    @Provides
    fun accountSearchViewModelFactory(
        searchAccountsUseCase: SearchAccountsUseCase,
        observeSyncStatusesUseCase: ObserveAccountSyncStatusesUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeAvailableAccountFilterOptionsUseCase: ObserveAvailableAccountFilterOptionsUseCase,
        dispatchers: DispatcherProvider,
    ): AccountSearchViewModel.Factory = AccountSearchViewModel.Factory(
        searchAccountsUseCase,
        observeSyncStatusesUseCase,
        observePrimaryInstitutionUseCase,
        observeAvailableAccountFilterOptionsUseCase,
        dispatchers,
    )

    /**
     * Combines the account stream with the primary-institution stream and the institution list.
     * The arguments follow the parameter order.
     */
    @Provides
    fun searchAccountsUseCase(
        observeAccountsUseCase: ObserveAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        getInstitutionsUseCase: GetInstitutionsUseCase,
    ): SearchAccountsUseCase = SearchAccountsUseCase(
        observeAccountsUseCase,
        observePrimaryInstitutionUseCase,
        getInstitutionsUseCase,
    )

    /**
     * Sync status for search comes from SyncStatusModel, which the list state, list view-model and
     * details bindings take directly.
     */
    @Provides
    fun observeAccountSyncStatusesUseCase(syncStatusModel: SyncStatusModel): ObserveAccountSyncStatusesUseCase = ObserveAccountSyncStatusesUseCase(syncStatusModel)

    /**
     * Takes RequirePrimaryInstitutionUseCase, whereas SearchAccountsUseCase takes the Observe
     * variant.
     */
    @Provides
    fun observeAvailableAccountFilterOptionsUseCase(
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        getInstitutionsUseCase: GetInstitutionsUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    ): ObserveAvailableAccountFilterOptionsUseCase = ObserveAvailableAccountFilterOptionsUseCase(
        observeEnabledDisplayAccountsUseCase,
        getInstitutionsUseCase,
        requirePrimaryInstitutionUseCase,
    )

    /**
     * A second no-argument factory, reached from fragmentFactory only through its Provider lambda.
     */
    @Provides
    fun accountSearchDualPaneViewModelFactory(): AccountSearchDualPaneViewModelFactory {
        return AccountSearchDualPaneViewModelFactory()
    }

}
