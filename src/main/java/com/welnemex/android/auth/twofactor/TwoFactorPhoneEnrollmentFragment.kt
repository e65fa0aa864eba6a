/*
 * Collects a country code and phone number for two-factor enrollment, forwarding each text edit,
 * button press and dialog choice to the view model and redrawing the screen from the state it
 * emits. All subscriptions are made in onViewCreated against the view lifecycle, so what is shown
 * follows the view model's state rather than local fields. When the view model asks for a phone
 * hint, the fragment opens the Google credential hint picker and hands any chosen credential id
 * back to the view model. Confirmation dialog clicks and cancellations come in through the dialog
 * callbacks and are passed on unchanged.
 */
package com.welnemex.android.auth.twofactor

import android.app.Activity
import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorPhoneEnrollmentFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewState
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.widget.TextDrawable
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.utils.Logs
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import android.content.Intent

class TwoFactorPhoneEnrollmentFragment(factory: TwoFactorPhoneEnrollmentViewModel.Factory) :
    Fragment(R.layout.two_factor_phone_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    private val views by viewBindings(TwoFactorPhoneEnrollmentFragmentBinding::bind)
    /**
     * The factory is only used by the viewModels delegate, on the first access of viewModel.
     */
    private val viewModel: TwoFactorPhoneEnrollmentViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.header.setOnNavigateUpListener(viewModel::onUpClicked)
        views.header.isUpEnabled = true
        views.countryCodeInput.addAfterTextChangedListenerWithString { viewModel.onCountryCodeEntered(it) }
        val plus = getString(R.string.plus)
        val bodyTextPrimary = requireContext().getColorIntFromAttr(R.attr.body_text_primary_color)
        val textSize = resources.getDimensionPixelSize(R.dimen.x_large_text_size).toFloat()
        val verticalPadding = ViewUtil.dipToPixels(context, 18f).toInt()
        // The plus sign is drawn as a left compound drawable instead of being part of the text, so
        // the country code listener receives only what the user typed.
        views.countryCodeInput.setCompoundDrawables(TextDrawable(plus, bodyTextPrimary, textSize, verticalPadding, false, false, "sans-serif-light"), null, null, null)
        views.phoneNumber.addAfterTextChangedListenerWithString { viewModel.onPhoneEntered(it) }
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        views.helpButton.setOnClickListener { viewModel.onHelpClicked() }
        views.errorBanner.setOnErrorActionListener { viewModel.onErrorAcknowledged() }

        // Each emitted value is a phone number that is dialed straight away through
        // callPhoneNumber.
        viewModel.callInstitution.observe(viewLifecycleOwner, Observer<String> { phoneNumber -> callPhoneNumber(requireContext(), phoneNumber) })
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // The safe cast means that if the host activity does not implement
        // SignInTwoFactorVerificationCallbacks, these navigation events are dropped with no error.
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) { (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth() }
        viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) { (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized() }
        viewModel.requestPhoneNumberHint.observe(viewLifecycleOwner) { onRequestPhoneNumberHint() }
    }

    private fun render(viewState: TwoFactorPhoneEnrollmentViewState) {
        // Text is written only when it differs from what is shown, so the after-text-changed
        // listeners above do not echo the same value back to the view model.
        views.countryCodeInput.setTextIfChanged(viewState.countryCode)
        views.phoneNumber.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhoneNumber)
        views.nextButton.setButtonEnabled(viewState.isNextEnabled)
        views.usCanadaLabel.visibility = if (viewState.shouldShowUsCanadaText) View.VISIBLE else View.GONE
        views.nextButton.showProgress(viewState.loading)

        // showErrorBanner holds a string resource id, and a null value hides the banner.
        views.errorBanner.isVisible = viewState.showErrorBanner != null
        viewState.showErrorBanner?.let {
            val errorMessage = getString(it)
            views.errorBanner.showError(errorMessage)
        }
        // Only the second element of the dialog pair is rendered, under the CONFIRMATION_DIALOG
        // tag.
        renderConfirmationDialog(this, viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is ignored because this fragment shows dialogs under a single tag.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Ask Smart Lock to help with the phone number.
     *
     * - If there are numbers (Smart Lock data) returned, a dialog appears with the numbers.
     * - Else Logs no phone numbers have been found.
     */
    private fun onRequestPhoneNumberHint() {
        val hintRequest: HintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val intent: PendingIntent = Credentials.getClient(requireActivity())
            .getHintPickerIntent(hintRequest)

        // The picker's result comes back through onActivityResult under HINT_REQUEST_CODE.
        startIntentSenderForResult(
            intent.intentSender,
            HINT_REQUEST_CODE, null, 0, 0, 0, null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are handled only by the super call.
        if (requestCode == HINT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                onPhoneNumberSelected(data)
            } else {
                // Any result other than RESULT_OK, including the user dismissing the picker, ends
                // up here.
                Logs.logMessage("No phone numbers found")
            }
        }
    }

    private fun onPhoneNumberSelected(data: Intent?) {
        // A null intent, or one without a Credential extra, leaves the view model untouched.
        data?.let {
            val credential = getCredential(it)

            credential?.let {
                val id = it.id // Phone number.
                viewModel.onPhoneNumberSelected(id)
            }
        }
    }

    private fun getCredential(intent: Intent): Credential? {
        // The extra is read as a plain Parcelable and type-checked, so an extra of another type
        // yields null instead of a cast failure.
        val extra = intent.getParcelableExtra<Parcelable>(Credential.EXTRA_KEY)
        return if (extra is Credential) {
            extra
        } else {
            null
        }
    }

    companion object {
        /**
         * Used to ID results in [onActivityResult] so we know that this it is not other results.
         * This value needs to be 16-bit.
         */
        private const val HINT_REQUEST_CODE = 123

        /**
         * The same tag links the dialog shown in render to the callbacks it triggers.
         */
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
