/*
 * Holds the list screen's dependencies from the travel notices graph and builds its view model
 * when asked. create hands the held use cases, router and dispatchers to the view model
 * constructor in its parameter order, so the list's navigation calls reach the same router object
 * this factory received.
 */
package com.welnemex.grip.travelnotice.list.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

/**
 * Takes the graph's travel notice use cases; the list sends failed notices again with the create
 * use case and leaves deleting to the editing screen.
 */
class TravelNoticesListViewModelFactory(
    private val observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    private val getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
    private val getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
    private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
    @Suppress("unused") private val deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
    private val router: TravelNoticesRouter,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * A new factory is returned on each call; its lambda builds the view model only when a
     * ViewModelProvider finds none stored for the fragment.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        TravelNoticesListViewModel(
            observeTravelNoticesDisplayOptionsUseCase,
            getCardsWithTravelNoticesUseCase,
            getCardsEligibleForTravelNoticesUseCase,
            getCardWithTravelNoticeUseCase,
            createTravelNoticesUseCase,
            router,
            dispatchers,
        )
    }
}
