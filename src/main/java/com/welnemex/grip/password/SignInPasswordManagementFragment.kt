/*
 * Shows the password-change step of sign-in, and is driven entirely by the view model's viewState.
 * updateDisplay renders each emitted state by switching between the loading spinner and the
 * editing view, and for editing states it also raises or dismisses dialogs. User input flows the
 * other way: SignInPasswordManagementView calls the Callbacks this fragment implements, and each
 * one goes straight to a view-model call. Dialogs live on the child fragment manager and are found
 * again by tag, so repeated states do not stack duplicates, and their button clicks come back
 * through ConfirmationDialogFragment.Callbacks keyed by the same tags.
 */
package com.welnemex.grip.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.welnemex.widget.ProgressView
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewState
import javax.inject.Inject

class SignInPasswordManagementFragment : BaseFragment(), ConfirmationDialogFragment.Callbacks, SignInPasswordManagementView.Callbacks {

    /**
     * Assigned in onViewCreated; because they are lateinit, reading them before that throws.
     */
    lateinit var passwordManagementContainer: ViewGroup
    lateinit var passwordManagementLoading: ProgressView
    lateinit var passwordManagementEditing: SignInPasswordManagementView

    /**
     * viewModel is built lazily from this injected factory, so inject must have run before the
     * view is created.
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory
    // the shared activity-scoped SignInViewModel serves as the password management view model
    private val viewModel: SignInPasswordManagementViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    companion object {
        /**
         * These tags are used both to look dialogs up in childFragmentManager and to tell dialogs
         * apart in the click callbacks, so the two uses must keep the same strings.
         */
        val TAG_ACCOUNT_LOCKED_DIALOG = "accountLockedDialog"
        val TAG_MEMO_MODE_DIALOG = "memoModeDialog"

        @JvmStatic
        fun newInstance() = SignInPasswordManagementFragment()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_sign_in_password_management, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        passwordManagementContainer = view.findViewById(R.id.password_management_container)
        passwordManagementLoading = view.findViewById(R.id.password_management_loading)
        passwordManagementEditing = view.findViewById(R.id.password_management_editing)
        passwordManagementEditing.callbacks = this

        // Tied to viewLifecycleOwner, so this observer stops delivering states once the view is
        // destroyed and never touches stale views.
        viewModel.viewState.observe(viewLifecycleOwner, this::updateDisplay)
    }

    private fun updateDisplay(viewState: SignInPasswordManagementViewState) {
        // Must come before the visibility changes below, because it animates the changes made
        // inside the container after this call.
        TransitionManager.beginDelayedTransition(passwordManagementContainer)

        when (val passwordManagementState = viewState.passwordManagementState) {
            is PasswordManagementViewState.Loading -> {
                passwordManagementLoading.visibility = View.VISIBLE
                passwordManagementEditing.visibility = View.GONE
            }
            is PasswordManagementViewState.Editing -> {
                // Every Editing state with the lock flag reaches this call; the tag check inside
                // onAccountLocked keeps it to a single dialog.
                if (passwordManagementState.isAccountLocked) {
                    onAccountLocked()
                }
                // Runs for every Editing state, so a state with the flag cleared dismisses a
                // memo-mode dialog left over from an earlier state.
                handleMemoModeError(passwordManagementState.showingMemoModeError)

                passwordManagementLoading.visibility = View.GONE
                passwordManagementEditing.visibility = View.VISIBLE
                passwordManagementEditing.setViewState(passwordManagementState)
            }
            is PasswordManagementViewState.Finished -> {
                // Both children are hidden, which leaves the container empty.
                passwordManagementLoading.visibility = View.GONE
                passwordManagementEditing.visibility = View.GONE
            }
        }
    }

    /**
     * Each view event is passed to the view model unchanged, with no filtering here.
     */
    override fun onUpdateNewPassword(newPassword: String) {
        viewModel.onNewPasswordUpdated(newPassword)
    }

    override fun onSubmitNewPassword() {
        viewModel.onSubmitPasswordClicked()
    }

    override fun onTogglePasswordRules() {
        viewModel.onPasswordRulesToggled()
    }

    /**
     * Reached from the view; the memo-mode dialog's OK button makes the same view-model call in
     * onDialogPositiveClicked.
     */
    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    private fun onAccountLocked() {
        // don't show another dialog if one has already been shown
        val dialog: Fragment? = childFragmentManager.findFragmentByTag(TAG_ACCOUNT_LOCKED_DIALOG)
        if (dialog is DialogFragment) {
            return
        }

        // Shown on childFragmentManager under the tag that the lookup above searches for.
        ContactInstitutionDialogFragment.Builder(R.string.account_locked_message)
                .withTitleResId(R.string.account_locked)
                .withOwnedByActivity(false)
                .build()
                .show(childFragmentManager, TAG_ACCOUNT_LOCKED_DIALOG)
    }

    private fun handleMemoModeError(showingMemoModeError: Boolean) {
        // Null when no dialog with this tag is attached yet.
        val dialog: DialogFragment? = childFragmentManager.findFragmentByTag(TAG_MEMO_MODE_DIALOG) as DialogFragment?

        if(showingMemoModeError) {
            // Creates the dialog once; later states with the flag still set find it by tag and
            // skip this.
            if (dialog == null) {
                ConfirmationDialogFragment.Builder(R.string.maintenance_mode_error_message, R.string.ok)
                        .withTitleResId(R.string.change_password_is_unavailable)
                        .withOwnedByActivity(false)
                        .build()
                        .show(childFragmentManager, TAG_MEMO_MODE_DIALOG)
            }
        } else {
            // Closes a dialog left open after the flag clears; does nothing if none is attached.
            dialog?.dismiss()
        }
    }

    override fun onDialogPositiveClicked(tag: String?) {
        // Only OK on the memo-mode dialog is acted on; positive clicks carrying any other tag are
        // ignored.
        if (TAG_MEMO_MODE_DIALOG == tag) {
            viewModel.onErrorAcknowledged()
        }
    }

    override fun onDialogNegativeClicked(tag: String?) {
        // Negative on the locked-account dialog calls deleteLocalUser with reason AccountLocked;
        // the cast requires the host activity to be a BaseActivity.
        if (TAG_ACCOUNT_LOCKED_DIALOG == tag) {
            (activity as BaseActivity).deleteLocalUser(reason = SignOutReason.AccountLocked)
        }
    }
}
