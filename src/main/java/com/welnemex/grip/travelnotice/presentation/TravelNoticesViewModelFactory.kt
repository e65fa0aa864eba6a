/*
 * Wraps the router and the three card use cases into a lifecycle ViewModelProvider.Factory that
 * builds TravelNoticesViewModel. TravelNoticesFragment gets this class injected and calls create()
 * inside its viewModels delegate.
 */
package com.welnemex.grip.travelnotice.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

class TravelNoticesViewModelFactory(
    private val router: TravelNoticesRouter,
    private val getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
    private val getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
) {
    /**
     * Each call returns a new factory. ViewModelProvider consults it only when its store holds no
     * TravelNoticesViewModel, so a recreated fragment gets back the view model it already had, not
     * a new one.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        TravelNoticesViewModel(
            router,
            getCanShowCardStatusesUseCase,
            getCardsWithTravelNoticesUseCase,
            getCardsEligibleForTravelNoticesUseCase,
        )
    }
}
