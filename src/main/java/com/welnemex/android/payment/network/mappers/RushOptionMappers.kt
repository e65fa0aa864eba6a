/*
 * Converts rush option names between the server's text and RushOption in both directions. Reading
 * throws JsonParseException on an unmatched name. Writing gives each enum value the same text that
 * reading accepts, so every value round-trips.
 */
package com.welnemex.android.payment.network.mappers

import com.google.gson.JsonParseException
import com.welnemex.android.payment.model.RushOption

/**
 * Unknown names throw, as unknown schedule frequencies do.
 */
fun String.toRushOption() = when (this) {
    "Standard" -> RushOption.STANDARD
    "Overnight" -> RushOption.OVERNIGHT
    "SecondDay" -> RushOption.SECOND_DAY
    "SecondDayEconomy" -> RushOption.SECOND_DAY_ECONOMY
    else -> throw JsonParseException("invalid rush option. ($this)")
}

fun RushOption.toNetwork() = when (this) {
    RushOption.STANDARD -> "Standard"
    RushOption.OVERNIGHT -> "Overnight"
    RushOption.SECOND_DAY -> "SecondDay"
    RushOption.SECOND_DAY_ECONOMY -> "SecondDayEconomy"
}
