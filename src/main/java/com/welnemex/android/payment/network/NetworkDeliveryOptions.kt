package com.welnemex.android.payment.network

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.payment.network.mappers.toPaymentMethod
import com.welnemex.android.payment.network.mappers.toRushOption
import kotlinx.serialization.Serializable
import org.joda.time.LocalDate

/** A payee's delivery options as the server sends them; dates are yyyy-MM-dd, fees decimal strings. */
@Serializable
data class NetworkDeliveryOptions(
    val dateModel: String,
    val fundModel: String,
    val standardDeliveryDates: List<String>,
    val estimatedStandardDeliveryOffsetForArrival: Int,
    val rushOptionChoices: List<NetworkRushOptionChoice> = emptyList(),
) {
    /**
     * The fee stays null when absent and is otherwise parsed with toBigDecimal; paymentMethod is
     * passed to toPaymentMethod even when null.
     */
    @Serializable
    data class NetworkRushOptionChoice(
        val rushOption: String,
        val processDate: String,
        val estimatedArrivalDate: String,
        val fee: String? = null,
        val paymentMethod: String? = null,
    )

    fun toDomain() = AvailableDeliveryOptions(
        dateModel = if (dateModel == "DueDate") DateModel.DUE_DATE else DateModel.PROCESSING_DATE,
        fundModel = if (fundModel == "Risk") FundModel.RISK else FundModel.GOOD_FUNDS,
        standardDeliveryDates = standardDeliveryDates.map { LocalDate.parse(it.take(10)) },
        estimatedStandardDeliveryOffsetForArrival = estimatedStandardDeliveryOffsetForArrival,
        rushOptionChoices = rushOptionChoices.map {
            RushOptionChoice(
                rushOption = it.rushOption.toRushOption(),
                processDate = LocalDate.parse(it.processDate.take(10)),
                estimatedArrivalDate = LocalDate.parse(it.estimatedArrivalDate.take(10)),
                fee = it.fee?.toBigDecimal(),
                paymentMethod = it.paymentMethod.toPaymentMethod(),
            )
        },
    )
}
