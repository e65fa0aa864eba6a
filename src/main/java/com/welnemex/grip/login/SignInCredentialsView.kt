/*
 * Inflates the credentials layout into this FrameLayout and wires each control to one Callbacks
 * method, so every user action goes out as a call and nothing is decided here. The owner attaches
 * a listener with setCallbacks and pushes state back through the properties: the two texts,
 * progress, the submit button, the error, the new-account label and the enrollment button. Events
 * that arrive while no callbacks are set are dropped.
 */
package com.welnemex.grip.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

/**
 * The username and password form of the sign-in screen. It shows what its fragment sets and
 * reports what the user does through [Callbacks].
 */
class SignInCredentialsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * One method per control, each called from a listener set up in init.
     */
    interface Callbacks {
        fun onUsernameUpdated(username: String)
        fun onPasswordUpdated(password: String)
        fun onErrorAcknowledged()
        fun onNewAccountClicked()
        fun onForgotSelected()
        fun onSubmitCredentials()
        fun onDoneClicked()
        fun onInstitutionLogoClicked()
        fun onEnrollmentClicked()
    }

    /**
     * Null until setCallbacks and again after setCallbacks(null); every listener goes through a
     * safe call, so events then reach nobody.
     */
    private var callbacks: Callbacks? = null

    /**
     * The only public child view; the fields below stay private behind the properties.
     */
    val container: View
    private val usernameField: EditText
    private val passwordField: EditText
    private val errorText: TextView
    private val progress: ProgressBar
    private val submit: Button
    private val enroll: Button
    private val newAccountButton: Button

    init {
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById on the next lines finds them.
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_credentials_content, this, true)
        container = findViewById(R.id.sign_in_credentials_container)
        usernameField = findViewById(R.id.sign_in_credentials_username)
        passwordField = findViewById(R.id.sign_in_credentials_password)
        errorText = findViewById(R.id.sign_in_credentials_error)
        progress = findViewById(R.id.sign_in_credentials_progress)
        submit = findViewById(R.id.sign_in_credentials_submit)
        enroll = findViewById(R.id.sign_in_credentials_enroll)
        newAccountButton = findViewById(R.id.sign_in_credentials_new_account)
        // These listeners run for every change, typed or set by code, and each reports the whole
        // current text.
        usernameField.doAfterTextChanged { callbacks?.onUsernameUpdated(it.toString()) }
        passwordField.doAfterTextChanged { callbacks?.onPasswordUpdated(it.toString()) }
        // Consumes only the done action and reports it as onDoneClicked; any other action returns
        // false and keeps its default handling.
        passwordField.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) callbacks?.onDoneClicked() }
        }
        submit.setOnClickListener { callbacks?.onSubmitCredentials() }
        // Tapping the error text itself acknowledges the error.
        errorText.setOnClickListener { callbacks?.onErrorAcknowledged() }
        // The forgot and logo views are only looked up to attach listeners and are not kept.
        findViewById<View>(R.id.sign_in_credentials_forgot).setOnClickListener { callbacks?.onForgotSelected() }
        findViewById<View>(R.id.sign_in_credentials_logo).setOnClickListener { callbacks?.onInstitutionLogoClicked() }
        enroll.setOnClickListener { callbacks?.onEnrollmentClicked() }
        newAccountButton.setOnClickListener { callbacks?.onNewAccountClicked() }
    }

    /**
     * Passing null detaches the owner; nothing is reported until another listener is set.
     */
    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    // Text is only replaced when it differs, so typing keeps its cursor and reports no echo.
    var username: String
        get() = usernameField.text.toString()
        set(value) {
            if (value != username) usernameField.setText(value)
        }

    var password: String
        get() = passwordField.text.toString()
        set(value) {
            if (value != password) passwordField.setText(value)
        }

    /**
     * Reads back as the progress bar's visibility; setting it also locks both text fields, while
     * the submit button stays under submitEnabled.
     */
    var inProgress: Boolean
        get() = progress.isVisible
        set(value) {
            progress.isVisible = value
            usernameField.isEnabled = !value
            passwordField.isEnabled = !value
        }

    var submitEnabled: Boolean
        get() = submit.isEnabled
        set(value) {
            submit.isEnabled = value
        }

    /**
     * The text is resolved once, with this view's context, when the value is set; null clears the
     * text and hides it.
     */
    var error: StringProvider? = null
        set(value) {
            field = value
            errorText.text = value?.provideString(context)
            errorText.isVisible = value != null
        }

    /** The label of the institution's open-an-account link, hidden when null. */
    var newAccount: String? = null
        set(value) {
            field = value
            newAccountButton.text = value
            newAccountButton.isVisible = value != null
        }

    /**
     * Controls whether the enroll button is shown, not whether it is enabled.
     */
    var enrollmentEnabled: Boolean
        get() = enroll.isVisible
        set(value) {
            enroll.isVisible = value
        }
}
