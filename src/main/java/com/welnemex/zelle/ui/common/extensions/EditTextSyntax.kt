package com.welnemex.zelle.ui.common.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

interface EditTextSyntax: ViewSyntax {

    /** Hides the keyboard and runs the listener when the IME done action is triggered. */
    fun EditText.setIMEActionDoneListener(listener: () -> Unit) {
        // Returning true consumes Done, so the default handling is skipped; other actions pass
        // through.
        this.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                listener.invoke()
                true
            } else {
                false
            }
        }
    }

    /** Hides the keyboard and runs the listener when the IME done action is triggered
     * or the Enter key is pressed. */
    fun EditText.setIMEActionDoneSubmitListener(listener: () -> Unit) {
        this.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                listener.invoke()
                true
            } else {
                false
            }
        }
    }

    /** Installs TextWatcher on EditText that runs callback when text changes. */
    fun EditText.doOnTextChanged(onTextChanged: (CharSequence) -> Unit) {
        this.addTextChangedListener(object: TextWatcher {
            // Fires on every change, including programmatic setText, so writers use the IfChanged
            // helpers below.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                onTextChanged(text!!)
            override fun afterTextChanged(text: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /** Sets the error only if it differs from the current one. */
    fun TextInputLayout.setErrorIfChanged(error: String?) {
        // A null error clears the shown error.
        if (this.error != error) {
            this.error = error
        }
    }

    /** Sets the text only if there is a change. */
    fun EditText.setTextIfChanged(newText: String?) {
        // Null becomes empty text. Skipping equal text avoids firing watchers and resetting the
        // cursor.
        val text = newText ?: ""
        if (this.text.toString() != text) {
            this.setTextKeepState(text)
        }
    }

    /** Sets the text only if there is a change. If the cursor is at the very end,
     * it is moved to the end of the new text. If the cursor is elsewhere, its
     * position is kept. */
    fun EditText.setTextIfChangedAndSetCursorAtEnd(newText: String) {
        if (this.text.toString() != newText) {
            // Compared against the old text's length before it is replaced.
            if (this.selectionStart == this.text.toString().length) {
                this.setText(newText)
                // Moves the cursor past the last character, e.g. new text "12.00" puts it at 5.
                this.setSelection(newText.length)
            } else {
                // cursor isn't at the end; keep its position
                // not to disrupt people typing elsewhere
                this.setTextKeepState(newText)
            }
        }
    }
}
