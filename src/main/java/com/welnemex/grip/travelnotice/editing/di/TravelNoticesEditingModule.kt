/*
 * Carries one card's CardId into the editing graph and exposes two bindings built from shared
 * dependencies. getUpdateTravelNoticesUseCase turns the user, network, repository and dispatcher
 * dependencies into an UpdateTravelNoticeUseCase. travelNoticeEditingViewModelFactory takes that
 * use case together with display options, institution, card lookup, delete use case, router and
 * dispatcher, and adds the stored cardId. The cardId is fixed when the module is constructed, so
 * the editing screen of another card needs a new module instance, and with it a new component
 * build.
 */
package com.welnemex.grip.travelnotice.editing.di

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import dagger.Module
import dagger.Provides

/** The editing graph of the travel notice of the card [cardId]. */
@Module
class TravelNoticesEditingModule(private val cardId: CardId) {

    /**
     * The return type is inferred from the constructor call; the binding type follows from it, so
     * changing the constructed class changes which parameters in the graph this method can
     * satisfy.
     */
    @Provides
    fun getUpdateTravelNoticesUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        travelNoticeNetworkService: TravelNoticeNetworkService,
        cardsWithTravelNoticesRepository: CardsWithTravelNoticesRepository,
        dispatcherProvider: DispatcherProvider,
    ) = UpdateTravelNoticeUseCase(
        requireCurrentUserUseCase,
        travelNoticeNetworkService,
        cardsWithTravelNoticesRepository,
        dispatcherProvider,
    )

    /**
     * The UpdateTravelNoticeUseCase parameter is matched by type and can be fed by
     * getUpdateTravelNoticesUseCase above; cardId is the only argument not taken from the graph
     * and is passed first, ahead of the injected dependencies.
     */
    @Provides
    fun travelNoticeEditingViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
        updateTravelNoticeUseCase: UpdateTravelNoticeUseCase,
        deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
        travelNoticesRouter: TravelNoticesRouter,
        dispatcherProvider: DispatcherProvider,
    ) = TravelNoticeEditingViewModelFactory(
        cardId,
        observeTravelNoticesDisplayOptionsUseCase,
        requirePrimaryInstitutionUseCase,
        getCardWithTravelNoticeUseCase,
        updateTravelNoticeUseCase,
        deleteTravelNoticesUseCase,
        travelNoticesRouter,
        dispatcherProvider,
    )
}
