package com.welnemex.android.travelnotice.persistence.database

import com.welnemex.android.travelnotice.model.TravelNotice

class CardsWithOptionalTravelNoticesDatabaseStorage(
    private val travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
) {
    fun storeTravelNotice(travelNotice: TravelNotice) {
        travelNoticeLocalDataSource.saveTravelNotice(travelNotice)
    }
}
