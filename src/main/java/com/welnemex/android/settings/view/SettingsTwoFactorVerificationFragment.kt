/*
 * Takes the code sent for a new email, phone or Authy method and finishes its enrollment. Every
 * navigation argument goes to the view model factory. Code edits, verify and resend go to the view
 * model. It answers with view state for render and with one-shot events. These show a toast when a
 * code is sent, open the success screen with a message it supplies, go back to the method list,
 * reset the shared high-risk view model, or hand an unauthorized user to the host activity.
 * Observers follow viewLifecycleOwner, so a recreated view subscribes again.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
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
import com.welnemex.android.settings.databinding.SettingsTwoFactorVerificationFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewState

/**
 * Enter the code sent to a new email, phone or Authy method to finish setting it up.
 */
class SettingsTwoFactorVerificationFragment(
    factory: SettingsTwoFactorVerificationViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_verification_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Parcelable arguments carrying the enrollment id, verification type, delivery method and
     * contact details.
     */
    private val args: SettingsDestinations.TwoFactorVerificationScreen.Args by parcelableArgs()
    /**
     * Created lazily on first access, which happens in onViewCreated once the arguments are
     * available.
     */
    val viewModel: SettingsTwoFactorVerificationViewModel by viewModels {
        // The six arguments are passed positionally in this order, so their order must match the
        // factory's create.
        factory.create(args.enrollmentId, args.verificationType, args.deliveryMethod, args.email, args.phone, args.countryCode)
    }
    /**
     * Scoped to the navigation graph with this destination's id, so the high-risk screen inside
     * that graph sees the same instance.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorVerificationScreen.id)
    private val views by viewBindings(SettingsTwoFactorVerificationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each edit reaches the view model as a String.
        views.verifyCodeEditText.addAfterTextChangedListenerWithString(viewModel::setVerificationCode)
        views.verifyButton.setOnButtonClickListener { viewModel.onVerifyClicked() }
        // Resending does not touch the field; the toast below confirms that a code was sent.
        views.resendCodeButton.setOnClickListener { viewModel.onResendCodeClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Shows the emitted value as a short toast.
        viewModel.sentCodeToast.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // The message arrives unresolved and is turned into a String with this fragment's context
        // only when navigating.
        viewModel.navigateToSuccess.observe(viewLifecycleOwner) { message ->
            findNavController().safeNavigate(
                SettingsDestinations.TwoFactorVerificationScreen.toSuccess,
                twoFactorSuccessArgs(requireContext(), message.provideString(requireContext()))
            )
        }
        viewModel.navigateToTwoFactorMethods.observe(viewLifecycleOwner) {
            // Navigates with the TwoFactorAuthMethods.Args object as its arguments.
            findNavController().safeNavigate(SettingsDestinations.TwoFactorVerificationScreen.toTwoFactorMethods, SettingsDestinations.TwoFactorAuthMethods.Args)
        }
        // Only resets the shared high-risk state; the move itself is set up at the end of this
        // method.
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        // Ignored when the host activity does not implement the callback.
        viewModel.handleAuthenticationError.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        navigateOnHighRiskAuthorization(
            highRiskAuthorizationViewModel,
            SettingsDestinations.TwoFactorVerificationScreen.id,
            SettingsDestinations.TwoFactorVerificationScreen.toHighRisk,
        )
    }

    private fun render(viewState: SettingsTwoFactorVerificationViewState) = with(views) {
        // A null message sets null text, which leaves the label empty.
        message.text = viewState.message?.provideString(requireContext())
        // Writes only on a change, so the edit listener is not fed its own value on every render.
        verifyCodeEditText.setTextIfChanged(viewState.verificationCode)
        // A string resource id, or null to clear the error.
        verifyCodeContainer.error = viewState.inputError?.let { getString(it) }
        verifyButton.setButtonEnabled(viewState.isVerifyEnabled)
        verifyButton.showProgress(viewState.loading)
        // Only the second part of the dialog pair is drawn, under the CONFIRMATION_DIALOG tag.
        renderConfirmationDialog(this@SettingsTwoFactorVerificationFragment, viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.setup)
    }

    /**
     * Passes the pressed button's type on; the tag is ignored.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
