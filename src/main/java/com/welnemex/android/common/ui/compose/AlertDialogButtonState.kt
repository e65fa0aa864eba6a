package com.welnemex.android.common.ui.compose

/**
 * A dialog button is either in progress or shows the given text.
 */
sealed class AlertDialogButtonState {
    object Progress : AlertDialogButtonState()

    data class Button(val text: String) : AlertDialogButtonState()
}
