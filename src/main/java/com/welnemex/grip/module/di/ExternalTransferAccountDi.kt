/*
 * Supplies Dagger bindings for the external transfer account feature, wiring objects from the
 * feature's API, its two local data sources (pending and verified accounts) and shared app
 * services. The providers form three layers: use cases built from those dependencies, view model
 * factories built from the use cases, and one fragment factory built from the view model
 * factories. Dagger resolves each provider's parameters from the graph, so a use case returned
 * here is handed straight to the view model factory that asks for its type. No provider carries a
 * scope annotation, so each injection point gets a freshly built object unless the component adds
 * scoping.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.time.Clock

/**
 * Several inputs, such as the API, error handler, dispatchers, current user lookup, institution
 * observer, sync utility, clock and transfer data source, are not provided in this module, so the
 * component that includes it must bind them or the graph fails to compile.
 */
@Module
class ExternalTransferAccountDi {

    /**
     * Routing number validation is built from the remote API, the shared error handler and a
     * dispatcher provider, and it reads neither local data source.
     */
    @Provides
    fun routingNumberValidationUseCase(
        api: ExternalTransferAccountsApi,
        apiErrorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider
    ): RoutingNumberValidationUseCase {
        // Arguments are passed by position, so the constructor's parameter order must match;
        // because all three types differ, a reorder shows up as a compile error rather than a
        // silent swap.
        return RoutingNumberValidationUseCase(
            api, apiErrorHandler, dispatcherProvider
        )
    }

    /**
     * Creation receives the pending-account local data source next to the API and the current user
     * lookup, which lets the new account be recorded locally as pending.
     */
    @Provides
    fun createExternalTransferAccountUseCase(
        api: ExternalTransferAccountsApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        errorHandler: DefaultApiErrorHandler,
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource
    ): CreateExternalTransferAccountUseCase {
        return CreateExternalTransferAccountUseCase(
            api,
            requireCurrentUserUseCase,
            errorHandler,
            pendingExternalTransferAccountLocalDataSource
        )
    }

    /**
     * Both use cases taken here come from the two providers above, and the factory is built with
     * named arguments, so a reordered factory constructor still binds each value to the right
     * parameter.
     */
    @Provides
    fun createExternalTransferAccountViewModelFactory(
        routingNumberValidationUseCase: RoutingNumberValidationUseCase,
        createExternalTransferAccountUseCase: CreateExternalTransferAccountUseCase,
        dispatchers: DispatcherProvider,
    ): CreateExternalTransferAccountViewModel.Factory {
        return CreateExternalTransferAccountViewModel.Factory(
            routingNumberValidationUseCase = routingNumberValidationUseCase,
            createExternalTransferAccountUseCase = createExternalTransferAccountUseCase,
            dispatchers = dispatchers,
        )
    }

    /**
     * Reads pending accounts only from the local data source and uses no network or user
     * dependency.
     */
    @Provides
    fun getPendingExternalTransferAccountUseCase(
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource
    ): GetPendingExternalTransferAccountUseCase {
        return GetPendingExternalTransferAccountUseCase(
            pendingExternalTransferAccountLocalDataSource
        )
    }

    /**
     * The success screen's factory depends only on the pending-account lookup above plus
     * dispatchers, so it works from locally stored pending data.
     */
    @Provides
    fun createExternalTransferAccountSuccessViewModelFactory(
        getPendingExternalTransferAccountUseCase: GetPendingExternalTransferAccountUseCase,
        dispatchers: DispatcherProvider,
    ): CreateExternalTransferAccountSuccessViewModel.Factory {
        return CreateExternalTransferAccountSuccessViewModel.Factory(
            getPendingExternalTransferAccountUseCase = getPendingExternalTransferAccountUseCase,
            dispatchers = dispatchers,
        )
    }

    /**
     * The list use case receives both local data sources, pending and verified, so a list built by
     * it can draw on both stores without calling the API.
     */
    @Provides
    fun externalTransferAccountListUseCase(
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource
    ): ExternalTransferAccountListUseCase {
        return ExternalTransferAccountListUseCase(
            pendingExternalTransferAccountLocalDataSource,
            externalTransferAccountLocalDataSource
        )
    }

