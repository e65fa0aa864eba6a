/*
 * Wraps the travel notice form's dependencies in a ViewModelProvider.Factory for the fragment's
 * viewModels delegate. Each call to create wraps a lambda that builds a new
 * TravelNoticeCreationViewModel from the held use cases, dispatchers and router.
 */
package com.welnemex.grip.travelnotice.creation.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

class TravelNoticeCreationViewModelFactory(
    private val observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    @Suppress("unused") private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
    private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
    private val dispatchers: DispatcherProvider,
    private val router: TravelNoticesRouter,
) {
    /**
     * The lambda captures the fields, so every view model built from one factory gets the same use
     * case and router instances.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        TravelNoticeCreationViewModel(
            observeTravelNoticesDisplayOptionsUseCase,
            getCardsEligibleForTravelNoticesUseCase,
            createTravelNoticesUseCase,
            dispatchers,
            router,
        )
    }
}
