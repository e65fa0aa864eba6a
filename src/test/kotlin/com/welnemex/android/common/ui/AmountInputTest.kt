/*
 * Checks UserInputStateMachine, where each key event returns a new state and leaves the old one
 * usable, and checks BigDecimal.toUserInput, which turns a stored amount back into that state.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class AmountInputTest {

    /**
     * Replays a key string through the machine. '.' is the decimal separator, '<' is back, and any
     * other character must be a digit, because digitToInt throws for anything else. fold passes
     * each returned state to the next key.
     */
    private fun UserInputStateMachine.type(keys: String): UserInputStateMachine =
        keys.fold(this) { state, key ->
            when (key) {
                '.' -> state.onDecimalSeparatorEvent()
                '<' -> state.onBackEvent()
                else -> state.onDigitEvent(key.digitToInt())
            }
        }

    @Test
    fun typedAmountFollowsTheKeys() {
        val amount = UserInputStateMachine().type("12.5")
        assertEquals("12.5", amount.formattedInput)
        assertEquals(BigDecimal("12.5"), amount.bigDecimal)
        // amount still holds 12.5 here, because typing returned new states instead of changing it.
        assertEquals("12.", amount.type("<").formattedInput)
        assertEquals("12", amount.type("<<").formattedInput)
        // Pressing back more times than there are characters leaves an empty input instead of
        // failing.
        assertEquals("", amount.type("<<<<<").formattedInput)
        // A leading separator gets a zero in front of it: ".5" shows as 0.5.
        assertEquals("0.5", UserInputStateMachine().type(".5").formattedInput)
    }

    @Test
    fun keysBeyondTheLimitsAreIgnored() {
        // a leading zero is dropped, four integer digits and two fraction digits at most
        assertEquals("7", UserInputStateMachine().type("07").formattedInput)
        assertEquals("1234", UserInputStateMachine().type("12345").formattedInput)
        assertEquals("1.25", UserInputStateMachine().type("1.259").formattedInput)
        assertEquals("1.2", UserInputStateMachine().type("1..2").formattedInput)
    }

    @Test
    fun storedAmountTurnsBackIntoTypedInput() {
        // 12.345 keeps two fraction digits, 12.00 loses its zero fraction, and 12345 has more than
        // four integer digits, so it becomes empty input.
        assertEquals("12.34", BigDecimal("12.345").toUserInput().formattedInput)
        assertEquals("12", BigDecimal("12.00").toUserInput().formattedInput)
        assertEquals("", BigDecimal("12345").toUserInput().formattedInput)
    }
}
