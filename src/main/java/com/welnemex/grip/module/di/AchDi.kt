/*
 * Wires the ACH feature into a Dagger graph by building each piece from the one below it. The
 * Ktor-backed network service is built from the injected HttpClient and error handler. Use cases
 * and pager factories take that service together with RequireCurrentUserUseCase. View-model
 * factories take those use cases, and the fragment factory takes Providers of the view-model
 * factories. No provider carries a scope annotation, so Dagger calls the matching method again for
 * every injection or Provider.get(), and each consumer gets its own instance.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.ach.KtorAchNetworkService
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory
import com.welnemex.android.ach.presentation.AchListViewModelFactory
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModelFactory
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModelFactory
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModelFactory
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModelFactory
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory
import com.welnemex.android.ach.usecase.GetAchBatchEffectiveDatesUseCase
import com.welnemex.android.ach.usecase.GetAchBatchOffsetAccountsUseCase
import com.welnemex.android.ach.usecase.GetAchCompaniesUseCase
import com.welnemex.android.ach.usecase.GetAchCompanyAvailableSecCodesUseCase
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.HistoricalAchBatchRecipientPagerFactory
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase
import com.welnemex.android.ach.usecase.UninitiateAchBatchUseCase
import com.welnemex.android.ach.view.AchFragmentFactory
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Provider

/**
 * Dagger requires the component to bind HttpClient, DefaultApiErrorHandler, DispatcherProvider,
 * RequireCurrentUserUseCase, AchEntitlementsLocalDataSource and HighRiskAuthorizationService. If
 * any is missing, graph validation fails at compile time. A second binding of any return type
 * below is reported as a duplicate.
 */
@Module
class AchDi {
    /**
     * Builds the list screen's view-model factory from both pager factories, so one screen can
     * page active and historical batches. It also takes the entitlements stream.
     */
    @Provides
    fun achListViewModelFactory(
        activePagerFactory: ActiveAchBatchListPagerFactory,
        historicalPagerFactory: HistoricalAchBatchListPagerFactory,
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        dispatchers: DispatcherProvider,
    ): AchListViewModelFactory {
        // Constructor arguments are positional, so any reordering here must match the parameter
        // order of AchListViewModelFactory.
        return AchListViewModelFactory(
            activePagerFactory,
            historicalPagerFactory,
            observeAchEntitlementsUseCase,
            dispatchers,
        )
    }

    /**
     * Takes only entitlements and dispatchers. Any data beyond entitlements reaches the dual-pane
     * screen through the other factories, not this one.
     */
    @Provides
    fun achDualPaneViewModelFactory(
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        dispatchers: DispatcherProvider,
    ): AchDualPaneViewModelFactory {
        return AchDualPaneViewModelFactory(
            observeAchEntitlementsUseCase,
            dispatchers,
        )
    }

    /**
     * Combines the entitlements stream with the active-batch recipient count use case. Its
     * historical counterpart below uses the same shape with the historical count use case.
     */
    @Provides
    fun activeAchBatchDetailsViewModelFactory(
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        getActiveBatchRecipientCountUseCase: GetActiveBatchRecipientCountUseCase,
        dispatchers: DispatcherProvider,
    ): ActiveAchBatchDetailsViewModelFactory {
        return ActiveAchBatchDetailsViewModelFactory(
            observeAchEntitlementsUseCase,
            getActiveBatchRecipientCountUseCase,
            dispatchers,
        )
    }

    /**
     * Same shape as the active details provider, but with GetHistoricalBatchRecipientCountUseCase.
     * Dagger resolves that type from the provider method whose return type it is.
     */
    @Provides
    fun historicalAchBatchDetailsViewModelFactory(
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        getHistoricalBatchRecipientCountUseCase: GetHistoricalBatchRecipientCountUseCase,
        dispatchers: DispatcherProvider,
    ): HistoricalAchBatchDetailsViewModelFactory {
        return HistoricalAchBatchDetailsViewModelFactory(
            observeAchEntitlementsUseCase,
            getHistoricalBatchRecipientCountUseCase,
            dispatchers,
        )
    }

    /**
     * Parameter order here differs from the constructor call in style only. Dagger matches
     * parameters by type, while the constructor call is positional.
     */
    @Provides
    fun activeAchBatchRecipientsViewModelFactory(
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        dispatchers: DispatcherProvider,
        recipientPagerFactory: ActiveAchBatchRecipientPagerFactory,
    ): ActiveAchBatchRecipientsViewModelFactory {
        return ActiveAchBatchRecipientsViewModelFactory(
            observeAchEntitlementsUseCase,
            dispatchers,
            recipientPagerFactory,
        )
    }

