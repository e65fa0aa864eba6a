package com.welnemex.android.travelnotice.model

import com.welnemex.android.paymentcard.model.Card

/**
 * A card of the travel notice screens with the name of its account and its notice, if it has one.
 * A notice whose creation failed is held with [isCreationFailed] until it is sent again.
 */
data class CardWithTravelNotice(
    val card: Card,
    val accountName: String?,
    val travelNotice: TravelNotice?,
    val isCreationFailed: Boolean = false,
)
