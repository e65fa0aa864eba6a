/*
 * Shows the enrollment step where the user enters a username and password, forwarding each edit,
 * tap and keyboard action to the sign-in view model shared with the hosting activity. Setup
 * happens in onViewCreated: it binds the views, wires listeners, creates one rules controller per
 * field, then observes the view state. Each emitted state is rendered in updateDisplay, which
 * drives progress, error banner, field text, violation messages, rule lists and button state. Data
 * flows one way: the view reports input, and the view model's state is written back into the same
 * widgets.
 */
package com.welnemex.grip.user.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.welnemex.widget.ProgressView
import com.welnemex.android.common.ui.getStringFromAttr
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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * A class that defines a [BaseFragment] that captures username/password entry during enrollment.
 */
class EnrollmentCredentialsFragment : BaseFragment() {
    /**
     * Read only when the lazy view model is first resolved, so injection must have run before any
     * listener or observer touches viewModel.
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    // Shared with the hosting activity so the whole sign-in flow uses one view model
    private val viewModelLazy = activityViewModels<SignInViewModel> { viewModelFactory.create() }
    /**
     * The shared SignInViewModel is exposed here only through its enrollment-credentials type, so
     * this fragment sees just that part of its API.
     */
    private val viewModel: SignInEnrollmentCredentialsViewModel get() = viewModelLazy.value

    lateinit var container: ViewGroup
    lateinit var progress: ProgressView
    lateinit var content: View
    lateinit var header: SignInHeaderView
    lateinit var errorBanner: SignInErrorView
    lateinit var usernameText: TextInputEditText
    lateinit var usernameLayout: TextInputLayout
    lateinit var passwordText: TextInputEditText
    lateinit var passwordLayout: TextInputLayout
    lateinit var usernameRulesController: CredentialsRulesController
    lateinit var usernameRulesList: RecyclerView
    lateinit var usernameRulesToggle: Button
    lateinit var passwordRulesController: CredentialsRulesController
    lateinit var passwordRulesList: RecyclerView
    lateinit var passwordRulesToggle: Button
    lateinit var next: BodyFooterButtonView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_enrollment_credentials, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        progress = view.findViewById(R.id.enrollment_credentials_loading)
        content = view.findViewById(R.id.content)
        header = view.findViewById(R.id.header)
        errorBanner = view.findViewById(R.id.error_banner)
        usernameText = view.findViewById(R.id.username)
        usernameLayout = view.findViewById(R.id.username_layout)
        passwordText = view.findViewById(R.id.password)
        passwordLayout = view.findViewById(R.id.password_layout)
        usernameRulesList = view.findViewById(R.id.username_rules)
        usernameRulesToggle = view.findViewById(R.id.username_rules_toggle)
        passwordRulesList = view.findViewById(R.id.password_rules)
        passwordRulesToggle = view.findViewById(R.id.password_rules_toggle)
        next = view.findViewById(R.id.next)

        // The toggle label is built from the same theme-provided username hint that the field
        // shows, so both use one name for the username.
        usernameRulesToggle.text = getString(R.string.username_rules, requireContext().getStringFromAttr(R.attr.username_input_field_hint))

        errorBanner.setOnErrorActionListener {
            viewModel.onEnrollmentCredentialsErrorAcknowledged()
        }

        // Each text change is reported as a full string; updateDisplay later writes the view
        // model's username back into this field.
        usernameText.addAfterTextChangedListener {
            viewModel.onEnrollmentCredentialsUsernameUpdated(it.toString())
        }
        passwordText.addAfterTextChangedListener {
            viewModel.onEnrollmentCredentialsPasswordUpdated(it.toString())
        }
        // The keyboard's done action on the last field submits the same way the Next button does.
        passwordText.setIMEActionDoneListener {
            viewModel.onEnrollmentCredentialsNextClicked()
        }

        next.setOnButtonClickListener {
            viewModel.onEnrollmentCredentialsNextClicked()
        }
        usernameRulesToggle.setOnClickListener {
            viewModel.onEnrollmentCredentialsUsernameRulesToggled()
        }
        passwordRulesToggle.setOnClickListener {
            viewModel.onEnrollmentCredentialsPasswordRulesToggled()
        }

