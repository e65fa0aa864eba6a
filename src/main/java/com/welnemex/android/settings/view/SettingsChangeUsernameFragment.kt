/*
 * Screen for changing the signed-in user's username. Each edit goes to the view model, whose state
 * sets the field, its rule errors, the rule list and toggle, the submit button and a dialog. Only
 * a changed username closes the screen, by popping the back stack, and this screen has no loading
 * view.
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
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsChangeUsernameBinding
import com.welnemex.android.settings.presentation.CredentialRulesController
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModel
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewState

/**
 * Changes the signed-in user's username, checked against the institution's rules as it is typed.
 */
class SettingsChangeUsernameFragment(
    factory: SettingsChangeUsernameViewModelFactory,
) : Fragment(R.layout.fragment_settings_change_username), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: SettingsChangeUsernameViewModel by viewModels { factory.create() }
    private val views by viewBindings(FragmentSettingsChangeUsernameBinding::bind)
    /**
     * Owns the rule list adapter; its rules are replaced from state on every render.
     */
    private val rulesController = CredentialRulesController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            usernameRules.adapter = rulesController.adapter
            newUsernameEditText.addAfterTextChangedListenerWithString(viewModel::onUsernameUpdated)
            usernameRulesToggle.setOnClickListener { viewModel.onUsernameRulesToggled() }
            submit.setOnButtonClickListener { viewModel.onSubmitClicked() }
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.usernameChanged.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    private fun render(viewState: SettingsChangeUsernameViewState) = with(views) {
        // The field is written from state through setTextIfChanged, since the state comes from
        // this field's own text listener.
        newUsernameEditText.setTextIfChanged(viewState.newUsername)
        // One line per violated rule, so three violated rules show a three-line error; with none,
        // the empty string becomes null and the error is cleared.
        newUsernameLayout.error = viewState.violatedRules.joinToString("\n").ifEmpty { null }
        rulesController.rules = viewState.usernameRules
        usernameRules.isVisible = viewState.isShowingUsernameRules
        // No rules hides the toggle; otherwise its label flips between show and hide along with
        // the list.
        usernameRulesToggle.isVisible = viewState.usernameRules.isNotEmpty()
        usernameRulesToggle.setText(if (viewState.isShowingUsernameRules) R.string.hide_rules else R.string.show_rules)
        submit.setButtonEnabled(viewState.isSubmitEnabled)
        // Progress shows while submitting; whether the button is enabled is set separately from
        // the state.
        submit.showProgress(viewState.isSubmitting)
        renderConfirmationDialog(this@SettingsChangeUsernameFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.change_username)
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
