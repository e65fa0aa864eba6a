/*
 * Builds the Dagger object graph for the FSCC payment screens, with one provider method per
 * binding. Dagger resolves each method by its return type, so FsccFragmentFactory sits on top of
 * four view model factories, which take use cases, which in turn take the network service and the
 * in-memory credit card repository. Only the repository is scoped, so it is the single piece of
 * state shared by every class built here. Everything else is rebuilt for each injection, and
 * Dagger, not the calling code, decides the order of construction.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.fscc.FsccFragmentFactory
import com.welnemex.android.fscc.KtorFSCCPaymentNetworkService
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory
import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase
import com.welnemex.android.fscc.usecase.EditAutopayUseCase
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase
import com.welnemex.android.fscc.usecase.GetInitialManageAutoPayStateUseCase
import com.welnemex.android.fscc.usecase.ObserveFsccAccountSelectionStateUseCase
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Singleton

/**
 * A class-based Dagger module with instance provider methods, so the component must be able to
 * create or be given an instance of it.
 */
@Module
class FsccDi {

    /**
     * The return type is inferred, so the binding key is whatever the FsccFragmentFactory
     * constructor yields; giving this an explicit supertype would change what callers must inject.
     */
    @Provides
    fun fsccFragmentFactory(
        fsccImmediatePaymentViewModelFactory: FsccImmediatePaymentViewModelFactory,
        fsccAccountSelectionViewModelFactory: FsccAccountSelectionViewModelFactory,
        createAutoPayViewModelFactory: CreateAutoPayViewModelFactory,
        manageAutoPayViewModelFactory: ManageAutoPayViewModelFactory,
    ) = FsccFragmentFactory(
        fsccImmediatePaymentViewModelFactory,
        fsccAccountSelectionViewModelFactory,
        createAutoPayViewModelFactory,
        manageAutoPayViewModelFactory
    )

    /**
     * The same singleton repository passed here is also written to and read by the use cases
     * below, so this view model factory sees their cached data.
     */
    @Provides
    fun accountSelectionViewModelFactory(
        observeFsccAccountSelectionStateUseCase: ObserveFsccAccountSelectionStateUseCase,
        dispatcherProvider: DispatcherProvider,
        inMemoryCache: InMemoryCreditCardDetailsRepository,
        developerOptionsManager: DeveloperOptionsManager,
    ): FsccAccountSelectionViewModelFactory =
        FsccAccountSelectionViewModelFactory(
            observeFsccAccountSelectionStateUseCase,
            dispatcherProvider,
            inMemoryCache,
            developerOptionsManager
        )

    /**
     * Parameter order here does not match the constructor's order. Dagger matches by type, so only
     * the order of the constructor call matters: the initial state use case goes first and the
     * dispatcher provider third.
     */
    @Provides
    fun immediatePayViewModelFactory(
        dispatcherProvider: DispatcherProvider,
        getInitialFsccStateUseCase: GetInitialFsccStateUseCase,
        submitImmediatePaymentUseCase: SubmitImmediatePaymentUseCase,
        developerOptionsManager: DeveloperOptionsManager,
    ): FsccImmediatePaymentViewModelFactory =
        FsccImmediatePaymentViewModelFactory(
            getInitialFsccStateUseCase,
            submitImmediatePaymentUseCase,
            dispatcherProvider,
            developerOptionsManager
        )

    /**
     * Combines the enabled display accounts, the primary institution, the institution list and the
     * external transfer accounts into one use case for the account selection screen.
     */
    @Provides
    fun observeFsccAccountSelectionStateUseCase(
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        getInstitutionsUseCase: GetInstitutionsUseCase,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    ): ObserveFsccAccountSelectionStateUseCase =
        ObserveFsccAccountSelectionStateUseCase(
            observeEnabledDisplayAccountsUseCase,
            observePrimaryInstitutionUseCase,
            getInstitutionsUseCase,
            externalTransferAccountLocalDataSource
        )

    /**
     * Binds the FSCCPaymentNetworkService interface to its Ktor implementation, so every use case
     * here depends only on the interface. HttpClient and DefaultApiErrorHandler are not provided
     * by this module, so another module in the same component must bind them or compilation fails.
     */
    @Provides
    fun fsccPaymentNetworkService(
        httpClient: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): FSCCPaymentNetworkService =
        KtorFSCCPaymentNetworkService(
            httpClient,
            defaultApiErrorHandler
        )

    /**
     * Unscoped, so each use case that needs it (submit, edit, delete and create) gets its own
     * instance. All of those instances still share the one singleton cache.
     */
    @Provides
    fun getCreditCardDetailsUseCase(
        fsccPaymentNetworkService: FSCCPaymentNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        cache: InMemoryCreditCardDetailsRepository
    ): GetCreditCardDetailsUseCase =
        GetCreditCardDetailsUseCase(
            fsccPaymentNetworkService,
            requireCurrentUserUseCase,
            cache
        )

