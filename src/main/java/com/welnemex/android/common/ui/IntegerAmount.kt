/*
 * A whole-number state of the amount entry machine; each event returns the next state.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal

/** [UserInputStateMachine] holding whole units only, e.g. "125". */
internal data class IntegerAmount(val integer: String) : UserInputStateMachine() {

    override val formattedInput: String = integer
    override val bigDecimal: BigDecimal = BigDecimal(integer)

    override fun onDigitEvent(number: Int): UserInputStateMachine = when {
        // A lone zero is replaced, so typing 7 after "0" gives "7", not "07"; this check runs
        // before the length check.
        integer == "0" -> IntegerAmount(number.toString())
        // A fifth digit gives INVALID: "1234" followed by 5 is rejected.
        integer.length >= MAX_INTEGER_DIGITS -> INVALID
        else -> IntegerAmount(integer + number)
    }

    override fun onDecimalSeparatorEvent(): UserInputStateMachine = StartDecimalAmount(this)

    /**
     * Erasing the only digit leaves nothing typed.
     */
    override fun onBackEvent(): UserInputStateMachine =
        if (integer.length == 1) Nothing else IntegerAmount(integer.dropLast(1))

    companion object {
        const val MAX_INTEGER_DIGITS = 4
    }
}
