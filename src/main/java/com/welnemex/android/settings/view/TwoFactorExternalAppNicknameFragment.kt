/*
 * Lets the user enter a nickname for an external two-factor app and continue. Text edits and Next
 * clicks go to a fragment-scoped view model, whose view state is rendered back into the field, the
 * button and a confirmation dialog. A second view model, shared across the TwoFactorAppNickname
 * navigation graph, carries the high-risk authorization state. When that state is NEEDS_CHECKED,
 * the screen opens the authorization destination, and when it is UNAUTHORIZED or CANCELLED, the
 * screen pops itself. Observers are tied to the view lifecycle in onViewCreated, and the toolbar,
 * background and drawer setup is reapplied on each onResume.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.TwoFactorExternalAppNicknameFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewState

/**
 * The factory comes in through the constructor, so a FragmentFactory that supplies it must create
 * this fragment, including when the system recreates it.
 */
class TwoFactorExternalAppNicknameFragment(
    factory: TwoFactorExternalAppNicknameViewModel.Factory
) : Fragment(R.layout.two_factor_external_app_nickname_fragment), ViewStateConfirmationDialogFragment.Callbacks {
    val viewModel: TwoFactorExternalAppNicknameViewModel by viewModels {
        TwoFactorExternalAppNicknameViewModel.provideFactory(factory)
    }

    /**
     * Scoped to the TwoFactorAppNickname graph rather than to this fragment, so each destination
     * in that graph that asks for it gets the same instance, and it outlives this fragment's view
     * while the graph stays on the back stack.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorAppNickname.id)
    val views by viewBindings(TwoFactorExternalAppNicknameFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            // Each text change sends the whole current string to the view model, and the rendered
            // view state writes the nickname back through setTextIfChanged.
            addAfterTextChangedListenerWithString(nicknameEditText) { textValue ->
                viewModel.setNickname(textValue)
            }
            nextButton.setOnButtonClickListener {
                viewModel.onNextClicked()
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { highRiskAuthState ->
            when (highRiskAuthState) {
                // The graph id is passed to the authorization destination as its argument. States
                // other than the three handled here leave the screen unchanged.
                HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
                    SettingsDestinations.TwoFactorAppNickname.toHighRisk,
                    HighRiskDestinations.Authorization.Args(SettingsDestinations.TwoFactorAppNickname.id)
                )
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                else -> {}
            }
        }
        viewModel.navigation.observeWith(this)
        // This event only resets the shared high-risk view model; any navigation that follows
        // comes from the state observer above.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }

        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
    }

    private fun render(viewState: TwoFactorExternalAppNicknameViewState) {
        with(views) {
            nextButton.setButtonEnabled(viewState.isNextEnabled)
            nicknameEditText.setTextIfChanged(viewState.nickname)
            nextButton.showProgress(viewState.loading)
            renderConfirmationDialog(this@TwoFactorExternalAppNicknameFragment, viewState.dialog, CONFIRMATION_DIALOG)
        }
    }

    /**
     * The button type and the tag are ignored, so any button of any dialog that reports to this
     * fragment produces the same call.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) =
        viewModel.onDialogClicked()

    override fun onDialogCancelled(tag: String?) =
        viewModel.onDialogCancelled()

    override fun onResume() {
        super.onResume()
        // These casts are unchecked, so the host activity must implement BackgroundImageCallbacks,
        // NavigationDrawerCallbacks and ToolbarCallbacks, or onResume throws ClassCastException.
        with(requireActivity() as BackgroundImageCallbacks) {
            showBackgroundImageAsSecondaryPage()
        }
        with(requireActivity() as NavigationDrawerCallbacks) {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        }
        with(requireActivity() as ToolbarCallbacks) {
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = R.string.setup.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
    }

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
