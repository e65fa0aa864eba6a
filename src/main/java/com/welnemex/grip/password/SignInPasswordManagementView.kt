/*
 * A LinearLayout that inflates the password form and connects its widgets in two directions. User
 * events (typing, the update button, the keyboard Done action and the rules toggle) go out through
 * the Callbacks held in callbacks. Going the other way, setViewState pushes an Editing state in to
 * refresh the text, the errors, the rule list, the button and the hint. CredentialsRulesController
 * owns the adapter for the rule list. The error banner's current text is read back to decide
 * whether a generic error should be cleared.
 */
package com.welnemex.grip.password

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SignInPasswordManagementView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Implemented by the host, which receives raw widget events here.
     */
    interface Callbacks {
        fun onUpdateNewPassword(newPassword: String)
        fun onSubmitNewPassword()
        fun onTogglePasswordRules()
        fun onErrorAcknowledged()
    }

    val error: SignInErrorView
    val newPassword: TextInputLayout
    val newPasswordEditText: TextInputEditText
    val passwordRules: RecyclerView
    var passwordRulesToggle: View
    val update: BodyFooterButtonView

    /**
     * Backs the rules RecyclerView: its adapter is attached in init, and setViewState replaces its
     * rules.
     */
    private var passwordRulesController: CredentialsRulesController

    /**
     * Null until the host assigns it; every listener uses a safe call, so events that arrive
     * before then are dropped.
     */
    var callbacks: Callbacks? = null


    init {
        // attachToRoot true makes the inflated widgets children of this layout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_password_management_content, this, true)

        error = findViewById(R.id.error)
        newPassword = findViewById(R.id.new_password)
        newPasswordEditText = findViewById(R.id.new_password_edit_text)
        passwordRules = findViewById(R.id.password_rules)
        passwordRulesToggle = findViewById(R.id.password_rules_toggle)
        update = findViewById(R.id.update)

        // Starts with a standing please-update-password notice and no action button; setViewState
        // clears the banner only when it shows the generic message, so this notice stays.
        with(error) {
            hideAction()

            val errorMessage = resources.getString(R.string.please_update_password)
            showError(errorMessage, false)
        }

        update.setOnButtonClickListener {
            callbacks?.onSubmitNewPassword()
        }

        passwordRulesController = CredentialsRulesController()
        with(newPasswordEditText) {
            // Fires on every edit, including text written into the field by setViewState.
            addAfterTextChangedListener { editable ->
                callbacks?.onUpdateNewPassword(editable.toString())
            }
            // The keyboard Done action submits the same way the update button does.
            setIMEActionDoneListener {
                callbacks?.onSubmitNewPassword()
            }
        }

        with(passwordRules) {
            layoutManager = LinearLayoutManager(context)
            adapter = passwordRulesController.adapter
        }
        passwordRulesToggle.setOnClickListener {
            callbacks?.onTogglePasswordRules()
        }

        AccessibilityUtil.setFocusableForAccessibilityOnly(this)
    }

    fun setViewState(state: PasswordManagementViewState.Editing) {
        newPasswordEditText.setTextIfChanged(state.newPassword)
        // Joins all messages one per line, so two messages become two lines; an empty list gives
        // an empty string, which configureTextInput treats as no error.
        newPassword.setErrorIfChanged(state.newPasswordErrors.joinToString(separator = "\n"))
        // Must follow the line above, because it reads the error that line just set.
        configureTextInput(newPassword)
        passwordRulesController.rules = state.passwordRules
        passwordRules.visibility = if (state.isShowingPasswordRules) View.VISIBLE else View.GONE
        passwordRulesToggle.visibility = if (state.isShowingPasswordRulesButton) View.VISIBLE else View.GONE

        update.isButtonEnabled = state.submitButtonEnabled()
        update.showProgress(state.isSubmitting)

        // Locks the field while submitting, so its text cannot change during a submit.
        newPassword.isEnabled = !state.isSubmitting
        newPassword.hint = when {
            state.isValidating -> resources.getString(R.string.validating)
            else -> resources.getString(R.string.password_new_hint)
        }

        when {
            // Shows the generic error when the state asks for it; otherwise it hides the banner
            // only if the banner shows that generic text, so the notice set in init survives. When
            // neither condition holds, the banner is left as it is.
            state.showingGenericError -> error.showError(genericErrorMessage, false)
            isShowingGenericError -> error.hideError(false)
        }

        // Dismisses the soft keyboard once a submit starts.
        if (state.isSubmitting) {
            ViewUtil.hideKeyboard(this)
        }
    }

    /**
     * Determines whether the [error] is showing a generic error message
     * @return `true` if the [error] is showing a generic error message, `false` otherwise
     */
    private val isShowingGenericError: Boolean
        get() {
            // Compares the banner's displayed text with the generic message.
            val errorText = error.errorText.text
            return errorText == genericErrorMessage
        }

    /**
     * Read from resources on each access rather than cached.
     */
    private val genericErrorMessage: String
        get() = resources.getString(R.string.something_went_wrong_on_our_end_please_try_again_later)

    /**
     * Configures the hint appearance and error state of the text input depending on whether it has an error message.
     */
    private fun configureTextInput(textInput: TextInputLayout) {
        val errorMessage = textInput.error
        // Null and empty both mean no error, which gets the normal small label style with error
        // display off; any other text switches to the error label style and turns error display
        // on.
        if (errorMessage == null || errorMessage.isEmpty()) {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            textInput.isErrorEnabled = false
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            textInput.isErrorEnabled = true
        }
    }
}
