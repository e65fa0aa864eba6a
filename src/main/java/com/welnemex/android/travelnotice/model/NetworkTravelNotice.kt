/*
 * Converts travel notices between the domain form with Date fields and the serializable network
 * form with date strings. Both directions use the device's default time zone.
 */
package com.welnemex.android.travelnotice.model

import com.welnemex.android.paymentcard.model.CardId
import kotlinx.serialization.Serializable
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Dates travel as yyyy-MM-dd; they are read and written at the start of the day in the device's
 * zone.
 */
@Serializable
data class NetworkTravelNotice(
    val comment: String? = null,
    val startDate: String,
    val endDate: String,
) {
    /**
     * take(10) keeps only the yyyy-MM-dd prefix, so a full timestamp string still parses as a
     * date. A null comment becomes empty.
     */
    fun toDomain(cardId: CardId) = TravelNotice(
        cardId = cardId,
        comment = comment.orEmpty(),
        startDate = startDate.take(10).toDate(),
        endDate = endDate.take(10).toDate(),
    )

    private fun String.toDate(): Date =
        Date.from(LocalDate.parse(this).atStartOfDay(ZoneId.systemDefault()).toInstant())
}

/**
 * Each Date is reduced to its local calendar day, so the time of day is lost.
 */
fun TravelNotice.toNetwork() = NetworkTravelNotice(
    comment = comment,
    startDate = startDate.toLocalDateString(),
    endDate = endDate.toLocalDateString(),
)

/**
 * A Date at any hour of a local day gives that same day's yyyy-MM-dd.
 */
private fun Date.toLocalDateString(): String =
    toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString()
