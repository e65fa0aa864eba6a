/*
 * Declares how the travel notice screens get their router, card storages, network service, use
 * cases and view model factories. Storages feed the cards repository, the repository and network
 * service feed the use cases, and the use cases and router feed the three view model factories. No
 * method carries a scope annotation. Dagger therefore calls a method again for each dependent that
 * needs its result, so each factory or use case gets its own instance of what it asks for.
 */
package com.welnemex.grip.travelnotice.di

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.travelnotice.network.KtorTravelNoticeNetworkService
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient

/**
 * The travel notice screens' graph. The component holds one router, one display-state storage and
 * one memory storage of cards, which every screen of the graph shares.
 */
@Module
class TravelNoticesModule {

    /**
     * Taken by all three view model factories below; with no scope, each factory built receives a
     * router made for it.
     */
    @Provides
    fun travelNoticesRouter() = TravelNoticesRouter()

    /**
     * The return type is inferred as the concrete class, which is then the key other bindings
     * request.
     */
    @Provides
    fun cardDisplayStateMemoryStorage() = TravelNoticesCardDisplayStateMemoryStorage()

    /**
     * Memory storage of cards; unscoped, so each repository built here gets a new one.
     */
    @Provides
    fun cardsWithTravelNoticesMemoryStorage() = CardsWithOptionalTravelNoticesMemoryStorage()

    /**
     * Joins the local card, account and travel notice data sources, none of which this module
     * provides.
     */
    @Provides
    fun cardsWithTravelNoticesDatabaseStorage(
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        accountLocalDataSource: AccountLocalDataSource,
        travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
    ) = CardsWithOptionalTravelNoticesDatabaseStorage(
        paymentCardLocalDataSource,
        accountLocalDataSource,
        travelNoticeLocalDataSource,
    )

    /**
     * Combines a memory storage and a database storage. Every use case that takes the repository
     * here gets its own repository, with its own storages.
     */
    @Provides
    fun cardsWithTravelNoticesRepository(
        cardsWithOptionalTravelNoticesMemoryStorage: CardsWithOptionalTravelNoticesMemoryStorage,
        cardsWithOptionalTravelNoticesDatabaseStorage: CardsWithOptionalTravelNoticesDatabaseStorage,
    ) = CardsWithTravelNoticesRepository(
        cardsWithOptionalTravelNoticesMemoryStorage,
        cardsWithOptionalTravelNoticesDatabaseStorage,
    )

    /**
     * The declared return type binds the interface, so consumers ask for
     * TravelNoticeNetworkService and receive the Ktor implementation built from the HttpClient and
     * error handler.
     */
    @Provides
    fun travelNoticeNetworkService(
        httpClient: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): TravelNoticeNetworkService = KtorTravelNoticeNetworkService(httpClient, defaultApiErrorHandler)

    /**
     * Taken twice here, by the display options use case and by the main screen's factory. Each
     * gets a separate instance with its own display-state storage.
     */
    @Provides
    fun getCanShowCardStatusesUseCase(
        travelNoticesCardDisplayStateMemoryStorage: TravelNoticesCardDisplayStateMemoryStorage,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = GetCanShowCardStatusesUseCase(
        travelNoticesCardDisplayStateMemoryStorage,
        requirePrimaryInstitutionUseCase,
        fetchAdvancedCardRulesUseCase,
        dispatcherProvider,
    )

    /**
     * Combines the primary institution, stored card rules and the statuses use case into the
     * options that the creation and list screens observe.
     */
    @Provides
    fun observeTravelNoticesDisplayOptionsUseCase(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        advancedCardRulesRepository: AdvancedCardRulesRepository,
        getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
    ) = ObserveTravelNoticesDisplayOptionsUseCase(
        requirePrimaryInstitutionUseCase,
        advancedCardRulesRepository,
        getCanShowCardStatusesUseCase,
    )

    /**
     * The three card queries take the same repository type and dispatchers and differ only in the
     * use case built.
     */
    @Provides
    fun getCardsWithTravelNoticesUseCase(
        cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
        dispatcherProvider: DispatcherProvider,
    ) = GetCardsWithTravelNoticesUseCase(cardsWithTravelNoticesRepository, dispatcherProvider)

    @Provides
    fun getCardsEligibleForTravelNoticesUseCase(
        cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
        dispatcherProvider: DispatcherProvider,
    ) = GetCardsEligibleForTravelNoticesUseCase(cardsWithTravelNoticesRepository, dispatcherProvider)

    @Provides
    fun getCardWithTravelNoticesUseCase(
        cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
        dispatcherProvider: DispatcherProvider,
    ) = GetCardWithTravelNoticeUseCase(cardsWithTravelNoticesRepository, dispatcherProvider)

    /**
     * Creation and deletion take identical dependencies: current user, network service, repository
     * and dispatchers.
     */
    @Provides
    fun getCreateTravelNoticesUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        travelNoticeNetworkService: TravelNoticeNetworkService,
        cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
        dispatcherProvider: DispatcherProvider,
    ) = CreateTravelNoticesUseCase(
        requireCurrentUserUseCase,
        travelNoticeNetworkService,
        cardsWithTravelNoticesRepository,
        dispatcherProvider,
    )

    /**
     * Built separately from creation, so each of the two use cases holds its own repository.
     */
    @Provides
    fun getDeleteTravelNoticesUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        travelNoticeNetworkService: TravelNoticeNetworkService,
        cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
        dispatcherProvider: DispatcherProvider,
    ) = DeleteTravelNoticesUseCase(
        requireCurrentUserUseCase,
        travelNoticeNetworkService,
        cardsWithTravelNoticesRepository,
        dispatcherProvider,
    )

    /**
     * Main screen factory; unlike the other two, it takes the statuses use case directly rather
     * than the display options use case.
     */
    @Provides
    fun travelNoticesViewModelFactory(
        travelNoticesRouter: TravelNoticesRouter,
        getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
        getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
        getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
    ) = TravelNoticesViewModelFactory(
        travelNoticesRouter,
        getCanShowCardStatusesUseCase,
        getCardsWithTravelNoticesUseCase,
        getCardsEligibleForTravelNoticesUseCase,
    )

    /**
     * Arguments are positional and follow TravelNoticeCreationViewModelFactory's constructor, so a
     * reorder there must be matched here.
     */
    @Provides
    fun travelNoticeCreationViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
        createTravelNoticesUseCase: CreateTravelNoticesUseCase,
        dispatcherProvider: DispatcherProvider,
        travelNoticesRouter: TravelNoticesRouter,
    ) = TravelNoticeCreationViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase,
        requirePrimaryInstitutionUseCase,
        getCardsEligibleForTravelNoticesUseCase,
        createTravelNoticesUseCase,
        dispatcherProvider,
        travelNoticesRouter,
    )

    /**
     * The list screen's factory takes the broadest set, in constructor order: display options, all
     * three card queries, creation, deletion, router and dispatchers.
     */
    @Provides
    fun travelNoticesListViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
        getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
        getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
        getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
        createTravelNoticesUseCase: CreateTravelNoticesUseCase,
        deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
        travelNoticesRouter: TravelNoticesRouter,
        dispatcherProvider: DispatcherProvider,
    ) = TravelNoticesListViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase,
        getCardsWithTravelNoticesUseCase,
        getCardsEligibleForTravelNoticesUseCase,
        getCardWithTravelNoticeUseCase,
        createTravelNoticesUseCase,
        deleteTravelNoticesUseCase,
        travelNoticesRouter,
        dispatcherProvider,
    )
}
