/*
 * Shows a dialog that cannot be cancelled, in which a user whose password has expired enters the
 * current password and a new one. Text edits, clicks and the keyboard's done action go to a
 * PasswordManagementViewModel, which is built in onCreate from any saved view state. The fragment
 * redraws itself from the model's observed view state. That state decides whether the loading or
 * content view shows, which field errors and rules appear, and whether tagged child dialogs for a
 * generic error or a locked account are shown or removed. A finished state tells the host activity
 * once and then dismisses the dialog; separate model events sign the user out or start credential
 * storage resolution.
 */
package com.welnemex.grip.password

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Works as a callback target for its child confirmation dialogs, so their button clicks arrive
 * back here keyed by fragment tag.
 */
class ExpiredPasswordDialogFragment : DeprecatedBaseDialogFragment(),
    ConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: PasswordManagementViewModelFactory

    @Inject
    lateinit var bus: GripBus

    @Inject
    lateinit var smartLockUtil: SmartLockUtil

    private lateinit var passwordRulesController: CredentialsRulesController
    private lateinit var viewModel: PasswordManagementViewModel

    /**
     * Stops the host from being told twice about a successful change. It is written to the saved
     * bundle, so a recreated dialog that gets the Finished state again stays silent.
     */
    private var notifiedParentPasswordSet = false

    private lateinit var expiredPasswordView: ViewGroup
    private lateinit var currentPassword: TextInputLayout
    private lateinit var currentPasswordEditText: TextInputEditText
    private lateinit var recoverAccountButton: Button
    private lateinit var newPassword: TextInputLayout
    private lateinit var newPasswordEditText: TextInputEditText
    private lateinit var passwordRules: RecyclerView
    private lateinit var passwordRulesToggle: View
    private lateinit var submit: BodyFooterButtonView
    private lateinit var errorBanner: View
    private lateinit var loadingView: View
    private lateinit var contentView: View

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog. It goes away only on success
        // or when the local user is deleted.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
        // On first creation there is no bundle, so this is false.
        notifiedParentPasswordSet = savedInstanceState?.getBoolean(KEY_NOTIFIED_PARENT_PASSWORD_SET)
            ?: false
        this.passwordRulesController = CredentialsRulesController()
        // The restored view state may be null on first creation; the factory receives it as it is.
        viewModel = viewModelFactory.create(
            this, savedInstanceState?.getParcelable(KEY_VIEW_STATE)
        )
        // Reading username throws IllegalStateException when there is no active user, so the
        // dialog fails in onCreate instead of showing without one.
        viewModel.onUsernameUpdated(username)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_change_password_dialog,
            container,
            false
        )
        expiredPasswordView = view.findViewById(R.id.expired_password)
        currentPassword = view.findViewById(R.id.current_password)
        currentPasswordEditText = view.findViewById(R.id.current_password_edit_text)
        recoverAccountButton = view.findViewById(R.id.recover_account_button)
        newPassword = view.findViewById(R.id.new_password)
        newPasswordEditText = view.findViewById(R.id.new_password_edit_text)
        passwordRules = view.findViewById(R.id.password_rules)
        passwordRulesToggle = view.findViewById(R.id.password_rules_toggle)
        submit = view.findViewById(R.id.submit)
        errorBanner = view.findViewById(R.id.error_banner)
        contentView = view.findViewById(R.id.content_view)
        loadingView = view.findViewById(R.id.loading_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentPasswordEditText.addAfterTextChangedListener {
            viewModel.onOldPasswordUpdated(it.toString())
        }

        recoverAccountButton.setOnSingleClickListener {
            viewModel.onRecoverAccountClicked()
        }

        newPasswordEditText.addAfterTextChangedListener {
            viewModel.onNewPasswordUpdated(it.toString())
        }

        // Done submits only when the footer button is enabled, which mirrors the model's submit
        // rule. Returning false leaves the IME action to normal handling as well.
        newPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (submit.isButtonEnabled) {
                    viewModel.onSubmitPasswordClicked()
                }
            }
            false
        }

        passwordRules.setLayoutManager(LinearLayoutManager(context))
        passwordRules.setAdapter(passwordRulesController.getAdapter())
        passwordRulesToggle.setOnClickListener {
            viewModel.onPasswordRulesToggled()
        }

        submit.setOnButtonClickListener {
            viewModel.onSubmitPasswordClicked()
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // start again when it is recreated.
        viewModel.passwordManagementViewState.observe(viewLifecycleOwner, ::render)

        viewModel.signOut.observe(viewLifecycleOwner, ::signOut)

        // Null events are ignored, so only a real ResolvableApiException starts a resolution.
        viewModel.startIntentForCredentialStorage.observe(viewLifecycleOwner) {
            it?.let(::resolveCredentialStorage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the controller's adapter from holding on to the destroyed
        // RecyclerView.
        passwordRules.setAdapter(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores whatever state was last emitted. This may be null if nothing was emitted yet, and
        // onCreate then passes null to the factory.
        outState.putParcelable(KEY_VIEW_STATE, viewModel.passwordManagementViewState.value)
        outState.putBoolean(KEY_NOTIFIED_PARENT_PASSWORD_SET, notifiedParentPasswordSet)
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the error banner 750 ms after resuming.
        AccessibilityUtil.delayedEventFocusForAccessibility(errorBanner, 750)
    }

    /**
     * Only the generic error dialog's positive button is handled; clearing the error lets the next
     * render remove that dialog.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        when (tag) {
            TAG_GENERIC_ERROR -> viewModel.onErrorAcknowledged()
        }
    }

    /**
     * Declining on the locked-account dialog deletes the local user with the AccountLocked reason.
     */
    override fun onDialogNegativeClicked(tag: String?) {
        when (tag) {
            TAG_LOCKED_ERROR ->
                (activity as BaseActivity).deleteLocalUser(reason = SignOutReason.AccountLocked)
        }
    }

    private val username: String
        get() = userManager.activeUser
            .flatMap { it.username() }
            .orElseThrow { IllegalStateException("No active user") }

    /**
     * Needs an attached context, because requireContext throws otherwise.
     */
    private val userManager: UserManager
        get() = (requireContext().applicationContext as GripApplication).userManager()

    fun render(viewState: PasswordManagementViewState) {
        // Animates the visibility changes below within the root container.
        TransitionManager.beginDelayedTransition(expiredPasswordView)
        when (viewState) {
            is PasswordManagementViewState.Loading -> {
                loadingView.visibility = View.VISIBLE
                contentView.visibility = View.GONE
            }
            is PasswordManagementViewState.Editing -> {
                loadingView.visibility = View.GONE
                contentView.visibility = View.VISIBLE
                renderEditing(viewState)
            }
            is PasswordManagementViewState.Finished -> {
                // The parent is told only once, even if the finished state is delivered again.
                if (!notifiedParentPasswordSet) {
                    (activity as Callbacks).showPasswordChangedSuccess()
                    // The host activity must implement Callbacks, or this cast throws
                    // ClassCastException.
                    dismiss()
                    notifiedParentPasswordSet = true
                }
            }
        }
    }

    /**
     * Copies every field of an Editing state onto the views. The setIfChanged helpers avoid
     * rewriting unchanged text, which would otherwise fire the text listeners again and move the
     * cursor.
     */
    private fun renderEditing(state: PasswordManagementViewState.Editing) {
        currentPasswordEditText.setTextIfChanged(state.oldPassword)
        currentPassword.setErrorIfChanged(state.oldPasswordError?.provideString(requireContext()))
        // Runs after the error is set, because configureTextInput reads the error just assigned.
        currentPassword.configureTextInput()
        recoverAccountButton.visibility =
            if (state.isRecoveryButtonEnabled) View.VISIBLE else View.GONE

        newPasswordEditText.setTextIfChanged(state.newPassword)
        // Several errors are shown one per line, for example ["too short", "needs a digit"]
        // becomes "too short\nneeds a digit". An empty list gives "", which configureTextInput
        // treats as no error.
        newPassword.setErrorIfChanged(state.newPasswordErrors.joinToString("\n"))
        newPassword.configureTextInput()
        passwordRulesController.setRules(state.passwordRules)

        passwordRules.visibility = if (state.isShowingPasswordRules) View.VISIBLE else View.GONE
        passwordRulesToggle.visibility =
            if (!state.isShowingPasswordRulesButton) View.GONE else View.VISIBLE

        submit.isButtonEnabled = state.submitButtonEnabled()
        submit.showProgress(state.isSubmitting)

        // Both fields are locked while a submission is in progress so the submitted values cannot
        // change under it.
        currentPassword.isEnabled = !state.isSubmitting
        newPassword.isEnabled = !state.isSubmitting

        // The new-password hint reads as a validating message while the model checks it, and as
        // the normal hint otherwise.
        if (state.isValidating) {
            newPassword.hint = resources.getString(R.string.validating)
        } else {
            newPassword.hint = resources.getString(R.string.password_new_hint)
        }

        // Because each show helper first looks up its tag, renders that repeat the same state do
        // not stack duplicate dialogs. When the flag clears, the matching dialog is dismissed.
        if (state.showingGenericError) {
            showGenericErrorDialog(TAG_GENERIC_ERROR)
        } else {
            removeDialog(TAG_GENERIC_ERROR)
        }

        if (state.isAccountLocked) {
            showLockedDialog(TAG_LOCKED_ERROR)
        } else {
            removeDialog(TAG_LOCKED_ERROR)
        }

        if (state.isSubmitting) {
            ViewUtil.hideKeyboard(view)
        }
    }

    /**
     * A null reason does nothing; any other reason deletes the local user through the host
     * BaseActivity.
     */
    internal fun signOut(reason: SignOutReason?) {
        reason?.let {
            (activity as BaseActivity).deleteLocalUser(reason = it)
        }
    }

    /**
     * Creates the dialog only when no fragment with this tag exists in the child manager.
     * withOwnedByActivity(false) sends its button callbacks to this fragment.
     */
    private fun showGenericErrorDialog(tag: String) {
        val frag = childFragmentManager.findFragmentByTag(tag)
        if (frag == null) {
            ConfirmationDialogFragment.Builder(
                getString(R.string.oops_something_went_wrong_on_our_end_please_try_again_later),
                R.string.ok
            )
                .withOwnedByActivity(false)
                .build()
                .show(childFragmentManager, tag)
        }
    }

    private fun removeDialog(tag: String) {
        val frag = childFragmentManager.findFragmentByTag(tag)
        // A missing fragment, or one that is not a DialogFragment, is skipped without error.
        val dialog = frag as? DialogFragment
        dialog?.dismiss()
    }

    /**
     * Same show-once-per-tag rule as the generic error dialog, with a title added.
     */
    private fun showLockedDialog(tag: String) {
        val frag = childFragmentManager.findFragmentByTag(tag)
        if (frag == null) {
            ContactInstitutionDialogFragment.Builder(R.string.account_locked_message)
                .withTitleResId(R.string.account_locked)
                .withOwnedByActivity(false)
                .build().show(childFragmentManager, tag)
        }
    }

    /**
     * Null and empty errors both count as no error: the label switches to the normal style and the
     * error area is turned off. Any other text switches to the error style and turns the error
     * area on.
     */
    private fun TextInputLayout.configureTextInput() {
        val error = error
        if (error.isNullOrEmpty()) {
            setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            isErrorEnabled = false
        } else {
            setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            isErrorEnabled = true
        }
    }

    /**
     * Resolution runs against the host activity, so the result is delivered to that activity and
     * not to this fragment.
     */
    private fun resolveCredentialStorage(exception: ResolvableApiException) {
        Logs.logMessage("SmartLock", "Sending credential storage resolution for expired password")
        smartLockUtil.resolveCredentialStorage(activity as Activity, exception)
    }

    /**
     * The host activity must implement this to be told when the password was changed.
     */
    interface Callbacks {
        fun showPasswordChangedSuccess()
    }

    companion object {
        /**
         * Bundle keys and child-fragment tags; the tags link each dialog shown to the callback
         * branch that handles it.
         */
        private const val KEY_VIEW_STATE = "viewstate"
        private const val KEY_NOTIFIED_PARENT_PASSWORD_SET = "notifiedParentPasswordSet"
        private const val TAG_LOCKED_ERROR = "lockedDialog"
        private const val TAG_GENERIC_ERROR = "genericError"

        /**
         * Takes no arguments, because the username is read from the active user in onCreate.
         */
        fun newInstance(): ExpiredPasswordDialogFragment {
            return ExpiredPasswordDialogFragment()
        }
    }
}
