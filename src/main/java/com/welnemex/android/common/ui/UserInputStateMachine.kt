package com.welnemex.android.common.ui

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount a user types on a number pad, one event at a time: at most four integer digits, then
 * a decimal separator and at most two fraction digits. An event that isn't allowed leaves the state
 * as it is.
 */
abstract class UserInputStateMachine {
    /** The amount as typed, for display. */
    abstract val formattedInput: String
    abstract val bigDecimal: BigDecimal

    abstract fun onDigitEvent(number: Int): UserInputStateMachine
    abstract fun onDecimalSeparatorEvent(): UserInputStateMachine
    abstract fun onBackEvent(): UserInputStateMachine

    companion object {
        /** The state before anything is typed. */
        operator fun invoke(): UserInputStateMachine = Nothing
    }
}

internal fun BigDecimal.toUserInput(): UserInputStateMachine {
    // BigDecimal equality checks scale, so only a zero with scale 0 matches here.
    if (this == BigDecimal.ZERO) return Nothing
    val integerString = intValue().toString()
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
