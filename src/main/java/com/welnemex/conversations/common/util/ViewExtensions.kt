package com.welnemex.conversations.common.util

import android.view.View
import android.widget.EditText
import com.welnemex.android.common.ui.ViewUtil

/**
 * Keeps the horizontal padding and sets the top and bottom padding.
 */
fun View.replaceVerticalPadding(top: Int, bottom: Int) {
    setPadding(paddingLeft, top, paddingRight, bottom)
}

/**
 * Grows the view's touch area to the minimum touch size.
 */
fun View.ensureViewHitRectForTouchSize() = ViewUtil.ensureViewHitRectForTouchSize(this)

/**
 * Writes [text] only when it differs, so a render does not reset the cursor while the user types,
 * and puts the cursor after the last character.
 */
fun EditText.setTextIfChangedAndSetCursorAtEnd(text: String) {
    if (this.text.toString() != text) {
        setText(text)
        setSelection(text.length)
    }
}
