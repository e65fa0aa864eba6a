/*
 * Lets the user type the credential id of a Symantec VIP token and move on. Each edit goes to the
 * view model as a String, and the next button calls onNextClicked. The view model answers through
 * its view state, which render draws, and through one-shot events. A high-risk event resets the
 * high-risk view model shared across the navigation graph, and an unauthorized event goes to the
 * host activity. Observers are tied to viewLifecycleOwner, so they are dropped with the view and
 * added again when it is recreated.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.databinding.SettingsTwoFactorSymantecEnrollmentFragmentBinding
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewState

/**
 * The credential id of a Symantec VIP token to add; its security code is asked next.
 */
class SettingsTwoFactorSymantecEnrollmentFragment(
    factory: SettingsTwoFactorSymantecEnrollmentViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_symantec_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read from the fragment arguments as a parcelable and passed whole to the view model factory.
     */
    private val args: SettingsDestinations.TwoFactorSymantecEnrollment.Args by parcelableArgs()
    /**
     * Built lazily on first access, which is in onViewCreated, so the arguments must be set before
     * the view is created.
     */
    val viewModel: SettingsTwoFactorSymantecEnrollmentViewModel by viewModels { factory.create(args) }
    /**
     * Scoped to the navigation graph with this destination's id, so every destination inside that
     * graph gets the same instance while the graph stays on the back stack.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorSymantecEnrollment.id)
    private val views by viewBindings(SettingsTwoFactorSymantecEnrollmentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every text edit reaches the view model as a String, so its state holds the typed id.
        views.credentialIdEditText.addAfterTextChangedListenerWithString(viewModel::onCredentialIdChanged)
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // This observer only resets the shared high-risk view model; it navigates nowhere itself.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        // The safe cast means a host activity that does not implement the callback ignores this
        // event.
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        // Given the shared view model, this destination's id and the action to the high-risk
        // screen, so it can act on the high-risk result.
        navigateOnHighRiskAuthorization(
            highRiskAuthorizationViewModel,
            SettingsDestinations.TwoFactorSymantecEnrollment.id,
            SettingsDestinations.TwoFactorSymantecEnrollment.toHighRisk,
        )
    }

    private fun render(viewState: SettingsTwoFactorSymantecEnrollmentViewState) = with(views) {
        // Writing the text only when it differs keeps the edit listener from feeding the same
        // value back on every render.
        credentialIdEditText.setTextIfChanged(viewState.credentialId)
        // The button is enabled and shows progress separately, both taken from the same state.
        nextButton.setButtonEnabled(viewState.isNextEnabled)
        nextButton.showProgress(viewState.loading)
        // The dialog is found again by the CONFIRMATION_DIALOG tag, so a later render can update
        // the same dialog.
        renderConfirmationDialog(this@SettingsTwoFactorSymantecEnrollmentFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        showSettingsPage(R.string.setup)
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogCancelled()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        // Tag shared by render and the dialog callbacks that receive it as tag.
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