    /**
     * Also takes SyncUtil, which none of the autopay use cases below receive.
     */
    @Provides
    fun submitImmediatePaymentUseCase(
        fsccPaymentNetworkService: FSCCPaymentNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
        syncUtil: SyncUtil
    ): SubmitImmediatePaymentUseCase =
        SubmitImmediatePaymentUseCase(
            fsccPaymentNetworkService,
            requireCurrentUserUseCase,
            getCreditCardDetailsUseCase,
            syncUtil
        )

    /**
     * The method name does not match the type it provides. Dagger ignores provider names, so this
     * is the only GetInitialFsccStateUseCase binding, used by both the immediate payment and the
     * create-autopay view model factories.
     */
    @Provides
    fun getImmediatePaymentStateUseCase(
        accountLocalDataSource: AccountLocalDataSource,
        inMemoryCache: InMemoryCreditCardDetailsRepository,
        getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    ): GetInitialFsccStateUseCase =
        GetInitialFsccStateUseCase(
            accountLocalDataSource,
            inMemoryCache,
            getEnabledDisplayAccountsUseCase,
            requirePrimaryInstitutionUseCase,
            externalTransferAccountLocalDataSource
        )

    /**
     * Takes the same inputs as the immediate payment state use case except
     * GetEnabledDisplayAccountsUseCase.
     */
    @Provides
    fun getManageAutoPayStateUseCase(
        accountLocalDataSource: AccountLocalDataSource,
        inMemoryCache: InMemoryCreditCardDetailsRepository,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    ): GetInitialManageAutoPayStateUseCase =
        GetInitialManageAutoPayStateUseCase(
            accountLocalDataSource,
            inMemoryCache,
            requirePrimaryInstitutionUseCase,
            externalTransferAccountLocalDataSource
        )

    /**
     * Reuses GetInitialFsccStateUseCase for its starting state instead of a separate
     * autopay-specific loader.
     */
    @Provides
    fun createAutoPayViewModelFactory(
        createAutoPayUseCase: CreateAutoPayUseCase,
        getInitialFsccStateUseCase: GetInitialFsccStateUseCase,
        dispatcherProvider: DispatcherProvider
    ): CreateAutoPayViewModelFactory =
        CreateAutoPayViewModelFactory(
            createAutoPayUseCase,
            getInitialFsccStateUseCase,
            dispatcherProvider
        )

    /**
     * Supplies separate edit and delete use cases. Both are built from the same three
     * dependencies, so the view model gets two independent instances.
     */
    @Provides
    fun manageAutoPayViewModelFactory(
        getInitialManageAutoPayStateUseCase: GetInitialManageAutoPayStateUseCase,
        editAutopayUseCase: EditAutopayUseCase,
        deleteAutopayUseCase: DeleteAutopayUseCase,
        dispatcherProvider: DispatcherProvider
    ): ManageAutoPayViewModelFactory =
        ManageAutoPayViewModelFactory(
            getInitialManageAutoPayStateUseCase,
            editAutopayUseCase,
            deleteAutopayUseCase,
            dispatcherProvider
        )

    @Provides
    @Singleton
    fun inMemoryCreditCardDetailsRepository() = InMemoryCreditCardDetailsRepository()

    /**
     * Wraps the singleton repository for observation. The inferred return type is the binding key.
     */
    @Provides
    fun observeInMemoryCCDetailsUseCase(
        inMemoryCache: InMemoryCreditCardDetailsRepository
    ) = ObserveInMemoryCreditCardRepositoryUseCase(inMemoryCache)

    /**
     * Receives the network service second, unlike the create use case, where it comes first. The
     * argument order follows each constructor.
     */
    @Provides
    fun editAutoPayUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        networkService: FSCCPaymentNetworkService,
        getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase
    ): EditAutopayUseCase =
        EditAutopayUseCase(
            requireCurrentUserUseCase,
            networkService,
            getCreditCardDetailsUseCase
        )

    /**
     * Same dependency set as the edit use case, in the same constructor order.
     */
    @Provides
    fun deleteAutoPayUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        networkService: FSCCPaymentNetworkService,
        getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase
    ): DeleteAutopayUseCase =
        DeleteAutopayUseCase(
            requireCurrentUserUseCase,
            networkService,
            getCreditCardDetailsUseCase
        )

    /**
     * The network service comes first here, matching this constructor's parameter order.
     */
    @Provides
    fun createAutoPayUseCase(
        fsccPaymentNetworkService: FSCCPaymentNetworkService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase
    ): CreateAutoPayUseCase =
        CreateAutoPayUseCase(
            fsccPaymentNetworkService,
            requireCurrentUserUseCase,
            getCreditCardDetailsUseCase
        )
}
