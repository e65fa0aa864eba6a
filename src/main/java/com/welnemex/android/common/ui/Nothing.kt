package com.welnemex.android.common.ui

import java.math.BigDecimal

/** [UserInputStateMachine] before anything is typed. */
internal object Nothing : UserInputStateMachine() {

    override val formattedInput: String = ""
    override val bigDecimal: BigDecimal = BigDecimal.ZERO

    /** A leading zero is not kept. */
    override fun onDigitEvent(number: Int): UserInputStateMachine =
        if (number == 0) INVALID else IntegerAmount(number.toString())

    override fun onDecimalSeparatorEvent(): UserInputStateMachine = StartDecimalAmount(IntegerAmount("0"))

    override fun onBackEvent(): UserInputStateMachine = INVALID
}