    /**
     * Mirrors the active recipients provider, swapping in the historical recipient pager factory.
     */
    @Provides
    fun historicalAchBatchRecipientsViewModelFactory(
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        dispatchers: DispatcherProvider,
        recipientPagerFactory: HistoricalAchBatchRecipientPagerFactory,
    ): HistoricalAchBatchRecipientsViewModelFactory {
        return HistoricalAchBatchRecipientsViewModelFactory(
            observeAchEntitlementsUseCase,
            dispatchers,
            recipientPagerFactory,
        )
    }

    /**
     * Feeds the edit screen the company list and a company's available SEC codes, alongside
     * entitlements.
     */
    @Provides
    fun editAchBatchViewModelFactory(
        observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
        getAchCompaniesUseCase: GetAchCompaniesUseCase,
        getAchCompanyAvailableSecCodesUseCase: GetAchCompanyAvailableSecCodesUseCase,
        dispatchers: DispatcherProvider,
    ): EditAchBatchViewModelFactory {
        return EditAchBatchViewModelFactory(
            observeAchEntitlementsUseCase,
            getAchCompaniesUseCase,
            getAchCompanyAvailableSecCodesUseCase,
            dispatchers,
        )
    }

    /**
     * The only view-model factory that receives HighRiskAuthorizationService and
     * InitiateAchBatchUseCase, so the initiate flow alone reaches those two services. It also
     * reuses the active recipient count use case, the same type the active details screen gets.
     */
    @Provides
    fun initiateAchBatchViewModelFactory(
        getActiveBatchRecipientCountUseCase: GetActiveBatchRecipientCountUseCase,
        getAchBatchEffectiveDatesUseCase: GetAchBatchEffectiveDatesUseCase,
        getAchBatchOffsetAccountsUseCase: GetAchBatchOffsetAccountsUseCase,
        highRiskAuthorizationService: HighRiskAuthorizationService,
        initiateAchBatchUseCase: InitiateAchBatchUseCase,
        dispatchers: DispatcherProvider,
    ): InitiateAchBatchViewModelFactory {
        return InitiateAchBatchViewModelFactory(
            getActiveBatchRecipientCountUseCase,
            getAchBatchEffectiveDatesUseCase,
            getAchBatchOffsetAccountsUseCase,
            highRiskAuthorizationService,
            initiateAchBatchUseCase,
            dispatchers,
        )
    }

    /**
     * Takes Provider wrappers rather than the factories themselves. Nothing in the view-model
     * subgraph is built when AchFragmentFactory is created; each one is built on demand.
     */
    @Provides
    fun fragmentFactory(
        achListViewModelFactory: Provider<AchListViewModelFactory>,
        achDualPaneViewModelFactory: Provider<AchDualPaneViewModelFactory>,
        activeAchBatchDetailsViewModelFactory: Provider<ActiveAchBatchDetailsViewModelFactory>,
        historicalAchBatchDetailsViewModelFactory: Provider<HistoricalAchBatchDetailsViewModelFactory>,
        activeAchBatchRecipientsViewModelFactory: Provider<ActiveAchBatchRecipientsViewModelFactory>,
        historicalAchBatchRecipientsViewModelFactory: Provider<HistoricalAchBatchRecipientsViewModelFactory>,
        editAchBatchViewModelFactory: Provider<EditAchBatchViewModelFactory>,
        initiateAchBatchViewModelFactory: Provider<InitiateAchBatchViewModelFactory>,
    ): AchFragmentFactory {
        // Each lambda calls Provider.get() every time AchFragmentFactory invokes it. Because the
        // bindings are unscoped, every invocation builds a fresh view-model factory, plus a fresh
        // chain of use cases and network service beneath it. The eight lambdas are positional and
        // must stay in the AchFragmentFactory constructor's order.
        return AchFragmentFactory(
            { achListViewModelFactory.get() },
            { achDualPaneViewModelFactory.get() },
            { activeAchBatchDetailsViewModelFactory.get() },
            { historicalAchBatchDetailsViewModelFactory.get() },
            { activeAchBatchRecipientsViewModelFactory.get() },
            { historicalAchBatchRecipientsViewModelFactory.get() },
            { editAchBatchViewModelFactory.get() },
            { initiateAchBatchViewModelFactory.get() },
        )
    }

    /**
     * Every pager factory gets the same three inputs: the network service to fetch pages,
     * dispatchers to run them, and RequireCurrentUserUseCase to supply the user for each request.
     */
    @Provides
    fun activeAchBatchListPagerFactory(
        achNetworkService: AchNetworkService,
        dispatcherProvider: DispatcherProvider,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): ActiveAchBatchListPagerFactory {
        return ActiveAchBatchListPagerFactory(
            achNetworkService,
            dispatcherProvider,
            requireCurrentUserUseCase,
        )
    }

