/*
 * Collects the email address for a new two-factor method. Each edit goes to the view model through
 * setEmail, Next goes to onNextClicked, and render reflects the email, the Next state, the
 * progress and the confirmation dialog. A high-risk authorization view model is scoped to this
 * destination's graph id. It is reset when the view model requests the check, and
 * navigateOnHighRiskAuthorization then opens the check or pops this page.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.databinding.SettingsTwoFactorEmailEnrollmentFragmentBinding
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewState

/**
 * The email address of a new two-factor method; a code is sent there next.
 */
class SettingsTwoFactorEmailEnrollmentFragment(
    factory: SettingsTwoFactorEmailEnrollmentViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_email_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Built by the factory with no arguments on first access.
     */
    val viewModel: SettingsTwoFactorEmailEnrollmentViewModel by viewModels { factory.create() }
    /**
     * The graph id given here must match the one passed to navigateOnHighRiskAuthorization, or the
     * check would report into another instance.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorEmailEnrollment.id)
    private val views by viewBindings(SettingsTwoFactorEmailEnrollmentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every change to the field sends its whole text to setEmail.
        views.emailEditText.addAfterTextChangedListenerWithString(viewModel::setEmail)
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Resets the shared high-risk state so the observer registered below reacts to the next
        // state rather than an old one.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        // Leaves handling to the activity; nothing happens if it does not implement the callback.
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        navigateOnHighRiskAuthorization(
            highRiskAuthorizationViewModel,
            SettingsDestinations.TwoFactorEmailEnrollment.id,
            SettingsDestinations.TwoFactorEmailEnrollment.toHighRisk,
        )
    }

    private fun render(viewState: SettingsTwoFactorEmailEnrollmentViewState) = with(views) {
        emailEditText.setTextIfChanged(viewState.email)
        // Enabled state and progress come from separate flags, so the button can be enabled while
        // it shows progress.
        nextButton.setButtonEnabled(viewState.isNextEnabled)
        nextButton.showProgress(viewState.loading)
        // Here the view state's dialog is passed whole, unlike the pages that render
        // dialog?.second.
        renderConfirmationDialog(this@SettingsTwoFactorEmailEnrollmentFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the toolbar and background are restored when this page
        // comes back into view.
        showSettingsPage(R.string.setup)
    }

    /**
     * Every button is treated as a cancel.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogCancelled()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
