/*
 * Lets the user pick whether a two-factor enrollment code for a phone number is sent by text
 * message or by phone call. The view model is built from the navigation args. Each tap is
 * forwarded to it, and its LiveData streams drive rendering, dialing, navigation and
 * authentication-error handling. Confirmation dialog results are passed back to the view model,
 * and the toolbar is reset on each resume.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewState
import com.welnemex.android.auth.R as AuthR

/**
 * Because the constructor takes an argument, the default no-arg fragment creation cannot build
 * this fragment. It must be created by a FragmentFactory that supplies the factory.
 */
internal class SettingsTwoFactorPhoneEnrollmentDeliveryFragment(
  factory: SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_phone_enrollment_delivery_fragment),
  ViewStateConfirmationDialogFragment.Callbacks {

  private val views by viewBindings(SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding::bind)
  private val args: SettingsDestinations.TwoFactorPhoneEnrollmentDelivery.Args by parcelableArgs()
  /**
   * The lazy viewModels delegate first runs this factory when viewModel is touched in
   * onViewCreated. At that point the args are readable, and the enrollment id, phone number,
   * country code and verification type are bound into the view model.
   */
  private val viewModel: SettingsTwoFactorPhoneEnrollmentDeliveryViewModel by viewModels {
    object : ViewModelProvider.Factory {
      /**
       * The view model factory is built from the navigation args.
       */
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.create(args.enrollmentId, args.phoneNumber, args.countryCode, args.verificationType).create(modelClass)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    views.apply {
      textMessageContainer.setOnClickListener { viewModel.onTextClicked() }
      phoneCallContainer.setOnClickListener { viewModel.onPhoneClicked() }
      smsTermsButton.setOnClickListener { viewModel.onSmsTermsClicked() }
      privacyPolicyButton.setOnClickListener { viewModel.onPrivacyPolicyClicked() }
      sendCodeButton.setOnButtonClickListener { viewModel.onSendCodeClicked() }
      helpButton.setOnClickListener { viewModel.onHelpClicked() }
    }

    // Each emitted number is dialed through the fragment's context. Observing with
    // viewLifecycleOwner stops delivery once the view is destroyed.
    viewModel.callInstitution.observe(viewLifecycleOwner) { phoneNumber ->
      requireContext().callPhoneNumber(phoneNumber)
    }

    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    viewModel.navigation.observeWith(this)

    // The safe cast means nothing happens if the hosting activity does not implement
    // TwoFactorUnauthorizedUserCallback.
    viewModel.handleAuthenticationError.observe(viewLifecycleOwner) {
      (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
    }

    viewModel.navigateToTwoFactorMethods.observe(viewLifecycleOwner) {
      // safeNavigate moves to the two-factor methods screen with that screen's args object.
      findNavController().safeNavigate(
        SettingsDestinations.TwoFactorPhoneEnrollmentDelivery.toTwoFactorMethods,
        SettingsDestinations.TwoFactorAuthMethods.Args,
      )
    }
  }

  /**
   * The two checked states and the send button come straight from the view state, so the view
   * model alone decides selection, enablement and the sending spinner.
   */
  private fun render(state: SettingsTwoFactorPhoneEnrollmentDeliveryViewState) {
    views.apply {
      textSelectedButton.isChecked = state.isTextSelected
      callSelectedButton.isChecked = state.isPhoneCallSelected
      sendCodeButton.setButtonEnabled(state.isNextEnabled)
      sendCodeButton.showProgress(state.isSendingCode)
    }
    // Only the second element of the dialog pair is rendered, under the CONFIRMATION_DIALOG tag. A
    // null dialog passes null.
    renderConfirmationDialog(state.dialog?.second, CONFIRMATION_DIALOG)
  }

  companion object {
    const val CONFIRMATION_DIALOG = "confirmationDialog"
  }

  /**
   * The tag is ignored because this fragment only shows dialogs under one tag.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  /**
   * The toolbar is set again on every resume, so returning from another screen restores the setup
   * title and up arrow. The hard cast throws if the activity does not implement ToolbarCallbacks.
   */
  override fun onResume() {
    super.onResume()
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = asStringProvider(AuthR.string.setup),
        navigationIcon = NavigationIcon.UpArrow,
      )
    )
  }
}
