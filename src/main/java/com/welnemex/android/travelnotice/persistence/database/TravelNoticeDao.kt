package com.welnemex.android.travelnotice.persistence.database

import arrow.core.Option
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice

interface TravelNoticeDao {
    fun readTravelNoticeByCardId(cardId: CardId): Option<TravelNotice>

    fun readTravelNotices(): List<TravelNotice>

    /**
     * Stores the given notices and removes those of every other card.
     */
    fun writeTravelNotices(travelNotices: List<TravelNotice>)

    fun writeTravelNotice(travelNotice: TravelNotice)

    fun deleteTravelNoticeById(cardId: CardId)
}
