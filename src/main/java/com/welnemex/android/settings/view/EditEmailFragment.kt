/*
 * Screen for editing the email address. Typing feeds the view model, whose state fills the field,
 * the save button and a dialog. When the view model asks for high-risk authorization, the fragment
 * resets the authorization view model shared across the edit-email navigation graph, opens the
 * authorization screen and waits on its state; an AUTHORIZED state resumes the save through the
 * view model. A saved email leads to a success screen whose wording and icon depend on whether the
 * change is pending.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentEditEmailBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.email.EditEmailViewModel
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory
import com.welnemex.android.settings.presentation.email.EditEmailViewState

/**
 * Edits the user's email address; ends on a success screen, or asks for a high-risk check first.
 */
class EditEmailFragment(
    factory: EditEmailViewModelFactory,
) : Fragment(R.layout.fragment_edit_email), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: EditEmailViewModel by viewModels { factory.create() }
    /**
     * Scoped to the edit-email navigation graph, so the authorization screen opened from here sees
     * the same instance and its result reaches this fragment.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.EditEmailFlow.id)
    private val views by viewBindings(FragmentEditEmailBinding::bind)
    /**
     * True only between asking for authorization and receiving AUTHORIZED, UNAUTHORIZED or
     * CANCELLED; any state arriving outside that window is ignored.
     */
    private var awaitingHighRiskAuth = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.emailEditText.addAfterTextChangedListenerWithString(viewModel::onEmailChanged)
        views.saveButton.setButtonText(R.string.save)
        views.saveButton.setOnButtonClickListener { viewModel.onSaveClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.needsHighRiskAuth.observe(viewLifecycleOwner) {
            awaitingHighRiskAuth = true
            // Reset before navigating so a state left over from an earlier check is not taken as
            // this check's answer.
            highRiskAuthorizationViewModel.reset()
            findNavController().safeNavigate(
                SettingsDestinations.EditEmailFlow.EditEmail.toHighRiskAuthorization,
                HighRiskDestinations.Authorization.Args(SettingsDestinations.EditEmailFlow.id)
            )
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
            if (!awaitingHighRiskAuth) return@observe
            when (state) {
                HighRiskAuthorizationState.AUTHORIZED -> {
                    awaitingHighRiskAuth = false
                    viewModel.onHighRiskAuthorized()
                }
                // Denied or cancelled only stops the wait; the save is not resumed, and any other
                // state keeps the wait open.
                HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> awaitingHighRiskAuth = false
                else -> {}
            }
        }
        // With pending true the success screen shows the pending-change title, an explanatory
        // message and a timeout icon; with false it shows the email-updated title, no message and
        // a checkmark.
        viewModel.emailSaved.observe(viewLifecycleOwner) { pending ->
            findNavController().safeNavigate(
                SettingsDestinations.EditEmailFlow.EditEmail.toSuccess,
                CommonDestinations.Success.Args(
                    SuccessViewConfiguration(
                        getString(if (pending) R.string.pending_change else R.string.email_updated),
                        getString(R.string.ok),
                        if (pending) getString(R.string.pending_change_message) else null,
                    ),
                    SuccessNavigation.Back,
                    SuccessViewStyling(
                        getString(R.string.profile),
                        R.drawable.graphic_generic_confirmation,
                        R.attr.body_text_completed_color,
                        if (pending) R.drawable.icon_timeout_24dp else R.drawable.icon_checkmark_24,
                        R.attr.body_text_completed_color,
                        R.attr.primary_content_background_color,
                    )
                )
            )
        }
    }

    private fun render(viewState: EditEmailViewState) {
        // The field is written from state only through setTextIfChanged, because the state is
        // itself fed by this field's text listener.
        views.emailEditText.setTextIfChanged(viewState.email)
        views.saveButton.setButtonEnabled(viewState.isSaveEnabled)
        views.saveButton.showProgress(viewState.saving)
        // CONFIRMATION_DIALOG is passed as the dialog's tag.
        renderConfirmationDialog(this, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.edit_email)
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
