package com.welnemex.android.common.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Adds a watcher that passes the text after each change, including changes made by setText.
 */
fun TextView.addAfterTextChangedListener(afterTextChanged: (Editable) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) = afterTextChanged(s)
    }
    addTextChangedListener(watcher)
    return watcher
}

fun TextView.addAfterTextChangedListenerWithString(afterTextChanged: (String) -> Unit): TextWatcher =
    addAfterTextChangedListener { afterTextChanged(it.toString()) }

@JvmName("addAfterTextChangedListenerWithStringTo")
fun addAfterTextChangedListenerWithString(textView: TextView, afterTextChanged: (String) -> Unit): TextWatcher =
    textView.addAfterTextChangedListenerWithString(afterTextChanged)

/**
 * Sets the text only if it differs, so watchers don't fire and the cursor stays. Null is empty.
 */
fun EditText.setTextIfChanged(newText: String?) {
    val text = newText ?: ""
    if (this.text.toString() != text) {
        setTextKeepState(text)
    }
}

/**
 * Sets the text only if it differs. A cursor at the end of the old text moves to the end of the
 * new one; elsewhere it keeps its place. Null is empty.
 */
fun EditText.setTextIfChangedAndSetCursorAtEnd(newText: String?) {
    val text = newText ?: ""
    if (this.text.toString() != text) {
        if (selectionStart == this.text.length) {
            setText(text)
            setSelection(text.length)
        } else {
            setTextKeepState(text)
        }
    }
}

fun TextInputLayout.setErrorIfChanged(error: CharSequence?) {
    if (this.error?.toString() != error?.toString()) {
        this.error = error
    }
}

/**
 * Hides the keyboard and runs [listener] on the IME done action.
 */
fun EditText.setIMEActionDoneListener(listener: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtil.hideKeyboard(this)
            listener()
            true
        } else {
            false
        }
    }
}

/**
 * As [setIMEActionDoneListener], and also on the Enter key.
 */
fun EditText.setIMEActionDoneSubmitListener(listener: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            ViewUtil.hideKeyboard(this)
            listener()
            true
        } else {
            false
        }
    }
}
