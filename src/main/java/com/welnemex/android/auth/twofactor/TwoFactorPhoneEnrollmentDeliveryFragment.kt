/*
 * Lets the user choose text message or phone call for delivering the one-time passcode during
 * phone enrollment, then send the code. The fragment's parcelable arguments go to the factory that
 * builds the view model. Clicks go to the view model. Its view state drives the option buttons,
 * the send button, the error banner and a confirmation dialog, and the fragment passes that
 * dialog's button and cancel results back to the view model. Other events place a phone call or
 * tell the host activity about an unauthorized user or an invalid phone number.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorPhoneEnrollmentDeliveryFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentDeliveryViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentDeliveryViewState
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

/**
 * Fragment for selecting the delivery method to use for the one-time passcode.
 */
class TwoFactorPhoneEnrollmentDeliveryFragment(
    factory: TwoFactorPhoneEnrollmentDeliveryViewModel.Factory
) : Fragment(R.layout.two_factor_phone_enrollment_delivery_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    private val views by viewBindings(TwoFactorPhoneEnrollmentDeliveryFragmentBinding::bind)

    /**
     * Read lazily from the fragment arguments; the first read happens inside the viewModels
     * factory lambda, when the view model is first accessed.
     */
    val args by parcelableArgs<TwoFactorDestinations.TwoFactorPhoneEnrollmentDelivery.Args>()

    private val viewModel by viewModels<TwoFactorPhoneEnrollmentDeliveryViewModel> { factory.create(args) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            header.setOnNavigateUpListener(viewModel::onUpClicked)
            header.isUpEnabled = true
            textMessageContainer.setOnClickListener { viewModel.onTextClicked() }
            phoneCallContainer.setOnClickListener { viewModel.onPhoneCallClicked() }
            smsTermsButton.setOnClickListener { viewModel.onSmsTermsClicked() }
            privacyPolicyButton.setOnClickListener { viewModel.onPrivacyPolicyClicked() }
            sendCodeButton.setOnButtonClickListener { viewModel.onSendCodeClicked() }
            helpButton.setOnClickListener { viewModel.onHelpClicked() }
        }
        // Each phone number emitted is dialed through callPhoneNumber with the current context.
        viewModel.callInstitution.observe(viewLifecycleOwner) { institutionPhoneNumber ->
            callPhoneNumber(requireContext(), institutionPhoneNumber)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { model ->
            render(model)
        }
        viewModel.navigation.observeWith(this)
        // A host activity that doesn't implement SignInTwoFactorVerificationCallbacks silently
        // drops this and the invalid-phone-number event below.
        viewModel.navigateOnUnauthorizedUserError.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
        viewModel.navigateOnInvalidPhoneNumberError.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorEnrollmentInvalidPhoneNumber()
        }
    }

    private fun render(model: TwoFactorPhoneEnrollmentDeliveryViewState) {
        with(views) {
            // Both checked flags are copied straight from state, so the view model alone keeps the
            // options exclusive; nothing here unchecks the other one.
            textSelectedButton.isChecked = model.isTextSelected
            callSelectedButton.isChecked = model.isPhoneCallSelected

            sendCodeButton.isButtonEnabled = model.isNextEnabled
            sendCodeButton.showProgress(model.isSendingCode)
            // The banner shows only when showErrorBanner holds a string resource id; null hides it
            // and leaves the text unchanged.
            errorBanner.isVisible = model.showErrorBanner != null
            model.showErrorBanner?.let {
                errorBanner.showError(getString(it))
            }
            // Only the second element of the dialog pair is passed, or null when no dialog is set,
            // and it always uses the same tag.
            this@TwoFactorPhoneEnrollmentDeliveryFragment.renderConfirmationDialog(
                model.dialog?.second,
                CONFIRMATION_DIALOG,
            )
        }
    }

    /**
     * The tag is ignored, so any dialog that reports to this fragment is treated as the
     * confirmation dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        /**
         * The fixed tag under which render shows the confirmation dialog.
         */
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
