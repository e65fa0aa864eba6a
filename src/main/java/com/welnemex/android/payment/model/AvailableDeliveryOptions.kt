package com.welnemex.android.payment.model

import org.joda.time.LocalDate

/**
 * The days a payment to one payee may be processed on, in order. A payment processed on one of
 * them arrives [estimatedStandardDeliveryOffsetForArrival] entries later; rush choices arrive sooner.
 */
data class AvailableDeliveryOptions(
    val dateModel: DateModel,
    val fundModel: FundModel,
    val standardDeliveryDates: List<LocalDate>,
    val estimatedStandardDeliveryOffsetForArrival: Int,
    val rushOptionChoices: List<RushOptionChoice>,
)
