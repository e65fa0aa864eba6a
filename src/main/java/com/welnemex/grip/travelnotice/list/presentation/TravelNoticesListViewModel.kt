/*
 * Merges three streams into one list state and publishes it: the cards with notices, the display
 * options and the ids being sent again. When no notice is left, it instead tells the router
 * whether a card can still get one. A retry adds the card id to the retrying set, which makes
 * combine emit again so the row turns to its retrying status, and removes the id once the create
 * use case returns.
 */
package com.welnemex.grip.travelnotice.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The cards' travel notices. A notice whose creation failed can be sent again from its row; when
 * the last notice is gone the router leaves the list.
 */
class TravelNoticesListViewModel(
    observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
    private val getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
    private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
    private val router: TravelNoticesRouter,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TravelNoticesListViewState())

    /**
     * Card ids whose failed notice is being sent again; a change here feeds combine like the other
     * two streams.
     */
    private val retrying = MutableStateFlow<Set<CardId>>(emptySet())

    init {
        // combine waits for a first value from every stream; retrying starts with the empty set,
        // so the first state comes once cards and options have each emitted. Eligible cards are
        // fetched again on every emission, on the io dispatcher, since flowOn applies upstream. An
        // empty list never reaches viewState, so the last list shown stays while the router moves
        // on.
        combine(
            getCardsWithTravelNoticesUseCase.observe(),
            observeTravelNoticesDisplayOptionsUseCase.observe(),
            retrying,
        ) { cards, options, retryingCards ->
            TravelNoticesListViewState(
                notices = cards.map { it.toViewState(it.card.id in retryingCards) },
                canShowCardStatuses = options.canShowCardStatuses,
                internationallyBlockedCards = options.internationallyBlockedCards,
                canAddNotice = getCardsEligibleForTravelNoticesUseCase.run().isNotEmpty(),
            )
        }.flowOn(dispatchers.io).onEach { state ->
            if (state.notices.isEmpty()) router.onListEmptied(state.canAddNotice) else viewState.value = state
        }.launchIn(viewModelScope)
    }

    fun onEditClicked(cardId: CardId) = router.showEditing(cardId)

    fun onAddClicked() = router.showCreation()

    /**
     * Example: a tap on card A reads A and its notice again, A joins retrying and its row shows
     * RETRYING_CREATION. When create returns, A leaves the set and the row shows NORMAL if the
     * observed card is no longer marked failed, else FAILED_CREATION.
     */
    fun onRetryClicked(cardId: CardId) {
        // Returns at once while this card is in the retrying set.
        if (cardId in retrying.value) return
        viewModelScope.launch {
            // A card that is gone, or that has no notice, is left alone and never enters the
            // retrying set.
            val failed = getCardWithTravelNoticeUseCase.run(cardId) ?: return@launch
            val notice = failed.travelNotice ?: return@launch
            retrying.value = retrying.value + cardId
            createTravelNoticesUseCase.run(
                CreateTravelNoticesUseCase.Params(listOf(failed.card), notice.comment, notice.startDate, notice.endDate),
            )
            retrying.value = retrying.value - cardId
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException for a card without a notice. The status check
     * tests the failed flag first, so a card still in retrying but no longer failed already shows
     * NORMAL.
     */
    private fun CardWithTravelNotice.toViewState(isRetrying: Boolean): TravelNoticeViewState {
        val notice = requireNotNull(travelNotice)
        return TravelNoticeViewState(
            card = card,
            destination = notice.comment,
            startDate = notice.startDate,
            endDate = notice.endDate,
            accountNameProvider = accountName?.let { StringProvider.stringProviderForString(it) }
                ?: StringProvider.stringProviderForResource(R.string.travel_notices_unknown_account),
            isEditable = !isCreationFailed,
            status = when {
                !isCreationFailed -> TravelNoticeViewStatus.NORMAL
                isRetrying -> TravelNoticeViewStatus.RETRYING_CREATION
                else -> TravelNoticeViewStatus.FAILED_CREATION
            },
        )
    }
}
