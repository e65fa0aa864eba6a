package com.welnemex.android.common.ui.dialog

/**
 * The button of a dialog that the user pressed.
 */
enum class DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}
