/*
 * Synchronous and Rx-observable access to the stored cards, one by id or lists sorted by name,
 * with writes that update a card, its display or its actions, or reconcile the whole stored set.
 */
package com.welnemex.android.paymentcard.persistence

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.AvailableCardActions
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import io.reactivex.Flowable

interface PaymentCardDao {
    /**
     * None when no stored card has this id.
     */
    fun readCardById(id: CardId): Option<Card>

    fun readCardsSortedByName(): List<Card>

    fun observeCardsSortedByName(): Flowable<List<Card>>

    fun readCardsForAccountSortedByName(accountId: AccountId): List<Card>

    fun observeCardsForAccountSortedByName(accountId: AccountId): Flowable<List<Card>>

    /**
     * With overrideDisplay false, a card without a display keeps the display already stored.
     */
    fun updateCard(card: Card, overrideDisplay: Boolean = false)

    fun updateAdvancedCardData(cardId: CardId, display: CardDisplay)

    fun updateAvailableCardActions(cardId: CardId, availableCardActions: AvailableCardActions)

    /**
     * Stores the given cards and removes every stored card not among them.
     */
    fun reconcileCards(cards: List<Card>)

    fun reconcileCardsAndValidateDisplayValues(cards: List<Card>)

    /**
     * Emits None while no card with this id is stored.
     */
    fun observeCard(cardId: CardId): Flowable<Option<Card>>

    fun observeCards(accountId: AccountId): Flowable<List<Card>>
}