    /**
     * An injected Clock rather than the system time is handed to the list factory, which lets the
     * component choose the time source, for example a fixed clock in tests.
     */
    @Provides
    fun externalTransferAccountListViewModelFactory(
        externalTransferAccountListUseCase: ExternalTransferAccountListUseCase,
        dispatchers: DispatcherProvider,
        clock: Clock
    ): ExternalTransferAccountListViewModel.Factory {
        return ExternalTransferAccountListViewModel.Factory(
            externalTransferAccountListUseCase = externalTransferAccountListUseCase,
            dispatchers = dispatchers,
            clock = clock
        )
    }

    /**
     * Takes the verified data source first and the pending one second, the reverse of the list use
     * case above; since the two types differ, a wrong order fails to compile rather than mixing
     * the stores.
     */
    @Provides
    fun getEitherPendingOrVerifiedExternalAccountUseCase(
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource
    ): GetEitherPendingOrVerifiedExternalAccountUseCase {
        return GetEitherPendingOrVerifiedExternalAccountUseCase(
            externalTransferAccountLocalDataSource,
            pendingExternalTransferAccountLocalDataSource
        )
    }

    /**
     * Fetching the unmasked account number goes through the API with the current user and its own
     * dispatcher provider; it receives no local data source.
     */
    @Provides
    fun getUnmaskedAccountNumberUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        externalTransferAccountsApi: ExternalTransferAccountsApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        dispatcherProvider: DispatcherProvider
    ): GetUnmaskedAccountNumberUseCase {
        return GetUnmaskedAccountNumberUseCase(
            requireCurrentUserUseCase,
            externalTransferAccountsApi,
            defaultApiErrorHandler,
            dispatcherProvider
        )
    }

    /**
     * Micro-deposit verification gets both local data sources together with the API, so the use
     * case can reach the pending store and the verified store after the remote call.
     */
    @Provides
    fun verifyMicroDepositVerificationUseCase(
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
        api: ExternalTransferAccountsApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): VerifyMicroDepositVerificationUseCase {
        // Positional arguments follow the constructor order: pending source, verified source, API,
        // current user, error handler.
        return VerifyMicroDepositVerificationUseCase(
            pendingExternalTransferAccountLocalDataSource,
            externalTransferAccountLocalDataSource,
            api,
            requireCurrentUserUseCase,
            defaultApiErrorHandler
        )
    }

    /**
     * Deletes only from the pending local data source, with no API or user dependency.
     */
    @Provides
    fun deleteLocalPendingExternalTransferAccountUseCase(
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource
    ): DeleteLocalPendingExternalTransferAccountUseCase {
        return DeleteLocalPendingExternalTransferAccountUseCase(
            pendingExternalTransferAccountLocalDataSource
        )
    }

    /**
     * Remote deletion gets the widest set of stores here: both account data sources plus the
     * legacy transfer local data source, alongside the API, current user and error handler.
     */
    @Provides
    fun deleteExternalTransferAccountUseCase(
        api: ExternalTransferAccountsApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
        transferLocalDataSource: TransferLocalDataSource,
        defaultErrorHandler: DefaultApiErrorHandler
    ): DeleteExternalTransferAccountUseCase {
        // Named arguments are required in practice here because several constructor parameter
        // names differ from this provider's, such as pendingExternalAccountLocalDataSource and
        // defaultApiErrorHandler.
        return DeleteExternalTransferAccountUseCase(
            externalTransferAccountsApi = api,
            requireCurrentUserUseCase = requireCurrentUserUseCase,
            pendingExternalAccountLocalDataSource = pendingExternalTransferAccountLocalDataSource,
            externalAccountLocalDataSource = externalTransferAccountLocalDataSource,
            transferLocalDataSource = transferLocalDataSource,
            defaultApiErrorHandler = defaultErrorHandler
        )
    }

    /**
     * Renaming gets both local data sources as well as the API, so the use case can reach either
     * store.
     */
    @Provides
    fun externalTransferAccountRenameUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        externalTransferAccountsApi: ExternalTransferAccountsApi,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): ExternalTransferAccountRenameUseCase {
        return ExternalTransferAccountRenameUseCase(
            requireCurrentUserUseCase = requireCurrentUserUseCase,
            externalTransferAccountsApi = externalTransferAccountsApi,
            externalTransferAccountLocalDataSource = externalTransferAccountLocalDataSource,
            pendingExternalTransferAccountLocalDataSource = pendingExternalTransferAccountLocalDataSource,
            defaultApiErrorHandler = defaultApiErrorHandler
        )
    }

    /**
     * Starting micro-deposits uses the pending data source with the API, current user and error
     * handler, and has no access to the verified store.
     */
    @Provides
    fun initiateMicroDepositsUseCase(
        pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
        api: ExternalTransferAccountsApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): InitiateMicroDepositsUseCase {
        return InitiateMicroDepositsUseCase(
            pendingExternalTransferAccountLocalDataSource,
            api,
            requireCurrentUserUseCase,
            defaultApiErrorHandler
        )
    }

    /**
     * The details factory gathers eight use cases from this module plus the institution observer,
     * sync utility, dispatchers and clock; each use case parameter is filled by the matching
     * provider above, which makes this the point where most of the module's graph converges.
     */
    @Provides
    fun externalTransferAccountDetailsViewModelFactory(
        detailsUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
        getUnmaskedAccountNumberUseCase: GetUnmaskedAccountNumberUseCase,
        verifyMicroDepositUseCase: VerifyMicroDepositVerificationUseCase,
        deleteLocalPendingAccountUseCase: DeleteLocalPendingExternalTransferAccountUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        deleteExternalTransferAccount: DeleteExternalTransferAccountUseCase,
        updateNameUseCase: ExternalTransferAccountRenameUseCase,
        initiateMicroDepositUseCase: InitiateMicroDepositsUseCase,
        syncUtil: SyncUtil,
        dispatchers: DispatcherProvider,
        clock: Clock,
    ): ExternalTransferAccountDetailsViewModel.Factory {
        // Every argument is named, so adding or reordering constructor parameters in the factory
        // will not misassign the many similarly typed use cases.
        return ExternalTransferAccountDetailsViewModel.Factory(
            detailsUseCase = detailsUseCase,
            getUnmaskedAccountNumberUseCase = getUnmaskedAccountNumberUseCase,
            verifyMicroDepositUseCase = verifyMicroDepositUseCase,
            deleteLocalPendingAccountUseCase = deleteLocalPendingAccountUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            deleteExternalTransferAccount = deleteExternalTransferAccount,
            updateNameUseCase = updateNameUseCase,
            initiateMicroDepositUseCase = initiateMicroDepositUseCase,
            syncUtil = syncUtil,
            dispatchers = dispatchers,
            clock = clock
        )
    }

    /**
     * Details success reuses the same pending-or-verified lookup use case that the details factory
     * receives, and gets nothing else but dispatchers.
     */
    @Provides
    fun externalTransferAccountDetailsSuccessViewModelFactory(
        getEitherPendingOrVerifiedExternalAccountUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
        dispatchers: DispatcherProvider,
    ): ExternalTransferAccountDetailsSuccessViewModel.Factory {
        return ExternalTransferAccountDetailsSuccessViewModel.Factory(
            getEitherPendingOrVerifiedExternalAccountUseCase = getEitherPendingOrVerifiedExternalAccountUseCase,
            dispatchers = dispatchers
        )
    }

    /**
     * Each view model factory arrives wrapped in dagger.Lazy, so none of them, nor the use cases
     * beneath them, is built when the fragment factory itself is created.
     */
    @Provides
    fun externalTransferAccountFragmentFactory(
        createExternalTransferViewModelFactory: Lazy<CreateExternalTransferAccountViewModel.Factory>,

        createExternalTransferSuccessViewModelFactory: Lazy<CreateExternalTransferAccountSuccessViewModel.Factory>,

        externalTransferAccountListViewModelFactory: Lazy<ExternalTransferAccountListViewModel.Factory>,

        externalTransferAccountDetailsViewModelFactory: Lazy<ExternalTransferAccountDetailsViewModel.Factory>,

        externalTransferAccountDetailsSuccessModelFactory: Lazy<ExternalTransferAccountDetailsSuccessViewModel.Factory>,
    ): ExternalTransferAccountFragmentFactory {
        // Passing Lazy::get hands the fragment factory a function instead of an object; the first
        // call builds the view model factory and later calls on that same Lazy return the cached
        // instance.
        return ExternalTransferAccountFragmentFactory(
            createExternalTransferAccountViewModelFactory = createExternalTransferViewModelFactory::get,
            createExternalTransferAccountSuccessViewModelFactory = createExternalTransferSuccessViewModelFactory::get,
            externalTransferAccountListViewModelFactory = externalTransferAccountListViewModelFactory::get,
            externalTransferAccountDetailsViewModelFactory = externalTransferAccountDetailsViewModelFactory::get,
            externalTransferAccountDetailsSuccessViewModelFactory = externalTransferAccountDetailsSuccessModelFactory::get
        )
    }
}
