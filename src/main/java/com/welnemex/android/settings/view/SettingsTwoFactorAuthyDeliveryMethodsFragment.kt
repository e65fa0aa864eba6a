/*
 * Lets the user choose how the codes of a new Authy method are delivered, with the choice kept in
 * the view model that is built from this destination's navigation args. Taps on the three rows and
 * on Next go to the view model, and render turns its state back into the radio buttons, the Next
 * button and any confirmation dialog. A high-risk authorization view model, scoped to this
 * destination's graph id, is reset when the view model asks for the check.
 * navigateOnHighRiskAuthorization then opens the check or pops this page, depending on the state
 * that follows.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.settings.databinding.SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewState

/**
 * How the codes of a new Authy method are delivered: text message, phone call or the Authy app.
 */
class SettingsTwoFactorAuthyDeliveryMethodsFragment(
    factory: SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_authy_delivery_methods_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read from the fragment arguments on first use, which happens when viewModel is first
     * touched, because the factory lambda passes args to create.
     */
    private val args: SettingsDestinations.TwoFactorAuthyDeliveryMethods.Args by parcelableArgs()
    val viewModel: SettingsTwoFactorAuthyDeliveryMethodsViewModel by viewModels { factory.create(args) }
    /**
     * Scoped to the navigation graph entry with this destination's id, so every fragment that asks
     * for the same id gets this same instance.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorAuthyDeliveryMethods.id)
    private val views by viewBindings(SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            // The whole row is the tap target; the radio buttons are only set in render, so the
            // selected method lives in the view model.
            containerText.setOnClickListener { viewModel.onDeliveryMethodSelected(DeliveryMethod.SMS) }
            containerPhoneCall.setOnClickListener { viewModel.onDeliveryMethodSelected(DeliveryMethod.VOICE) }
            containerAuthy.setOnClickListener { viewModel.onDeliveryMethodSelected(DeliveryMethod.AUTHY) }
            // Opens the store page for AUTHY_PACKAGE without telling the view model.
            downloadAuthy.setOnClickListener { openPlayStoreForAuthy() }
            nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Clears the shared high-risk state when the view model asks for the check; the observer
        // registered below acts on whatever state comes next.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        // If the activity does not implement the callback, the event is dropped.
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        // The same id given to navGraphViewModels above goes in here as the graph id, so the check
        // works on the instance this page observes.
        navigateOnHighRiskAuthorization(
            highRiskAuthorizationViewModel,
            SettingsDestinations.TwoFactorAuthyDeliveryMethods.id,
            SettingsDestinations.TwoFactorAuthyDeliveryMethods.toHighRisk,
        )
    }

    private fun openPlayStoreForAuthy() = com.welnemex.android.common.ui.welnemex.openPlayStore(requireContext(), AUTHY_PACKAGE)

    /**
     * A radio button is checked only when its method equals deliveryMethod; if the state matches
     * none of the three, all stay unchecked.
     */
    private fun render(viewState: SettingsTwoFactorAuthyDeliveryMethodsViewState) = with(views) {
        smsRadioButton.isChecked = viewState.deliveryMethod == DeliveryMethod.SMS
        phoneCallRadioButton.isChecked = viewState.deliveryMethod == DeliveryMethod.VOICE
        authyRadioButton.isChecked = viewState.deliveryMethod == DeliveryMethod.AUTHY
        nextButton.setButtonEnabled(viewState.isNextEnabled)
        // Progress is shown from loading, separately from whether Next is enabled.
        nextButton.showProgress(viewState.loading)
        // Only the second element of the dialog pair is rendered; the tag ties the dialog to the
        // callbacks below.
        renderConfirmationDialog(this@SettingsTwoFactorAuthyDeliveryMethodsFragment, viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar and background are set again after another page has
        // changed them.
        showSettingsPage(R.string.setup)
    }

    /**
     * Any button, positive or not, is reported to the view model as a cancel.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogCancelled()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
        const val AUTHY_PACKAGE = "com.authy.authy"
    }
}
