/*
 * Drives a two-factor code entry screen: typing, the keyboard Done action and button taps are
 * forwarded to a view model built from the factory passed to the constructor. Each view state it
 * emits is rendered onto the header, code field, buttons, error banner and confirmation dialog,
 * and the verify button's progress spinner follows the loading flag. The header's icon and text
 * come from the parcelable args, not from the view state. Outcome events such as completion, an
 * existing user, a high-risk error, an unauthorized user or a restart are passed to the host
 * activity, and only when it implements SignInTwoFactorVerificationCallbacks.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorVerificationFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewState
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

class TwoFactorVerificationFragment(factory: TwoFactorVerificationViewModel.Factory) :
  Fragment(R.layout.two_factor_verification_fragment), ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Created lazily on first access and scoped to this fragment, so the same instance is kept
   * across configuration changes.
   */
  val viewModel by viewModels<TwoFactorVerificationViewModel> { factory.create(this) }
  internal val args: TwoFactorDestinations.TwoFactorVerificationScreen.Args by parcelableArgs()
  val views by viewBindings(TwoFactorVerificationFragmentBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    views.header.setOnNavigateUpListener(viewModel::onUpClicked)
    views.header.setUpEnabled(true)

    views.verifyCodeEditText.addAfterTextChangedListenerWithString {
      viewModel.setVerificationCode(it)
    }
    views.verifyCodeEditText.setIMEActionDoneListener { viewModel.onVerifyClicked() }

    views.verifyButton.setOnButtonClickListener { viewModel.onVerifyClicked() }

    views.resendCodeButton.setOnClickListener { viewModel.onResendCodeClicked() }

    views.tryAnotherWayButton.setOnClickListener { viewModel.tryAnotherWay() }

    views.errorBanner.setOnErrorActionListener(viewModel::onErrorAcknowledged)

    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      views.verifyButton.showProgress(viewState.loading)
      // The spinner is set before render, so it is updated on every emission, including ones that
      // change nothing else.
      render(viewState)
    }
    viewModel.navigation.observeWith(this)

    viewModel.verificationComplete.observe(viewLifecycleOwner) { authResponse ->
      ((requireActivity()) as? SignInTwoFactorVerificationCallbacks)
        ?.onTwoFactorVerificationComplete(authResponse)
    }

    viewModel.hideToolbar.observe(viewLifecycleOwner) {
      ((requireActivity()) as? SignInTwoFactorVerificationCallbacks)
        ?.onTwoFactorSuccessHideToolbar()
    }

    viewModel.existingUserFound.observe(viewLifecycleOwner) { primaryUserId ->
      ((requireActivity()) as? SignInTwoFactorVerificationCallbacks)
        ?.existingUserFound(primaryUserId)
    }

    viewModel.resendToast.observe(viewLifecycleOwner) { message ->
      message?.let { showResendToast(it) }
    }

    viewModel.navigateOnHighRiskError.observe(viewLifecycleOwner) {
      ((requireActivity()) as? SignInTwoFactorVerificationCallbacks)
        ?.onTwoFactorNeedsHighRiskAuth()
    }

    viewModel.navigateOnUnauthorizedUserError.observe(viewLifecycleOwner) {
      ((requireActivity()) as? SignInTwoFactorVerificationCallbacks)
        ?.onTwoFactorUserUnAuthorized()
    }

    viewModel.navigateOnRestartAuth.observe(viewLifecycleOwner) {
      ((requireActivity()) as? SignInTwoFactorVerificationCallbacks)
        ?.onTwoFactorRestartAuth()
    }
  }

  private fun render(viewState: TwoFactorVerificationViewState) {
    // The header is rebuilt on every state emission, although it depends only on the args. A PHONE
    // type with a delivery method other than SMS or VOICE leaves the header as it was, and a null
    // email is shown as an empty string.
    when (args.verificationType) {
      VerificationType.PHONE ->
        when (args.deliveryMethod) {
          DeliveryMethod.SMS -> renderPhoneSmsHeader(args.phoneNumber)
          DeliveryMethod.VOICE -> renderPhoneCallHeader(args.phoneNumber)
          else -> {}
        }
      VerificationType.EMAIL -> renderEmailHeader(args.email.orEmpty())
      VerificationType.AUTHY -> renderAuthyHeader(args.phoneNumber)
    }

    // Calling setText fires the after-text-changed listener, which pushes the code back to the
    // view model. The comparison prevents that echo and keeps the cursor in place while the user
    // types.
    if (views.verifyCodeEditText.text.toString() != viewState.verificationCode) {
      views.verifyCodeEditText.setText(viewState.verificationCode)
    }
    views.verifyButton.setButtonEnabled(viewState.isVerifyEnabled)

    views.tryAnotherWayButton.visibility =
      if (viewState.shouldShowTryAnotherWay) View.VISIBLE else View.GONE
    // The "or" divider is shown or hidden together with the try-another-way button.
    views.or.visibility = if (viewState.shouldShowTryAnotherWay) View.VISIBLE else View.GONE

    views.header.setUpEnabled(viewState.isUpEnabled)

    // The banner is visible exactly when there is an error text to show, and the text is resolved
    // against the current context.
    views.errorBanner.visibility =
      if (viewState.showErrorBanner == null) View.GONE else View.VISIBLE
    viewState.showErrorBanner?.let { views.errorBanner.showError(it.provideString(requireContext())) }

    // Only the second element of the dialog pair is passed on, under the ERROR_DIALOG tag.
    renderConfirmationDialog(this, viewState.dialog?.second, ERROR_DIALOG)
  }

  /**
   * The call and SMS headers share an icon and a title and differ only in the subtext resource.
   */
  private fun renderPhoneCallHeader(phoneNumber: String) {
    views.header.headerImage.setImageResource(R.drawable.icon_message_with_padding)
    views.header.titleView.setText(R.string.confirm_phone_title)
    views.header.setSubText(getString(R.string.confirm_phone_call_subtext, phoneNumber))
  }

  private fun renderPhoneSmsHeader(phoneNumber: String) {
    views.header.headerImage.setImageResource(R.drawable.icon_message_with_padding)
    views.header.titleView.setText(R.string.confirm_phone_title)
    views.header.setSubText(getString(R.string.confirm_phone_sms_subtext, phoneNumber))
  }

  private fun renderEmailHeader(email: String) {
    views.header.headerImage.setImageResource(R.drawable.legacy_icon_envelope)
    views.header.titleView.setText(R.string.confirm_email_title)
    views.header.setSubText(getString(R.string.confirm_email_subtext, email))
  }

  private fun renderAuthyHeader(phoneNumber: String) {
    views.header.headerImage.setImageResource(R.drawable.icon_authy_24_with_padding)
    views.header.titleView.setText(R.string.confirm_authy_title)
    views.header.setSubText(getString(R.string.confirm_authy_subtext, phoneNumber))
  }

  /**
   * The tag is ignored, so every dialog click, whatever its source, goes to the same view model
   * handler.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  private fun showResendToast(messageProvider: StringProvider) {
    Toast.makeText(
        requireContext(),
        messageProvider.provideString(requireContext()),
        Toast.LENGTH_LONG,
      )
      .show()
  }

  companion object {
    /**
     * This tag identifies the dialog when it is rendered, but the dialog callbacks do not check
     * it.
     */
    const val ERROR_DIALOG = "verification error dialog"
  }
}
