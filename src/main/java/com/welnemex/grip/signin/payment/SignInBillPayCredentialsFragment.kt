/*
 * Shows a sign-in form for bill pay username and password, sends each edit and button press to a
 * view model scoped to the activity, and redraws the screen from the state that view model
 * publishes. onCreateView binds the views and sets up the listeners. onViewCreated then starts
 * observing viewState, so every view exists before the first render. Input only goes into the view
 * model, and what the screen shows comes only from render.
 */
package com.welnemex.grip.signin.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignInBillPayCredentialsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * activityViewModels ties the instance to the host activity, so this screen and the query
     * screen share one SignInViewModel, used here through the SignInBillPayViewModel type. The
     * factory runs only when no instance exists yet.
     */
    private val viewModel: SignInBillPayViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    lateinit var headerView: View
    lateinit var errorView: SignInErrorView
    lateinit var userNameTextInputLayout: TextInputLayout
    lateinit var passwordTextInputLayout: TextInputLayout
    lateinit var usernameEditText: EditText
    lateinit var passwordEditText: EditText
    lateinit var submitButton: BodyFooterButtonView
    lateinit var skipButton: Button

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so render does
        // not touch views that are gone, and a recreated view gets the current state again.
        viewModel.viewState.observe(this.viewLifecycleOwner) {
            render(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bill_pay_credentials, container, false)
        headerView = view.findViewById(R.id.header_view)
        errorView = view.findViewById(R.id.error_view)
        userNameTextInputLayout = view.findViewById(R.id.username_input_layout)
        passwordTextInputLayout = view.findViewById(R.id.password_input_layout)
        usernameEditText = view.findViewById(R.id.username)
        passwordEditText = view.findViewById(R.id.password)
        submitButton = view.findViewById(R.id.submit_button)
        skipButton = view.findViewById(R.id.skip_button)
        // Acknowledging the error goes to the view model, and the error view hides only when a new
        // state with no error arrives.
        errorView.setOnErrorActionListener {
            viewModel.onErrorAcknowledged()
        }
        // The whole current text is sent on each change, and the view model holds the stored
        // values that render writes back.
        usernameEditText.addAfterTextChangedListener {
            viewModel.onBillPayUsernameChanged(it.toString())
        }
        passwordEditText.addAfterTextChangedListener {
            viewModel.onBillPayPasswordChanged(it.toString())
        }
        submitButton.setOnButtonClickListener {
            viewModel.onSubmitBillPayCredentials()
        }
        skipButton.setOnClickListener {
            viewModel.onSkipBillPayCredentials()
        }
        // The keyboard's done action on the password field calls the same submit as the submit
        // button.
        passwordEditText.setIMEActionDoneListener {
            viewModel.onSubmitBillPayCredentials()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, accessibility focus moves to the header, with a delay
        // value of 500.
        AccessibilityUtil.delayedEventFocusForAccessibility(headerView, 500)
    }

    private fun render(viewState: SignInBillPayViewState) {
        val billPayViewState = viewState.billPayState
        // The let returns Unit, which is never null, so the run branch runs only when there is no
        // error or its string comes back null.
        billPayViewState.error?.provideString(requireContext())?.let {
            errorView.showError(it)
        } ?: run {
            errorView.hideError()
        }

        // Edits reach the view model and come back here as state, so the text is written only when
        // it differs, and the cursor goes to the end. This avoids resetting what the user is
        // typing.
        usernameEditText.setTextIfChangedAndSetCursorAtEnd(billPayViewState.username)
        passwordEditText.setTextIfChangedAndSetCursorAtEnd(billPayViewState.password)

        // While progress shows, both fields, their layouts and the skip button are disabled. The
        // submit button shows its progress state instead.
        submitButton.showProgress(billPayViewState.showingProgress)

        userNameTextInputLayout.isEnabled = !billPayViewState.showingProgress
        passwordTextInputLayout.isEnabled = !billPayViewState.showingProgress
        usernameEditText.isEnabled = !billPayViewState.showingProgress
        passwordEditText.isEnabled = !billPayViewState.showingProgress
        skipButton.isEnabled = !billPayViewState.showingProgress

        // Whether submit is enabled depends only on isValidToSubmit, not on progress.
        submitButton.setButtonEnabled(billPayViewState.isValidToSubmit)

        if (billPayViewState.showingProgress) {
            // The keyboard is hidden once a request starts, because input is locked until it ends.
            ViewUtil.hideKeyboard(view)
        }
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the shared view model.
         */
        fun newInstance(): SignInBillPayCredentialsFragment {
            return SignInBillPayCredentialsFragment()
        }
    }
}