        // Separate controllers keep the username and password rule lists independent; each
        // RecyclerView shows its controller's adapter.
        usernameRulesController = CredentialsRulesController()
        passwordRulesController = CredentialsRulesController()
        usernameRulesList.layoutManager = LinearLayoutManager(requireContext())
        usernameRulesList.adapter = usernameRulesController.adapter
        passwordRulesList.layoutManager = LinearLayoutManager(requireContext())
        passwordRulesList.adapter = passwordRulesController.adapter

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // lateinit views are not touched after that.
        viewModel.viewState.observe(viewLifecycleOwner) { updateDisplay(it) }
    }

    private fun updateDisplay(viewStateHolder: SignInEnrollmentCredentialsViewState) {
        val state = viewStateHolder.enrollmentCredentialsState

        // Starts an animated transition covering every visibility and layout change made below in
        // this pass.
        TransitionManager.beginDelayedTransition(container)

        // Progress and content are mutually exclusive: exactly one of them is visible.
        progress.visibility = if (state.showingProgress) View.VISIBLE else View.GONE
        content.visibility = if (state.showingProgress) View.GONE else View.VISIBLE

        usernameRulesList.visibility = if(state.isShowingUsernameRules) View.VISIBLE else View.GONE
        passwordRulesList.visibility = if(state.isShowingPasswordRules) View.VISIBLE else View.GONE

        // The banner is shown only when an error exists and resolves to a string; if either step
        // yields null, the elvis branch hides it.
        state.error?.provideString(requireContext())?.also {
            errorBanner.showError(it, false)
        } ?: errorBanner.hideError(false)

        usernameText.setTextIfChangedAndSetCursorAtEnd(state.username)
        passwordText.setTextIfChangedAndSetCursorAtEnd(state.password)

        // Violations become one multi-line message; for example ["too short", "needs a digit"]
        // gives "too short\nneeds a digit", while an empty list gives "", which
        // configureTextLayout treats as no error.
        usernameLayout.setErrorIfChanged(state.usernameViolations.joinToString("\n"))
        passwordLayout.setErrorIfChanged(state.passwordViolations.joinToString("\n"))
        // Must run after the error text is set, because it decides the styling from the current
        // error.
        configureTextLayout(usernameLayout)
        configureTextLayout(passwordLayout)

        usernameRulesController.setRules(state.usernameRules)
        usernameRulesToggle.visibility = if(state.isShowingUsernameRulesButton) View.VISIBLE else View.GONE
        passwordRulesController.setRules(state.passwordRules)
        passwordRulesToggle.visibility = if(state.isShowingPasswordRulesButton) View.VISIBLE else View.GONE

        // The button may be enabled and showing progress at once; the two flags are applied
        // independently.
        next.setButtonEnabled(state.nextEnabled)
        next.showProgress(state.isSubmitting)

        // Both fields are locked while submitting so the values cannot change mid-request.
        usernameLayout.isEnabled = !state.isSubmitting
        // While validating, the hint is replaced with a validating message; otherwise it returns
        // to the field's normal label.
        usernameLayout.hint =
            if (state.isValidating) resources.getString(R.string.validating)
            else requireContext().getStringFromAttr(R.attr.username_input_field_hint)
        passwordLayout.isEnabled = !state.isSubmitting
        passwordLayout.hint =
            if (state.isValidating) resources.getString(R.string.validating)
            else resources.getString(R.string.password)

        // Hiding the keyboard on submit uncovers the progress shown on the Next button.
        if (state.isSubmitting) ViewUtil.hideKeyboard(container)
    }

    /**
     * Switches the layout between normal and error styling: a null or empty error uses the small
     * text label and turns off the error area, anything else uses the error label and enables it.
     */
    private fun configureTextLayout(textInput: TextInputLayout) {
        if(textInput.error.isNullOrEmpty()) {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            textInput.isErrorEnabled = false
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            textInput.isErrorEnabled = true
        }
    }

    companion object {
        /**
         * Takes no arguments; all screen content comes from the shared view model.
         */
        fun newInstance(): EnrollmentCredentialsFragment {
            return EnrollmentCredentialsFragment()
        }
    }
}
