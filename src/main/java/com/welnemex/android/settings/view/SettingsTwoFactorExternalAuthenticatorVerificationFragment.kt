/*
 * Shows the secret of a new authenticator app and verifies the code the user enters from that app.
 * The view model is built from this destination's navigation args, takes the code on every edit
 * and runs the verification when Verify is pressed. Render writes back the secret, the code, the
 * Verify state and the dialog. On success the page opens the success screen with this method's
 * subtext. The high-risk check follows the same reset-then-observe steps as the other enrollment
 * pages, using a view model scoped to this destination's graph id.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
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
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.databinding.SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewState

/**
 * The code of a new authenticator app, whose secret is shown to be entered in the app.
 */
class SettingsTwoFactorExternalAuthenticatorVerificationFragment(
    factory: SettingsTwoFactorExternalAuthenticatorViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_external_authenticator_verification_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read lazily from the fragment arguments; it is first needed when the view model factory
     * runs.
     */
    private val args: SettingsDestinations.TwoFactorExternalAppVerification.Args by parcelableArgs()
    val viewModel: SettingsTwoFactorExternalAuthenticatorViewModel by viewModels { factory.create(args) }
    /**
     * Scoped by this destination's id, the same id passed to navigateOnHighRiskAuthorization
     * below, so both use one instance.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorExternalAppVerification.id)
    private val views by viewBindings(SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole field text goes to onCodeChanged on every edit.
        views.codeEditText.addAfterTextChangedListenerWithString(viewModel::onCodeChanged)
        views.verifyButton.setOnButtonClickListener { viewModel.onVerifyClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Resets the shared high-risk state so the observer below acts on the state that follows.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        // Has no effect unless the activity implements the callback.
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        // Success navigation happens here rather than through the generic navigation stream, so
        // the subtext string can be resolved from this fragment's resources.
        viewModel.navigateToSuccess.observe(viewLifecycleOwner) {
            // The success screen gets args built from the context and the authenticator-app
            // subtext.
            findNavController().safeNavigate(
                SettingsDestinations.TwoFactorExternalAppVerification.toSuccess,
                twoFactorSuccessArgs(requireContext(), getString(R.string.authenticator_app_two_factor_success_subtext))
            )
        }
        navigateOnHighRiskAuthorization(
            highRiskAuthorizationViewModel,
            SettingsDestinations.TwoFactorExternalAppVerification.id,
            SettingsDestinations.TwoFactorExternalAppVerification.toHighRisk,
        )
    }

    private fun render(viewState: SettingsTwoFactorExternalAuthenticatorViewState) = with(views) {
        // The secret is assigned on every render, straight from the state.
        secret.text = viewState.secret
        codeEditText.setTextIfChanged(viewState.code)
        // Enabled state and progress come from separate flags in the state.
        verifyButton.setButtonEnabled(viewState.isVerifyEnabled)
        verifyButton.showProgress(viewState.loading)
        // The dialog value is passed whole, not as a pair element.
        renderConfirmationDialog(this@SettingsTwoFactorExternalAuthenticatorVerificationFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the toolbar title is set again when the page returns.
        showSettingsPage(R.string.setup)
    }

    /**
     * Every dialog button is reported to the view model as a cancel.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogCancelled()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
