/*
 * Wires the deposit feature into Dagger. One API service wraps the injected EnsentaApi and base
 * URL, most use cases are built on that service plus the current-user use case and a Clock, and a
 * fragment factory receives lambdas that build view model factories from those use cases. Only the
 * batch item id repository is a singleton, so every add-batch-item use case shares it, including
 * the one inside the subsequent-check use case. All other bindings are unscoped, so each injection
 * or Provider.get() builds new objects. Bindings are keyed by full generic type, so consumers must
 * request the exact SingleUseCase type arguments shown here.
 */
package com.welnemex.grip.module.di

import coil.ImageLoader
import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckSingleUseCase
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase
import com.welnemex.android.ensenta.deposit.presentation.EnsentaAddSubsequentCheckViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaCreateBatchViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDeleteBatchItemViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDisplayAccountsViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaUpdateBatchItemViewModelFactory
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsSingleUseCase
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.EnsentaRetrofitApiService
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository
import com.welnemex.android.ensenta.persistence.IncrementingBatchItemIdRepository
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.CreateBatchResult
import com.welnemex.android.ensenta.usecase.CreateBatchSingleUseCase
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams
import com.welnemex.android.ensenta.usecase.DeleteBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase
import com.welnemex.android.ensenta.usecase.GetAccountsResult
import com.welnemex.android.ensenta.usecase.GetAccountsSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase
import com.welnemex.android.ensenta.usecase.GetBatchStatusSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult
import com.welnemex.android.ensenta.usecase.GetDepositHistorySingleUseCase
import com.welnemex.android.ensenta.usecase.SubmitBatchResult
import com.welnemex.android.ensenta.usecase.SubmitBatchSingleUseCase
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult
import com.welnemex.android.ensenta.usecase.UpdateBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import dagger.Module
import dagger.Provides
import java.time.Clock
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Needs bindings for EnsentaApi, the named base URL String, RequireCurrentUserUseCase, Clock,
 * DispatcherProvider and the coil ImageLoader from elsewhere in the component.
 */
@Module
class EnsentaDi {

    @Provides
    @Singleton
    fun provideBatchItemIdRepository(): BatchItemIdRepository {
        return IncrementingBatchItemIdRepository()
    }

    /**
     * Unscoped, so every use case gets its own EnsentaRetrofitApiService wrapping whatever
     * EnsentaApi and base URL the graph supplies; the constructor takes the api first and the URL
     * second.
     */
    @Provides
    fun provideEnsentaApiService(@Named("baseUrl") baseUrl: String, ensentaApi: EnsentaApi): EnsentaApiService {
        return EnsentaRetrofitApiService(ensentaApi, baseUrl)
    }

