package com.welnemex.android.common.ui.compose

/**
 * A dialog button is either in progress or shows the given text.
 */
sealed class AlertDialogButtonState {
    /** The button's text; a button in progress shows none. */
    open val text: String? = null

    val isClickable: Boolean
        get() = this is Button

    val contentDescription: String?
        get() = text

    object Progress : AlertDialogButtonState()

    data class Button(override val text: String) : AlertDialogButtonState()
}
