/*
 * Screen for choosing a new username during sign-in. It sends text edits, the IME Done action, the
 * rules toggle, the update button and the error action to a fragment-scoped view model. Each
 * emitted view state is redrawn in full by render. Navigation directions go to the activity-scoped
 * sign-in view model, used as the navigation handler. Dialog results return through the
 * confirmation dialog callbacks and are matched by tag. Views are bound in onViewCreated before
 * the observers start, so render never runs on unbound views.
 */
package com.welnemex.grip.signin.username

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.android.signin.view.SignInHeaderView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the dialog callbacks so the memo-mode error dialog shown by render can report back to
 * this fragment.
 */
class SignInUsernameManagementFragment :
    BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    private lateinit var headerView: SignInHeaderView
    private lateinit var description: TextView
    private lateinit var errorView: SignInErrorView
    private lateinit var usernameLayout: TextInputLayout
    private lateinit var usernameText: TextInputEditText
    private lateinit var rules: RecyclerView
    private lateinit var rulesToggle: Button
    private lateinit var update: BodyFooterButtonView

    @Inject
    lateinit var signInViewModelFactory: SignInViewModelFactory

    @Inject
    lateinit var viewModelFactory: SignInUsernameManagementViewModelFactory

    /**
     * Built by the injected factory, so inject must have run before the first access in
     * onViewCreated.
     */
    private val viewModel: SignInUsernameManagementViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the same SignInViewModel instance is shared by the other sign-in
     * screens; only its navigation handler role is used here.
     */
    private val navigationHandler: SignInNavigationHandler by activityViewModels<SignInViewModel> { signInViewModelFactory.create() }

    /**
     * Lives as long as the fragment, not the view; its adapter is attached to each new view and
     * detached in onDestroyView.
     */
    private val rulesController = CredentialsRulesController()

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sign_in_username_management, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerView = view.findViewById(R.id.header_view)
        description = view.findViewById(R.id.description)
        errorView = view.findViewById(R.id.error)
        usernameLayout = view.findViewById(R.id.username_input)
        usernameText = view.findViewById(R.id.username_edit_text)
        rules = view.findViewById(R.id.username_rules)
        rulesToggle = view.findViewById(R.id.username_rules_toggle)
        update = view.findViewById(R.id.update)

        // Computed once and reused for the title, the description and the initial hint.
        val usernameLabel = usernameLabel()

        headerView.titleView.text = getString(R.string.create_a_new_username_title, usernameLabel)
        description.text = getString(R.string.create_a_new_username_description, usernameLabel)
        usernameLayout.hint = getString(R.string.create_a_new_username_hint, usernameLabel)

        // forward username edits to the view model
        usernameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs on every change, including text that render writes back from the view state, so
            // the view model also sees its own value echoed.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUsernameUpdated(s.toString())
            }
        })

        // The keyboard Done action submits exactly like the update button.
        usernameText.setIMEActionDoneListener {
            viewModel.onUpdateClicked()
        }

        rules.layoutManager = LinearLayoutManager(requireContext())
        rules.adapter = rulesController.adapter
        rulesToggle.setOnClickListener {
            viewModel.onRulesToggleClicked()
        }

        update.setOnButtonClickListener {
            viewModel.onUpdateClicked()
        }

        errorView.setOnErrorActionListener {
            viewModel.onGenericErrorAcknowledged()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches views from an old view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)

        // Each direction maps to one handler call; Questions, options and the local user id are
        // passed through unchanged.
        viewModel.navigation.observe(viewLifecycleOwner) { navDirection ->
            when (navDirection) {
                is SignInUsernameManagementNavigationDirections.Success -> navigationHandler.handleSuccess()
                is SignInUsernameManagementNavigationDirections.AnswerQuestions -> navigationHandler.handleQuestions(
                    navDirection.questions
                )
                is SignInUsernameManagementNavigationDirections.ChooseOobChannel -> navigationHandler.handleOptions(
                    navDirection.options
                )
                is SignInUsernameManagementNavigationDirections.Setup2fa -> navigationHandler.handleTwoFactorSetup()
                is SignInUsernameManagementNavigationDirections.VerifyOob -> navigationHandler.handleCodeVerification()
                is SignInUsernameManagementNavigationDirections.ChangePassword -> navigationHandler.handlePasswordChange()
                is SignInUsernameManagementNavigationDirections.ExistingUserFound -> navigationHandler.handleExistingUserFound(
                    navDirection.localUserId
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller outlives the view, so clearing the adapter drops the link between its
        // adapter and the destroyed RecyclerView.
        rules.adapter = null
    }

    private fun render(viewState: SignInUsernameManagementViewState) {
        // While validating, the hint shows the validating text; otherwise the labelled hint set in
        // onViewCreated is restored.
        usernameLayout.hint = when {
            viewState.isValidating -> getString(R.string.validating)
            else -> getString(R.string.create_a_new_username_hint, usernameLabel())
        }
        // Each violated rule goes on its own line; an empty list gives an empty string, which
        // configureTextInput treats as no error.
        usernameLayout.setErrorIfChanged(viewState.violatedRules.joinToString("\n"))
        // Must follow setErrorIfChanged, because it reads the error that call just set.
        usernameLayout.configureTextInput()
        usernameText.setTextIfChangedAndSetCursorAtEnd(viewState.username)
        // Editing is locked while a submission is in progress.
        usernameText.isEnabled = !viewState.isSubmitting
        rulesController.setRules(viewState.rules)
        rules.isVisible = viewState.isShowingRules
        rulesToggle.setText(
            if (viewState.isShowingRules) R.string.hide_rules else R.string.show_rules
        )
        rulesToggle.isVisible = viewState.isShowingRulesToggle
        update.setButtonEnabled(viewState.isSubmitEnabled)
        update.showProgress(viewState.isSubmitting)
        // The state only says whether to show an error, so the message is always the same generic
        // text.
        if (viewState.isShowingGenericError) {
            errorView.showError(
                getString(R.string.oops_something_went_wrong_on_our_end_please_try_again)
            )
        } else {
            errorView.hideError()
        }

        // The dialog state and tag go to the shared helper; the same tag is how the callbacks
        // below recognise this dialog.
        renderConfirmationDialog(
            viewState.memoModeErrorDialog,
            TAG_MEMO_MODE_ERROR
        )
    }

    /**
     * Any button press counts as acknowledging the memo-mode error, whichever button was pressed.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        when (tag) {
            TAG_MEMO_MODE_ERROR -> viewModel.onMemoModeErrorAcknowledged()
        }
    }

    /**
     * Dismissing the dialog is handled the same as a click, so the view model can clear the dialog
     * state either way.
     */
    override fun onDialogCancelled(tag: String?) {
        when (tag) {
            TAG_MEMO_MODE_ERROR -> viewModel.onMemoModeErrorAcknowledged()
        }
    }

    /**
     * Error text present selects the error label style and turns error display on. Empty or null
     * error selects the normal style and turns error display off.
     */
    private fun TextInputLayout.configureTextInput() {
        val error = this.error

        if (!error.isNullOrEmpty()) {
            setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
        } else {
            setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
        }

        isErrorEnabled = !error.isNullOrEmpty()
    }

    /**
     * Returns the configured username_input_field_hint text, lowercased when it is exactly "Username".
     */
    private fun usernameLabel(): String =
        requireContext().getStringFromAttr(R.attr.username_input_field_hint).let { label ->
            label.takeIf { it == "Username" }?.lowercase(Locale.getDefault()) ?: label
        }

    /**
     * TAG_MEMO_MODE_ERROR links render's dialog to the when branches in both dialog callbacks;
     * changing it in one place alone would leave acknowledgements unhandled.
     */
    companion object {
        const val TAG_MEMO_MODE_ERROR = "memoModeErrorDialog"

        @JvmStatic
        fun newInstance() = SignInUsernameManagementFragment()
    }
}
