package com.welnemex.android.common.ui

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount a user types on a number pad, one event at a time: at most four integer digits, then
 * a decimal separator and at most two fraction digits. An event that isn't allowed leaves the state
 * as it is. A new instance is the state before anything is typed.
 */
open class UserInputStateMachine {
    /** The amount as typed, for display. */
    open val formattedInput: String = ""
    open val bigDecimal: BigDecimal = BigDecimal.ZERO

    /** A leading zero is not kept. */
    open fun onDigitEvent(number: Int): UserInputStateMachine =
        if (number == 0) INVALID else IntegerAmount(number.toString())

    open fun onDecimalSeparatorEvent(): UserInputStateMachine = StartDecimalAmount(IntegerAmount("0"))

    open fun onBackEvent(): UserInputStateMachine = INVALID
}

internal fun BigDecimal.toUserInput(): UserInputStateMachine {
    // BigDecimal equality checks scale, so only a zero with scale 0 matches here.
    if (this == BigDecimal.ZERO) return Nothing
    val integerString = toInt().toString()
    // More than four integer digits cannot be entered.
    if (integerString.length > 4) return Nothing
    val integer = IntegerAmount(integerString)
    // For example, 12.345 truncates to 12.34 with remainder "0.34", giving digits "34"; 12.00
    // trims to "0." and stays an integer.
    val fractionalString =
        setScale(2, RoundingMode.DOWN).remainder(BigDecimal.ONE).toPlainString()
            .trimEnd('0')
    return if (fractionalString.length > 2) {
        DecimalAmount(integer, fractionalString.substring(2))
    } else {
        integer
    }
}

/** An invalid event leaves the state unchanged. */
internal val UserInputStateMachine.INVALID: UserInputStateMachine
    get() = this
