package com.welnemex.zelle.ui.common.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button

/** What a submit button offers: a click, or nothing yet. */
enum class ButtonState {
    ENABLED,
    DISABLED,
}

interface ViewSyntax {

    /** Hides the keyboard on View. Returns true if successful. */
    fun View.hideKeyboard(): Boolean {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Gives false without the service; flag 0 hides however the keyboard was shown.
        return imm?.hideSoftInputFromWindow(this.windowToken, 0) ?: false
    }

    fun Button.setState(state: ButtonState) {
        isEnabled = state == ButtonState.ENABLED
    }
}
