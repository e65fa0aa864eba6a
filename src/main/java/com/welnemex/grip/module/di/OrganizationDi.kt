/*
 * Dagger module for the organization area: it binds OrganizationNetworkService to a Ktor
 * implementation over the injected HttpClient, builds use cases that read users, accounts and
 * entitlements through that service, and builds view model factories on top of those use cases.
 * Data moves from the network service to the use cases (most also take a DispatcherProvider), then
 * to the view model factories, and finally into OrganizationFragmentFactory, which is handed
 * Providers rather than built factories. The organization summary uses a separate path: the sync
 * use case gets the network service, the summary local data source and RequireCurrentUserUseCase,
 * and the observe use case reads only from that same local data source type.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.organization.OrganizationFragmentFactory
import com.welnemex.android.organization.network.KtorOrganizationNetworkService
import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Provider

/**
 * The organization's user management. Nothing here is scoped, so each injection builds anew.
 */
@Module
class OrganizationDi {
    /**
     * Binds the OrganizationNetworkService interface to KtorOrganizationNetworkService; every use
     * case below that takes the interface gets the Ktor version, built with the shared HttpClient
     * and the default API error handler.
     */
    @Provides
    fun organizationNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): OrganizationNetworkService {
        return KtorOrganizationNetworkService(client, defaultApiErrorHandler)
    }

    /**
     * The sync's step that fetches and stores the signed-in user's organization summary.
     */
    @Provides
    fun getOrganizationSummaryUseCase(
        organizationNetworkService: OrganizationNetworkService,
        organizationSummaryLocalDataSource: OrganizationSummaryLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): SyncOrganizationSummaryUseCase {
        // Returns a SyncOrganizationSummaryUseCase even though the method is named
        // getOrganizationSummaryUseCase; Dagger keys the binding by return type, so consumers
        // inject SyncOrganizationSummaryUseCase.
        return SyncOrganizationSummaryUseCase(organizationNetworkService, organizationSummaryLocalDataSource, requireCurrentUserUseCase)
    }

    @Provides
    fun observeOrganizationSummaryUseCase(
        organizationSummaryLocalDataSource: OrganizationSummaryLocalDataSource,
    ): ObserveOrganizationSummaryUseCase {
        // Reads only from the local data source and takes no network service, so what it emits
        // depends on what the sync use case has stored.
        return ObserveOrganizationSummaryUseCase(organizationSummaryLocalDataSource)
    }

    /**
     * Network-backed use cases in this module take the service plus a DispatcherProvider, which is
     * passed through unchanged to each constructor.
     */
    @Provides
    fun getOrganizationUsersUseCase(
        organizationNetworkService: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUsersUseCase {
        return GetOrganizationUsersUseCase(organizationNetworkService, dispatchers)
    }

    /**
     * The users list view model factory takes the users use case and the same dispatcher set as
     * the use case itself.
     */
    @Provides
    fun organizationUserListViewModelFactory(
        getOrganizationUsersUseCase: GetOrganizationUsersUseCase,
        dispatchers: DispatcherProvider,
    ): OrganizationUsersViewModelFactory {
        return OrganizationUsersViewModelFactory(getOrganizationUsersUseCase, dispatchers)
    }

    @Provides
    fun userOverviewViewModelFactory(
        observeOrganizationSummaryUseCase: ObserveOrganizationSummaryUseCase,
        dispatchers: DispatcherProvider,
    ): UserOverviewViewModelFactory {
        // The user overview builds on the observed summary, not a network use case, so it shows
        // locally stored data.
        return UserOverviewViewModelFactory(observeOrganizationSummaryUseCase, dispatchers)
    }

    /**
     * Has no dependencies, so each injection just constructs a new instance.
     */
    @Provides
    fun organizationUserDualPaneViewModelFactory(): OrganizationUserDualPaneViewModelFactory {
        return OrganizationUserDualPaneViewModelFactory()
    }

    @Provides
    fun getOrganizationUserAccountsUseCase(
        organizationNetworkService: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUserAccountsUseCase {
        return GetOrganizationUserAccountsUseCase(organizationNetworkService, dispatchers)
    }

    @Provides
    fun organizationAccountListViewModelFactory(
        getOrganizationUserAccountsUseCase: GetOrganizationUserAccountsUseCase,
        dispatchers: DispatcherProvider,
    ): OrganizationAccountListViewModelFactory {
        // Accounts follow the same chain as users: network service to use case to view model
        // factory, with dispatchers at each step.
        return OrganizationAccountListViewModelFactory(getOrganizationUserAccountsUseCase, dispatchers)
    }

    @Provides
    fun getOrganizationUserEntitlementsUseCase(
        organizationNetworkService: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUserEntitlementsUseCase {
        return GetOrganizationUserEntitlementsUseCase(organizationNetworkService, dispatchers)
    }

    @Provides
    fun getOrganizationUserAccountEntitlementsUseCase(
        organizationNetworkService: OrganizationNetworkService,
        dispatchers: DispatcherProvider,
    ): GetOrganizationUserAccountEntitlementsUseCase {
        return GetOrganizationUserAccountEntitlementsUseCase(organizationNetworkService, dispatchers)
    }

    /**
     * Named entitlementsViewModel but returns EntitlementsViewModelFactory; it joins the
     * user-level and account-level entitlement use cases, and, unlike the other view model
     * factories here, takes no DispatcherProvider.
     */
    @Provides
    fun entitlementsViewModel(
        getOrganizationUserEntitlementsUseCase: GetOrganizationUserEntitlementsUseCase,
        getOrganizationUserAccountEntitlementsUseCase: GetOrganizationUserAccountEntitlementsUseCase,
    ): EntitlementsViewModelFactory {
        return EntitlementsViewModelFactory(getOrganizationUserEntitlementsUseCase, getOrganizationUserAccountEntitlementsUseCase)
    }

    /**
     * The view model factories are resolved only when their fragments are built.
     */
    @Provides
    fun organizationFragmentFactory(
        organizationAccountListViewModelFactory: Provider<OrganizationAccountListViewModelFactory>,
        organizationUsersViewModelFactory: Provider<OrganizationUsersViewModelFactory>,
        entitlementsViewModelFactory: Provider<EntitlementsViewModelFactory>,
        userOverviewViewModelFactory: Provider<UserOverviewViewModelFactory>,
        organizationUserDualPaneViewModelFactory: Provider<OrganizationUserDualPaneViewModelFactory>,
    ): OrganizationFragmentFactory {
        // Each slot receives the Provider itself, so no view model factory is built while
        // OrganizationFragmentFactory is constructed; the user overview slot is a lambda that
        // calls get() each time it runs, and because that binding is unscoped each call builds a
        // new UserOverviewViewModelFactory.
        return OrganizationFragmentFactory(
            OrganizationAccountListFactoryFunction(organizationAccountListViewModelFactory),
            OrganizationUsersFactoryFunction(organizationUsersViewModelFactory),
            EntitlementsFactoryFunction(entitlementsViewModelFactory),
            { userOverviewViewModelFactory.get() },
            OrganizationUserDualPaneFactoryFunction(organizationUserDualPaneViewModelFactory),
        )
    }
}
