/*
 * Builds one card row per map entry from the card, its display name and its accounts, setting each
 * row's hideFailureMessage to the negation of showFailureMessage.
 */
package com.welnemex.grip.cardmanagement.cardlist

import com.welnemex.android.account.model.Account
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.grip.cardmanagement.CardManagementRowViewState
import com.welnemex.grip.cardmanagement.CardManagementUtil

data class CardListModelState(
    override val showFailureMessage: Boolean,
    private val cardsAndAccounts: Map<Card, List<Account>>
) : CardListViewState {
    /**
     * Computed once at construction, in the map's iteration order.
     */
    override val rows: List<CardManagementRowViewState> = cardsAndAccounts.map {
        CardManagementUtil.createCardRowViewStateWithoutToggle(
            card = it.key,
            cardName = it.key.display,
            accounts = it.value
        ).copy(hideFailureMessage = !showFailureMessage)
    }
}
