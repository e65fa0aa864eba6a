/*
 * Holds the state of the travel notice form and turns the screen's events into new copies of it.
 * At start it loads the cards that may get a notice. Alongside that, it follows the display
 * options, the description length cap and whether card statuses may be shown, collected on the io
 * dispatcher. Card taps, text and dates each replace one field. Submit sends the chosen cards with
 * the trimmed text and the dates, then asks the router for the list.
 */
package com.welnemex.grip.travelnotice.creation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

data class TravelNoticeCreationViewState(
    val cards: List<CardWithTravelNotice> = emptyList(),
    val selectedCards: Set<CardId> = emptySet(),
    val description: String = "",
    val dates: Pair<Date, Date>? = null,
    val descriptionCharLimit: Option<Int> = None,
    val canShowCardStatuses: Boolean = false,
    val isSubmitting: Boolean = false,
) {
    /**
     * Needs at least one card, text that is not only whitespace and a date range. Being mid-submit
     * also disables it, which turns a second tap during the request into a no-op.
     */
    val isSubmitEnabled: Boolean
        get() = !isSubmitting && selectedCards.isNotEmpty() && description.isNotBlank() && dates != null
}

/**
 * A new travel notice: the cards it covers (those that may get one), where the user goes and when.
 * Submitting sends it for every chosen card and opens the list, where refused ones can be sent again.
 */
class TravelNoticeCreationViewModel(
    observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
    private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
    dispatchers: DispatcherProvider,
    private val router: TravelNoticesRouter,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TravelNoticeCreationViewState())

    init {
        viewModelScope.launch {
            val cards = getCardsEligibleForTravelNoticesUseCase.run()
            viewState.update {
                // A single eligible card is preselected; with two or more, the current selection
                // stays.
                copy(cards = cards, selectedCards = if (cards.size == 1) setOf(cards.single().card.id) else selectedCards)
            }
        }
        observeTravelNoticesDisplayOptionsUseCase.observe()
            .flowOn(dispatchers.io)
            .onEach { options ->
                viewState.update {
                    copy(descriptionCharLimit = options.descriptionCharLimit, canShowCardStatuses = options.canShowCardStatuses)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onCardClicked(cardId: CardId) = viewState.update {
        // Toggles the card: a second tap on the same id removes it again.
        copy(selectedCards = if (cardId in selectedCards) selectedCards - cardId else selectedCards + cardId)
    }

    fun onDescriptionUpdated(description: String) = viewState.update {
        // Equal text keeps the same state object rather than making a copy. The fragment's render
        // writes this text back into the field whose watcher calls here.
        if (this.description == description) this else copy(description = description)
    }

    fun onDatesSelected(startDate: Date, endDate: Date) = viewState.update { copy(dates = startDate to endDate) }

    fun onSubmitClicked() {
        // State is read once and captured, so edits made while the request runs do not change what
        // is sent.
        val state = viewState.value
        val dates = state.dates ?: return
        if (!state.isSubmitEnabled) return
        viewState.update { copy(isSubmitting = true) }
        viewModelScope.launch {
            createTravelNoticesUseCase.run(
                CreateTravelNoticesUseCase.Params(
                    cards = state.cards.map { it.card }.filter { it.id in state.selectedCards },
                    description = state.description.trim(),
                    startDate = dates.first,
                    endDate = dates.second,
                ),
            )
            viewState.update { copy(isSubmitting = false) }
            router.showList()
        }
    }

    fun onBackPressed() = router.back()
}
