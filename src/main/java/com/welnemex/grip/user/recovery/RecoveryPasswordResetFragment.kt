/*
 * Drives the screen where a recovering user picks a new password, rendering whatever state a view
 * model shared with the hosting activity publishes. onViewCreated looks up the views, sends every
 * user action (typing, IME done, the update button, the rules toggle, dismissing the error banner)
 * to that view model, and then observes its view state. Each emitted state goes through
 * updateDisplay, which shows the loading panel, the editing panel or neither. The view model is
 * created lazily from the injected factory, so injection has to happen before onViewCreated first
 * reads it.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.welnemex.widget.ProgressView
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.android.signin.view.SignInHeaderView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewState
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class RecoveryPasswordResetFragment : BaseFragment() {

    companion object {
        fun newInstance(): RecoveryPasswordResetFragment {
            return RecoveryPasswordResetFragment()
        }
    }

    override fun inject(fragmentComponent: FragmentComponent) =
        fragmentComponent.inject(this)

    /**
     * Used only inside the lazy view model delegate; if it is still unassigned when the view model
     * is first read, Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    // Shared with the hosting activity so the sign-in flow keeps one view model
    private val viewModel: SignInPasswordManagementViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    /**
     * All view references are assigned only in onViewCreated, so reading any of them before the
     * view exists throws.
     */
    lateinit var container: ViewGroup
    lateinit var loading: ProgressView
    lateinit var editing: View
    lateinit var header: SignInHeaderView
    lateinit var errorBanner: SignInErrorView
    lateinit var userNameText: TextView
    lateinit var passwordLayout: TextInputLayout
    lateinit var passwordText: TextInputEditText
    lateinit var update: BodyFooterButtonView
    lateinit var passwordRulesToggle: View
    lateinit var passwordRulesView: RecyclerView
    lateinit var passwordRulesController: CredentialsRulesController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_recovery_password_reset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.container)
        loading = view.findViewById(R.id.loading)
        editing = view.findViewById(R.id.editing)

        header = view.findViewById(R.id.header)
        errorBanner = view.findViewById(R.id.error_banner)

        userNameText = view.findViewById(R.id.user_name)
        passwordLayout = view.findViewById(R.id.new_password)
        passwordText = view.findViewById(R.id.new_password_edit_text)
        passwordRulesToggle = view.findViewById(R.id.password_rules_toggle)
        passwordRulesView = view.findViewById(R.id.password_rules)
        update = view.findViewById(R.id.update)

        // Reading viewModel here forces the lazy delegate to create or fetch the shared instance,
        // and the method reference below stays bound to that instance.
        val errorViewModel = viewModel
        errorBanner.setOnErrorActionListener(errorViewModel::onErrorAcknowledged)

        // Sends the whole current text on every edit; when the state echoes it back, it is written
        // through setTextIfChangedAndSetCursorAtEnd in updateDisplay.
        passwordText.addAfterTextChangedListener {
            viewModel.onNewPasswordUpdated(it.toString())
        }
        // The keyboard Done action and the update button both lead to the same submit call.
        passwordText.setIMEActionDoneListener {
            viewModel.onSubmitPasswordClicked()
        }
        update.setOnButtonClickListener {
            viewModel.onSubmitPasswordClicked()
        }
        passwordRulesToggle.setOnClickListener {
            viewModel.onPasswordRulesToggled()
        }

        // A new controller is built each time the view is created, and its adapter backs the rules
        // list.
        passwordRulesController = CredentialsRulesController()
        passwordRulesView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = passwordRulesController.adapter
        }

        // Observing with the view lifecycle owner ties delivery to this view's lifetime rather
        // than the fragment's.
        viewModel.viewState.observe(viewLifecycleOwner) { updateDisplay(it) }
    }

    private fun updateDisplay(viewStateHolder: SignInPasswordManagementViewState) {
        // Animates the visibility and layout changes made during the rest of this call.
        TransitionManager.beginDelayedTransition(container)

        val viewState = viewStateHolder.passwordManagementState
        when (viewState) {
            is PasswordManagementViewState.Loading -> {
                loading.isVisible = true
                editing.isVisible = false
            }
            is PasswordManagementViewState.Editing -> {
                loading.isVisible = false
                editing.isVisible = true

                userNameText.text = viewState.userNameLabel.provideString(requireContext())

                passwordText.setTextIfChangedAndSetCursorAtEnd(viewState.newPassword)
                // Several messages become one multi-line error, for example two rules yield "Too
                // short\nNeeds a digit"; an empty list yields an empty string, which the next call
                // treats as no error.
                passwordLayout.setErrorIfChanged(viewState.newPasswordErrors.joinToString("\n"))
                // Must run after the error is set, because it reads that error back to choose the
                // label style.
                configureTextLayout(passwordLayout)

                passwordRulesController.rules = viewState.passwordRules
                passwordRulesToggle.isVisible = viewState.isShowingPasswordRulesButton
                passwordRulesView.isVisible = viewState.isShowingPasswordRules

                update.setButtonEnabled(viewState.submitButtonEnabledForRecovery())
                update.showProgress(viewState.isSubmitting)

                // The field is locked for as long as the submission is in progress.
                passwordLayout.isEnabled = viewState.isSubmitting.not()
                passwordLayout.hint = when {
                    viewState.isValidating -> resources.getString(R.string.validating)
                    else -> resources.getString(R.string.password_new_hint)
                }

                if (viewState.showingGenericError) {
                    errorBanner.showError(getGenericErrorMessage(), false)
                } else {
                    errorBanner.hideError(false)
                }

                // Runs on every render while submitting, not only on the first.
                if (viewState.isSubmitting) ViewUtil.hideKeyboard(container)
            }
            is PasswordManagementViewState.Finished -> {
                // The finished state hides both panels and leaves the rest of the views as they
                // were.
                loading.isVisible = false
                editing.isVisible = false
            }
        }
    }

    /**
     * A null or empty error switches the hint to the normal small label style and turns error
     * display off; any other text selects the error label style and keeps error display on.
     */
    private fun configureTextLayout(textInput: TextInputLayout) {
        val errorText = textInput.error

        if (errorText.isNullOrEmpty()) {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            textInput.isErrorEnabled = false
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            textInput.isErrorEnabled = true
        }
    }
    /**
     * The banner always shows this one fixed message, whatever caused the error.
     */
    private fun getGenericErrorMessage(): String = resources.getString(R.string.oops_something_went_wrong_on_our_end_please_try_again)
}