    /**
     * Keyed by its full generic type, so it does not clash with the accounts binding below, which
     * also takes Unit but returns GetAccountsResult.
     */
    @Provides
    fun provideGetDepositHistoryUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock,
        dispatchers: DispatcherProvider
    ): SingleUseCase<Unit, GetDepositHistoryResult> {
        return GetDepositHistorySingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers)
    }

    /**
     * Also the source for the display-accounts binding below, which asks for it through a
     * Provider.
     */
    @Provides
    fun provideGetAccountUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock,
        dispatchers: DispatcherProvider
    ): SingleUseCase<Unit, GetAccountsResult> {
        return GetAccountsSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers)
    }

    @Provides
    fun provideGetDisplayAccountUseCase(
        getAccountUseCase: Provider<SingleUseCase<Unit, GetAccountsResult>>,
        dispatchers: DispatcherProvider
    ): SingleUseCase<Unit, GetDisplayAccountsResult> {
        // get() runs immediately during construction, so the Provider defers nothing here; each
        // display use case receives its own freshly built accounts use case.
        return GetDisplayAccountsSingleUseCase(getAccountUseCase.get(), dispatchers)
    }

    /**
     * Takes CreateBatchUseCaseParams; the fragment factory pairs this with an add-batch-item use
     * case inside the create-batch view model factory.
     */
    @Provides
    fun provideCreateBatchUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock,
        dispatchers: DispatcherProvider
    ): SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult> {
        return CreateBatchSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers)
    }

    /**
     * The only use case given the singleton BatchItemIdRepository, and the only one with five
     * dependencies; it is requested both by the subsequent-check binding and by the fragment
     * factory.
     */
    @Provides
    fun provideAddBatchItemUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock,
        batchItemIdRepository: BatchItemIdRepository,
        dispatchers: DispatcherProvider
    ): SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> {
        return AddBatchItemSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock, batchItemIdRepository, dispatchers)
    }

    /**
     * Bound to the GetBatchStatusUseCase interface rather than a SingleUseCase type and built
     * without a DispatcherProvider, like the item-status and delete bindings; callers must inject
     * the interface type.
     */
    @Provides
    fun provideGetBatchStatusUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock
    ): GetBatchStatusUseCase {
        return GetBatchStatusSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock)
    }

    /**
     * Consumed only by the subsequent-check use case within this module.
     */
    @Provides
    fun provideGetBatchItemStatusUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock
    ): GetBatchItemStatusUseCase {
        return GetBatchItemStatusSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock)
    }

    /**
     * Has the same four dependencies as create and submit; the UpdateBatchItemParams and result
     * types are what make its binding key distinct.
     */
    @Provides
    fun provideUpdateBatchItemUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock,
        dispatchers: DispatcherProvider
    ): SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult> {
        return UpdateBatchItemSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers)
    }

    /**
     * No DispatcherProvider here; the fragment factory reaches this through
     * Provider<DeleteBatchItemUseCase>, so the interface type is the key.
     */
    @Provides
    fun provideDeleteBatchItemUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock
    ): DeleteBatchItemUseCase {
        return DeleteBatchItemSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock)
    }

    /**
     * Used only by the submitting-deposit view model factory lambda in the fragment factory.
     */
    @Provides
    fun provideSubmitBatchUseCase(
        ensentaApiService: EnsentaApiService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        clock: Clock,
        dispatchers: DispatcherProvider
    ): SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> {
        return SubmitBatchSingleUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers)
    }

    /**
     * Composes three other bindings instead of the API service directly; because the
     * add-batch-item binding is unscoped, this use case holds its own add-batch-item instance,
     * which still shares the singleton id repository.
     */
    @Provides
    fun provideAddSubsequentCheckUseCase(
        addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
        getBatchStatusUseCase: GetBatchStatusUseCase,
        getBatchItemStatusUseCase: GetBatchItemStatusUseCase,
    ): AddSubsequentCheckUseCase {
        return AddSubsequentCheckSingleUseCase(addBatchItemUseCase, getBatchStatusUseCase, getBatchItemStatusUseCase)
    }

    /**
     * Only imageLoader is passed as a plain instance; every other argument is a Provider, and each
     * lambda below calls get() every time it runs, so each view model factory it yields gets newly
     * built use cases.
     */
    @Provides
    fun provideEnsentaFragmentFactory(
        getDepositHistoryUseCase: Provider<SingleUseCase<Unit, GetDepositHistoryResult>>,
        imageLoader: ImageLoader,
        getDisplayAccountsUseCase: Provider<SingleUseCase<Unit, GetDisplayAccountsResult>>,
        createBatchUseCase: Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>>,
        addBatchItemUseCase: Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>>,
        updateBatchItemUseCase: Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>>,
        deleteBatchItemUseCase: Provider<DeleteBatchItemUseCase>,
        addSubsequentCheckUseCase: Provider<AddSubsequentCheckUseCase>,
        submitBatchUseCase: Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>>,
    ): EnsentaFragmentFactory {
        // Use cases are resolved lazily, only when each view model factory is requested
        return EnsentaFragmentFactory(
            newDepositHistoryViewModelFactory = { DepositHistoryViewModelFactory(getDepositHistoryUseCase.get()) },
            imageLoader = imageLoader,
            deleteBatchItemFactory = { EnsentaDeleteBatchItemViewModelFactory(deleteBatchItemUseCase.get()) },
            displayAccountsFactory = { EnsentaDisplayAccountsViewModelFactory(getDisplayAccountsUseCase.get()) },
            createBatchFactory = {
                EnsentaCreateBatchViewModelFactory(createBatchUseCase.get(), addBatchItemUseCase.get())
            },
            updateBatchItemFactory = { EnsentaUpdateBatchItemViewModelFactory(updateBatchItemUseCase.get()) },
            subsequentCheckFactory = { EnsentaAddSubsequentCheckViewModelFactory(addSubsequentCheckUseCase.get()) },
            newSubmittingDepositViewModelFactory = { EnsentaSubmittingDepositViewModelFactory(submitBatchUseCase.get()) }
        )
    }
}
