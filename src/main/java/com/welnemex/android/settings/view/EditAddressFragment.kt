/*
 * Hosts a Compose edit-address screen and connects its view model's LiveData outputs to
 * navigation, snackbars, the navigation drawer, the toolbar and the keyboard. A high-risk
 * authorization view model is scoped to the edit-address navigation graph, so it can be shared
 * with the authorization destination inside that flow. The fragment resets that view model when
 * the edit view model signals that authorization is needed. It then watches the authorization
 * state only while the current view state says high-risk authorization is required. Once the
 * observers are attached, the state codes from resources are passed to the view model.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap as lifecycleSwitchMap
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.renderSuccessSnackbar
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.address.EditAddressViewModel
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory
import com.welnemex.android.settings.presentation.address.highRiskRequired

/**
 * The factory comes in through the constructor, so the fragment has to be created by a
 * FragmentFactory that can supply it.
 */
class EditAddressFragment(val factory: EditAddressViewModelFactory) : Fragment(),
    NavigationOverride {

    /**
     * The view model is scoped to this fragment, and factory.create() runs lazily on first access.
     */
    val viewModel: EditAddressViewModel by viewModels { factory.create() }

    /**
     * Scoping to the EditAddressFlow graph keeps one instance alive across every destination in
     * that graph. Its state therefore survives the trip to the authorization screen and back, and
     * this requires the graph to be on the back stack.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.EditAddressFlow.id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeContent {
        EditAddressScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission resets the shared authorization view model, whatever value it carries.
        // The owner here is the fragment itself rather than the view lifecycle.
        viewModel.needsHighRiskAuth.observe(this) {
            highRiskAuthorizationViewModel.reset()
        }

        viewModel.navigation.observeWith(this)

        viewModel.showSuccessSnackbar.observeNonNull(viewLifecycleOwner) {
            renderSuccessSnackbar(requireView(), it)
        }

        // The success message is resolved against the current context before the navigation
        // arguments are built.
        viewModel.navigateToPendingSuccess.observeNonNull(viewLifecycleOwner) {
            findNavController().safeNavigate(
                SettingsDestinations.EditAddressFlow.EditAddress.toSuccess,
                pendingSuccessArgs(it.provideString(requireContext()))
            )
        }

        // The drawer stays locked for as long as viewState.submitting is true. Each submitting
        // state also hides the keyboard.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(
                viewState.submitting
            )

            if (viewState.submitting) {
                ViewUtil.hideKeyboard(requireView())
            }
        }

        // Only wait on high-risk authorization when the current state demands it
        viewModel.viewState
            .switchMap { viewState ->
                if (viewState.highRiskRequired()) {
                    // Each new view state rebuilds the source. If high-risk is required, the
                    // observer follows the shared authorization state.
                    highRiskAuthorizationViewModel.highRiskAuthorizationState
                } else {
                    // If high-risk is not required, the source is a fresh LiveData holding
                    // AUTHORIZED. That value falls into the empty else branch, so nothing happens.
                    NonNullMutableLiveData(HighRiskAuthorizationState.AUTHORIZED)
                }
            }
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    // The flow's graph id is passed as the argument to the authorization
                    // destination.
                    HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
                        SettingsDestinations.EditAddressFlow.EditAddress.toHighRiskAuthorization,
                        HighRiskDestinations.Authorization.Args(SettingsDestinations.EditAddressFlow.id)
                    )

                    // A rejected or cancelled authorization leaves the edit screen by popping it
                    // off the back stack.
                    HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                    else -> { }
                }
            }

        // This runs on every onViewCreated, including after the view is recreated.
        viewModel.initStateCodeList(resources.getStringArray(R.array.state_code_array).toList())
    }

    /**
     * The Boolean from the view model is returned unchanged, so the view model decides whether
     * back is handled.
     */
    override fun navigateBack(): Boolean = viewModel.onNavigateBack()

    override fun navigateUp(): Boolean = viewModel.onNavigateUp()

    /**
     * The toolbar, background and highlighted drawer item are reapplied each time the screen
     * resumes.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.edit),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }

    /**
     * Unlocking here means the drawer is not left locked if the screen pauses during a submit.
     */
    override fun onPause() {
        (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(false)
        ViewUtil.hideKeyboard(requireView())
        super.onPause()
    }

    /**
     * The message becomes the body of the success screen, under the pending-address-change title
     * and an OK button, and SuccessNavigation.Back is used as its navigation.
     */
    private fun pendingSuccessArgs(message: String): CommonDestinations.Success.Args =
        CommonDestinations.Success.Args(
            configuration = SuccessViewConfiguration(
                title = getString(R.string.pending_address_change),
                getString(R.string.ok),
                message
            ),
            SuccessNavigation.Back,
            SuccessViewStyling(
                getString(R.string.profile),
                R.drawable.graphic_generic_confirmation,
                R.attr.body_text_secondary_color,
                R.drawable.icon_timeout_24dp,
                R.attr.primary_content_background_color,
                R.attr.body_text_secondary_color
            )
        )

    /**
     * The library switchMap is imported under an alias, so this private extension can delegate to
     * it instead of calling itself.
     */
    private fun <T, R> LiveData<T>.switchMap(block: (T) -> LiveData<R>): LiveData<R> = lifecycleSwitchMap { block(it) }
}
