/*
 * One state of the amount entry machine, reached once a fraction digit follows the separator; each
 * event returns a new state rather than changing this one.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal

/** [UserInputStateMachine] with one or two fraction digits typed, e.g. "12.5". */
internal data class DecimalAmount(val integer: IntegerAmount, val fraction: String) : UserInputStateMachine() {

    override val formattedInput: String = integer.formattedInput + "." + fraction
    /**
     * Built from the raw integer string rather than formattedInput: an integer of "12" with a
     * fraction of "5" gives 12.5.
     */
    override val bigDecimal: BigDecimal = BigDecimal(integer.integer + "." + fraction)

    /**
     * A third fraction digit gives INVALID, so "12.50" is the longest input.
     */
    override fun onDigitEvent(number: Int): UserInputStateMachine =
        if (fraction.length >= MAX_FRACTION_DIGITS) INVALID else DecimalAmount(integer, fraction + number)

    override fun onDecimalSeparatorEvent(): UserInputStateMachine = INVALID

    /**
     * Erasing the only fraction digit returns to StartDecimalAmount with the same integer part.
     */
    override fun onBackEvent(): UserInputStateMachine =
        if (fraction.length == 1) StartDecimalAmount(integer) else DecimalAmount(integer, fraction.dropLast(1))

    companion object {
        const val MAX_FRACTION_DIGITS = 2
    }
}
