package com.welnemex.android.travelnotice.persistence.database

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice

/**
 * Passes every call straight to the DAO; the caller decides the thread.
 */
class TravelNoticeLocalDataSource(private val travelNoticeDao: TravelNoticeDao) {

    fun getTravelNotice(cardId: CardId): TravelNotice? = travelNoticeDao.readTravelNoticeByCardId(cardId).orNull()

    /** Replaces every stored notice with the given ones. */
    fun saveTravelNotices(travelNotices: List<TravelNotice>) {
        travelNoticeDao.writeTravelNotices(travelNotices)
    }

    fun saveTravelNotice(travelNotice: TravelNotice) {
        travelNoticeDao.writeTravelNotice(travelNotice)
    }

    fun getTravelNotices(): List<TravelNotice> = travelNoticeDao.readTravelNotices()

    fun deleteTravelNotice(cardId: CardId) {
        travelNoticeDao.deleteTravelNoticeById(cardId)
    }
}
