package com.welnemex.android.travelnotice.model

/**
 * The outcome of setting a notice: the stored data, or a bare failure.
 */
sealed class UpdateTravelNoticeResult {
    data class Success(val updateData: TravelNoticeCreateOrUpdateData) : UpdateTravelNoticeResult()

    object Failure : UpdateTravelNoticeResult()
}
