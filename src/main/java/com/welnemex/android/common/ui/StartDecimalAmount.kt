/*
 * Amount-entry state right after a decimal separator is typed, before any fraction digit: it shows
 * a trailing dot but keeps the integer's value.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal

/** [UserInputStateMachine] when "." is used to start decimal. */
internal data class StartDecimalAmount(val integer: IntegerAmount) : UserInputStateMachine() {

    override val formattedInput: String = integer.formattedInput + "."
    override val bigDecimal: BigDecimal = integer.bigDecimal

    /**
     * The first digit typed becomes the fraction of a DecimalAmount over the same integer.
     */
    override fun onDigitEvent(number: Int): DecimalAmount = DecimalAmount(integer, number.toString())

    /**
     * A second separator is ignored, since INVALID returns this same state.
     */
    override fun onDecimalSeparatorEvent(): UserInputStateMachine = INVALID

    override fun onBackEvent(): IntegerAmount = integer
}
