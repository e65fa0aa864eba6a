package com.welnemex.grip.travelnotice.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Opens the travel notices: the list when a card has a notice, else the creation when a card may
 * get one, else the page telling that no card can.
 */
class TravelNoticesViewModel(
    private val router: TravelNoticesRouter,
    private val getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
    private val getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
) : ViewModel() {

    val route: StateFlow<TravelNoticesRouter.Route> = router.route

    init {
        if (router.route.value == TravelNoticesRouter.Route.Loading) {
            viewModelScope.launch {
                // Fetched up front so every screen of the graph shares the answer.
                getCanShowCardStatusesUseCase.run()
                when {
                    getCardsWithTravelNoticesUseCase.run().isNotEmpty() -> router.showList()
                    getCardsEligibleForTravelNoticesUseCase.run().isNotEmpty() -> router.showCreation()
                    else -> router.showNoAvailableCards()
                }
            }
        }
    }

    fun onBackPressed() = router.back()
}
