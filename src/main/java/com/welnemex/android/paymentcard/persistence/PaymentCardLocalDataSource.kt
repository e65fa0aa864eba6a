/*
 * Coroutine Flow view of the stored cards plus writes to them; FetchCardsUseCase reconciles cards
 * through it and UpdateCardRulesUseCase writes card displays through it.
 */
package com.welnemex.android.paymentcard.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import kotlinx.coroutines.flow.Flow

interface PaymentCardLocalDataSource {
    fun observeCard(cardId: CardId): Flow<Card?>

    fun observeCards(accountId: AccountId): Flow<List<Card>>

    fun observeCardsForAccountSortedByName(accountId: AccountId): Flow<List<Card>>

    fun updateCard(card: Card)

    fun updateAdvancedCardData(cardId: CardId, display: CardDisplay)

    fun reconcileCards(cards: List<Card>)
}
