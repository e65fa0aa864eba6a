/*
 * Builds the card list for the travel notice screens from stored data, and writes single notices
 * through to the notice data source. Reading joins each account's stored cards with the stored
 * notices by card id. A card with no stored notice gets a null notice.
 */
package com.welnemex.android.travelnotice.persistence.database

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.TravelNotice
import kotlinx.coroutines.flow.first

class CardsWithOptionalTravelNoticesDatabaseStorage(
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
) {
    /**
     * The stored cards of every account, each once, under the name of the first account that holds
     * it, with their stored notices.
     */
    suspend fun readCardsWithTravelNotices(): List<CardWithTravelNotice> {
        // If two stored notices share a card id, associateBy keeps the later one.
        val notices = travelNoticeLocalDataSource.getTravelNotices().associateBy { it.cardId }
        return accountLocalDataSource.getAccounts()
            .flatMap { account ->
                paymentCardLocalDataSource.observeCardsForAccountSortedByName(account.id).first()
                    .map { CardWithTravelNotice(it, account.name, notices[it.id]) }
            }
            .distinctBy { it.card.id }
    }

    /**
     * Writes only the database; the repository updates the memory copy separately.
     */
    fun storeTravelNotice(travelNotice: TravelNotice) {
        travelNoticeLocalDataSource.saveTravelNotice(travelNotice)
    }

    fun deleteTravelNotice(cardId: CardId) {
        travelNoticeLocalDataSource.deleteTravelNotice(cardId)
    }
}
