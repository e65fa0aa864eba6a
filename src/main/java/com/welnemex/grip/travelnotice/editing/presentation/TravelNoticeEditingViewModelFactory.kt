/*
 * Holds the card id and the travel notices graph's use cases, router and dispatchers until the
 * fragment asks for a factory. create wraps a lambda that builds the editing view model from those
 * held objects, so the view model and the list screen reach the same router this factory was
 * given.
 */
package com.welnemex.grip.travelnotice.editing.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

/** Builds the editing view model of the card the editing graph was made for. */
class TravelNoticeEditingViewModelFactory(
    private val cardId: CardId,
    private val observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    @Suppress("unused") private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
    private val updateTravelNoticeUseCase: UpdateTravelNoticeUseCase,
    private val deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
    private val router: TravelNoticesRouter,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * A new factory is returned on each call; its lambda runs when a ViewModelProvider asks it for
     * a view model, which the provider does only when its store holds none for that key.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        TravelNoticeEditingViewModel(
            cardId,
            observeTravelNoticesDisplayOptionsUseCase,
            getCardWithTravelNoticeUseCase,
            updateTravelNoticeUseCase,
            deleteTravelNoticesUseCase,
            router,
            dispatchers,
        )
    }
}
