package com.welnemex.android.highrisk.ui.legacy

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.highrisk.ui.R

/**
 * Asks the signed-in user for their password before a high-risk action: shows the username, a
 * password field with its inline error, and a submit button that turns into progress while the
 * password is checked.
 */
class HighRiskPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun submitPassword()
        fun passwordTextChanged(password: String)
        fun onDoneClicked()
    }

    private var callbacks: Callbacks? = null
    private var rendering = false
    private val username = TextView(context)
    private val password = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        imeOptions = EditorInfo.IME_ACTION_DONE
        setHint(R.string.password)
    }
    private val inlineError = TextView(context)
    private val submit = Button(context).apply { setText(R.string.submit) }
    private val progress = ProgressBar(context)

    init {
        orientation = VERTICAL
        listOf(username, password, inlineError, submit, progress).forEach { addView(it) }
        // Only what the person types is told: a password that render writes back keeps the inline error shown with it.
        password.addAfterTextChangedListener { if (!rendering) callbacks?.passwordTextChanged(it.toString()) }
        password.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { done -> if (done) callbacks?.onDoneClicked() }
        }
        submit.setOnClickListener { callbacks?.submitPassword() }
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    fun render(
        secret: String,
        username: String,
        validToSubmit: Boolean,
        showingProgress: Boolean,
        inlineError: StringProvider?,
    ) {
        this.username.text = username
        // Only a differing value is written back, so typing keeps the cursor where it is.
        if (password.text.toString() != secret) {
            rendering = true
            password.setText(secret)
            rendering = false
        }
        this.inlineError.text = inlineError?.provideString(context)
        this.inlineError.visibility = if (inlineError != null) View.VISIBLE else View.GONE
        submit.isEnabled = validToSubmit
        submit.visibility = if (showingProgress) View.INVISIBLE else View.VISIBLE
        progress.visibility = if (showingProgress) View.VISIBLE else View.GONE
        password.isEnabled = !showingProgress
    }
}
