/*
 * Collects the email, country code and phone number for an Authy enrollment. Every edit sends the
 * field's whole text to the view model, and render writes the values from its state back through
 * setTextIfChanged. The help button is shown only when the state has an institution phone number;
 * tapping it asks the view model, which answers through callInstitution with a number to dial.
 * This page has no high-risk handling, and it passes the clicked dialog button on to the view
 * model.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.databinding.SettingsTwoFactorAuthyEnrollmentFragmentBinding
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewState

/**
 * The email, country code and phone number of a new Authy method.
 */
class SettingsTwoFactorAuthyEnrollmentFragment(
    factory: SettingsTwoFactorAuthyEnrollmentViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_authy_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The factory takes no arguments here, so the view model does not depend on navigation args.
     */
    val viewModel: SettingsTwoFactorAuthyEnrollmentViewModel by viewModels { factory.create() }
    private val views by viewBindings(SettingsTwoFactorAuthyEnrollmentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            // Each text watcher passes the field's full current text, not the change alone.
            emailEditText.addAfterTextChangedListenerWithString(viewModel::onEmailUpdated)
            countryCodeInput.addAfterTextChangedListenerWithString(viewModel::onCountryCodeUpdated)
            phoneNumber.addAfterTextChangedListenerWithString(viewModel::onPhoneNumberUpdated)
            nextButton.setOnClickListener { viewModel.onNextClicked() }
            // Help does not dial directly; the view model decides and emits through
            // callInstitution.
            helpButton.setOnClickListener { viewModel.onHelpClicked() }
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Hands the number emitted by the view model to the phone-call helper.
        viewModel.callInstitution.observe(viewLifecycleOwner) { requireContext().callPhoneNumber(it) }
    }

    private fun render(viewState: SettingsTwoFactorAuthyEnrollmentViewState) = with(views) {
        emailEditText.setTextIfChanged(viewState.email)
        countryCodeInput.setTextIfChanged(viewState.countryCode)
        phoneNumber.setTextIfChanged(viewState.phoneNumber)
        // The US/Canada text is hidden or shown purely from the state flag.
        countryCodeTextView.isVisible = viewState.shouldShowUsCanadaText
        // Hidden whenever institutionPhoneNumber is null, so help cannot be tapped without a
        // number.
        helpButton.isVisible = viewState.institutionPhoneNumber != null
        nextButton.isEnabled = viewState.isNextEnabled
        // As on the other pages, only the second element of the dialog pair is rendered.
        renderConfirmationDialog(this@SettingsTwoFactorAuthyEnrollmentFragment, viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.setup)
    }

    /**
     * Unlike the sibling pages, the clicked button type is passed on, so the view model can tell
     * which button was pressed.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
