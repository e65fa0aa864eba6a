package com.welnemex.android.travelnotice.model

import arrow.core.Option
import com.welnemex.android.paymentcard.model.CardId

/**
 * What the travel notice screens show beside the notices: the longest description allowed, whether
 * the cards' statuses may be shown, and the cards that block international transactions.
 */
data class TravelNoticesDisplayOptions(
    val descriptionCharLimit: Option<Int>,
    val canShowCardStatuses: Boolean,
    val internationallyBlockedCards: Set<CardId>,
)
