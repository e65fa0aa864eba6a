/*
 * Screen for changing the signed-in user's password. Both fields stream their text to the view
 * model, and each state it returns sets loading, the username label, field errors, the rule list
 * and its toggle, the submit button and a dialog. When the view model emits a credential storage
 * request, it is resolved through SmartLockUtil with the host activity. Both a changed password
 * and an unauthorized result close the screen by popping the back stack.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentPasswordManagementBinding
import com.welnemex.android.settings.presentation.CredentialRulesController
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModel
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewState

/**
 * Changes the signed-in user's password: the current one, a new one checked against the rules.
 */
class SettingsChangePasswordFragment(
    factory: SettingsChangePasswordViewModelFactory,
    private val smartLockUtil: SmartLockUtil,
) : Fragment(R.layout.fragment_password_management), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: SettingsChangePasswordViewModel by viewModels { factory.create() }
    private val views by viewBindings(FragmentPasswordManagementBinding::bind)
    /**
     * Holds the rule list adapter; each render replaces its rules with those in the state.
     */
    private val rulesController = CredentialRulesController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            passwordRules.adapter = rulesController.adapter
            currentPasswordEditText.addAfterTextChangedListenerWithString(viewModel::onOldPasswordUpdated)
            newPasswordEditText.addAfterTextChangedListenerWithString(viewModel::onNewPasswordUpdated)
            passwordRulesToggle.setOnClickListener { viewModel.onPasswordRulesToggled() }
            submit.setOnButtonClickListener { viewModel.onSubmitClicked() }
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.resolveCredentialStorage.observe(viewLifecycleOwner) {
            smartLockUtil.resolveCredentialStorage(requireActivity(), it)
        }
        viewModel.passwordChanged.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        // An unauthorized result leaves the same way as success, with no message from this screen.
        viewModel.unauthorized.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    private fun render(viewState: SettingsChangePasswordViewState) = with(views) {
        loadingView.isVisible = viewState.loading
        // Content and spinner are exclusive: while loading, the form is hidden.
        contentView.isVisible = !viewState.loading
        // The label is formatted from the state's user name through a string resource argument.
        userName.text = getString(R.string.password_username_label, viewState.userName)
        currentPasswordEditText.setTextIfChanged(viewState.oldPassword)
        // Only an incorrect current password sets an error; false clears it.
        currentPassword.error = if (viewState.isOldPasswordInvalid) getString(R.string.current_password_incorrect) else null
        newPasswordEditText.setTextIfChanged(viewState.newPassword)
        // Violated rules become one error line each, so two violated rules give a two-line error;
        // with none, ifEmpty turns the empty string into null, which clears the error.
        newPassword.error = viewState.violatedRules.joinToString("\n").ifEmpty { null }
        rulesController.rules = viewState.passwordRules
        passwordRules.isVisible = viewState.isShowingPasswordRules
        // The toggle hides when there are no rules, and its label says show or hide to match the
        // list's visibility.
        passwordRulesToggle.isVisible = viewState.passwordRules.isNotEmpty()
        passwordRulesToggle.setText(if (viewState.isShowingPasswordRules) R.string.hide_rules else R.string.show_rules)
        submit.setButtonEnabled(viewState.isSubmitEnabled)
        submit.showProgress(viewState.isSubmitting)
        renderConfirmationDialog(this@SettingsChangePasswordFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.change_password)
    }

    /**
     * Every button and every cancel just dismisses the dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogDismissed()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogDismissed()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