    /**
     * Identical inputs to the active list pager factory. Only the constructed type differs.
     */
    @Provides
    fun historicalAchBatchListPagerFactory(
        achNetworkService: AchNetworkService,
        dispatcherProvider: DispatcherProvider,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): HistoricalAchBatchListPagerFactory {
        return HistoricalAchBatchListPagerFactory(
            achNetworkService,
            dispatcherProvider,
            requireCurrentUserUseCase,
        )
    }

    /**
     * Pager factory for recipients of an active batch, injected into the active recipients
     * view-model factory above.
     */
    @Provides
    fun activeAchBatchRecipientPagerFactory(
        achNetworkService: AchNetworkService,
        dispatcherProvider: DispatcherProvider,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): ActiveAchBatchRecipientPagerFactory {
        return ActiveAchBatchRecipientPagerFactory(
            achNetworkService,
            dispatcherProvider,
            requireCurrentUserUseCase,
        )
    }

    /**
     * Pager factory for recipients of a historical batch, injected into the historical recipients
     * view-model factory above.
     */
    @Provides
    fun historicalAchBatchRecipientPagerFactory(
        achNetworkService: AchNetworkService,
        dispatcherProvider: DispatcherProvider,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): HistoricalAchBatchRecipientPagerFactory {
        return HistoricalAchBatchRecipientPagerFactory(
            achNetworkService,
            dispatcherProvider,
            requireCurrentUserUseCase,
        )
    }

    /**
     * Binds the AchNetworkService interface to its Ktor implementation. Callers depend only on the
     * interface, so swapping the implementation means changing just this method. Each request
     * wraps the injected HttpClient and DefaultApiErrorHandler in a new KtorAchNetworkService.
     */
    @Provides
    fun achNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): AchNetworkService {
        return KtorAchNetworkService(
            client,
            defaultApiErrorHandler,
        )
    }

    /**
     * The only provider here that combines the local entitlements store with the network service,
     * so this use case links fetched entitlements to stored ones.
     */
    @Provides
    fun syncAchEntitlementsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource,
        achNetworkService: AchNetworkService,
    ): SyncAchEntitlementsUseCase = SyncAchEntitlementsUseCase(
        requireCurrentUserUseCase,
        achEntitlementsLocalDataSource,
        achNetworkService,
    )

    /**
     * Reads entitlements from the local data source only, with no network service. Screens
     * observing through this use case depend on whatever the sync use case has written to that
     * source.
     */
    @Provides
    fun observeAchEntitlementsUseCase(
        achEntitlementsLocalDataSource: AchEntitlementsLocalDataSource,
    ): ObserveAchEntitlementsUseCase =
        ObserveAchEntitlementsUseCase(achEntitlementsLocalDataSource)

    /**
     * Dagger keys this binding on the return type GetActiveBatchRecipientCountUseCase. The method
     * name plays no part in resolution.
     */
    @Provides
    fun getActiveAchBatchRecipientsUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetActiveBatchRecipientCountUseCase =
        GetActiveBatchRecipientCountUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )

    /**
     * As with the active variant, the binding is keyed on the
     * GetHistoricalBatchRecipientCountUseCase return type, not the method name.
     */
    @Provides
    fun getHistoricalAchBatchRecipientsUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetHistoricalBatchRecipientCountUseCase =
        GetHistoricalBatchRecipientCountUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )

    /**
     * Consumed by the edit view-model factory, together with the SEC code use case below.
     */
    @Provides
    fun getAchCompaniesUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetAchCompaniesUseCase =
        GetAchCompaniesUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )

    /**
     * Built from the same network service and current-user pair as the other request use cases.
     */
    @Provides
    fun getAchCompanyAvailableSecCodesUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetAchCompanyAvailableSecCodesUseCase =
        GetAchCompanyAvailableSecCodesUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )

    /**
     * Consumed only by the initiate view-model factory, which uses it alongside the offset
     * accounts use case.
     */
    @Provides
    fun getAchBatchEffectiveDatesUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetAchBatchEffectiveDatesUseCase =
        GetAchBatchEffectiveDatesUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )

    /**
     * Consumed only by the initiate view-model factory.
     */
    @Provides
    fun getAchBatchOffsetAccountsUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): GetAchBatchOffsetAccountsUseCase =
        GetAchBatchOffsetAccountsUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )

    /**
     * Reaches the initiate view-model factory, which also holds HighRiskAuthorizationService.
     */
    @Provides
    fun initiateAchBatchUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): InitiateAchBatchUseCase =
        InitiateAchBatchUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )

    /**
     * Built from the same network service and current-user inputs as InitiateAchBatchUseCase.
     */
    @Provides
    fun uninitiateAchBatchUseCase(
        achNetworkService: AchNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ): UninitiateAchBatchUseCase =
        UninitiateAchBatchUseCase(
            achNetworkService,
            requireCurrentUserUseCase,
        )
}
