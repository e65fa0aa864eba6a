package com.welnemex.android.travelnotice.model

import com.welnemex.android.paymentcard.model.Card

/**
 * The card whose travel notice is set, with the notice to send.
 */
data class TravelNoticeCreateOrUpdateData(
    val card: Card,
    val travelNotice: TravelNotice,
)
