package com.welnemex.zelle.ui.common.extensions

import com.welnemex.android.common.ui.UserInputStateMachine

/** The amount typed into a field: each digit and decimal separator goes through the input machine, other characters are left out. */
internal fun CharSequence.toAmountInput(): UserInputStateMachine =
    fold(UserInputStateMachine()) { input, char ->
        when {
            char.isDigit() -> input.onDigitEvent(char.digitToInt())
            char == '.' -> input.onDecimalSeparatorEvent()
            else -> input
        }
    }
