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
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.databinding.SettingsTwoFactorEmailEnrollmentFragmentBinding
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewState

/**
 * The email address of a new two-factor method; a code is sent there next.
 */
class SettingsTwoFactorEmailEnrollmentFragment(
    factory: SettingsTwoFactorEmailEnrollmentViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_email_enrollment_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: SettingsTwoFactorEmailEnrollmentViewModel by viewModels { factory.create() }
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorEmailEnrollment.id)
    private val views by viewBindings(SettingsTwoFactorEmailEnrollmentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.emailEditText.addAfterTextChangedListenerWithString(viewModel::setEmail)
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
                    SettingsDestinations.TwoFactorEmailEnrollment.toHighRisk,
                    HighRiskDestinations.Authorization.Args(SettingsDestinations.TwoFactorEmailEnrollment.id)
                )
                HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                else -> {}
            }
        }
    }

    private fun render(viewState: SettingsTwoFactorEmailEnrollmentViewState) = with(views) {
        emailEditText.setTextIfChanged(viewState.email)
        nextButton.setButtonEnabled(viewState.isNextEnabled)
        nextButton.showProgress(viewState.loading)
        renderConfirmationDialog(this@SettingsTwoFactorEmailEnrollmentFragment, viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? BackgroundImageCallbacks)?.showBackgroundImageAsSecondaryPage()
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(title = R.string.setup.asStringProvider(), navigationIcon = NavigationIcon.UpArrow)
        )
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogCancelled()

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
