/*
 * Takes the security code shown by a Symantec VIP token and finishes adding the token whose
 * credential id arrives in the arguments. Code edits, the verify button and the help button each
 * go to a view model method. Results come back as view state for render and as one-shot events.
 * These events reset the shared high-risk view model, hand an unauthorized user to the host
 * activity, dial the institution, or open the success screen. The confirmation dialog's button
 * presses and cancels go back to the view model, with the pressed button's type passed along.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.databinding.SettingsTwoFactorSymantecVerificationFragmentBinding
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewState
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId

/**
 * The security code shown by a Symantec VIP token, which finishes adding it.
 */
class SettingsTwoFactorSymantecVerificationFragment(
    factory: SettingsTwoFactorSymantecVerificationViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_symantec_verification_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Parcelable arguments, of which only id is read.
     */
    private val args: SettingsDestinations.TwoFactorSymantecVerification.Args by parcelableArgs()
    /**
     * The raw id is wrapped in SymantecCredentialId before the factory sees it; creation is lazy,
     * on first access in onViewCreated.
     */
    val viewModel: SettingsTwoFactorSymantecVerificationViewModel by viewModels { factory.create(SymantecCredentialId(args.id)) }
    /**
     * Shared with every destination in the graph with this destination's id, for as long as that
     * graph is on the back stack.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorSymantecVerification.id)
    private val views by viewBindings(SettingsTwoFactorSymantecVerificationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each edit is passed as a String, so the view model's state always holds the current
        // input.
        views.securityCodeInput.addAfterTextChangedListenerWithString(viewModel::setSecurityCode)
        views.nextButton.setOnButtonClickListener { viewModel.onVerifyClicked() }
        views.helpButton.setOnClickListener { viewModel.onHelpClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Only resets the shared high-risk state; the move to the high-risk screen is left to the
        // call at the end of this method.
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        // A host activity that does not implement the callback makes the safe cast null, and the
        // event is dropped.
        viewModel.handleUnauthorizedError.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        // The emitted value is handed straight to callPhoneNumber with this fragment's context.
        viewModel.callInstitution.observe(viewLifecycleOwner) { requireContext().callPhoneNumber(it) }
        viewModel.navigateToSuccess.observe(viewLifecycleOwner) {
            // The success message is a fixed string resource here; the rest of the success screen
            // comes from twoFactorSuccessArgs.
            findNavController().safeNavigate(
                SettingsDestinations.TwoFactorSymantecVerification.toSuccess,
                twoFactorSuccessArgs(requireContext(), getString(R.string.symantec_two_factor_success_subtext))
            )
        }
        navigateOnHighRiskAuthorization(
            highRiskAuthorizationViewModel,
            SettingsDestinations.TwoFactorSymantecVerification.id,
            SettingsDestinations.TwoFactorSymantecVerification.toHighRisk,
        )
    }

    private fun render(viewState: SettingsTwoFactorSymantecVerificationViewState) = with(views) {
        securityCodeInput.setTextIfChanged(viewState.securityCode)
        // inputError is a string resource id or null; null clears the field error.
        securityCodeContainer.error = viewState.inputError?.let { getString(it) }
        // The help button shows only when the state has a non-empty institution phone number, so
        // an empty number hides it.
        helpButton.isVisible = viewState.institutionPhoneNumber.isNotEmpty()
        nextButton.setButtonEnabled(viewState.isNextEnabled)
        // Enabled state and progress are set separately from the same state.
        nextButton.showProgress(viewState.loading)
        // The state holds the dialog as a pair, and only its second part is drawn; a null dialog
        // passes null.
        renderConfirmationDialog(this@SettingsTwoFactorSymantecVerificationFragment, viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.setup)
    }

    /**
     * The pressed button's type reaches the view model; the tag is not used.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    /**
     * Cancelling the dialog is reported separately from a button press.
     */
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
