/*
 * Shows the settings screen for one account as Compose content, backed by a view model built for
 * the account id in the fragment arguments. Each view state sets the host activity's toolbar
 * subtitle to the account name, a success event shows a toast, and navigation events are handed to
 * observeWith. When the parent fragment is the dual-pane settings fragment, the toolbar and drawer
 * are left unchanged.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.account.presentation.settings.AccountSettingsViewState
import com.welnemex.android.account.view.AccountSettingsScreen
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.settings.navigation.SettingsDestinations

class SettingsAccountSettingsFragment(
    private val viewModelFactory: AccountSettingsViewModelFactory
) : Fragment() {

    /**
     * Read lazily from the arguments bundle under a fixed key. requireArguments throws if no
     * arguments were set, and the !! throws if the stored parcel is missing or is not these Args,
     * so the fragment must be created with them.
     */
    val args: SettingsDestinations.SettingsAccountSettings.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? SettingsDestinations.SettingsAccountSettings.Args)!!
    }
    /**
     * viewModels creates the view model once for this fragment, so args is first read when the
     * view model is first used, and the factory receives the raw account id wrapped in AccountId.
     */
    val viewModel: AccountSettingsViewModel by viewModels { viewModelFactory.create(AccountId(args.accountId)) }

    // Only present when this fragment is hosted inside the dual-pane settings screen.
    private val dualPaneViewModel by lazy {
        (parentFragment as? InstitutionAccountSettingsDualPaneFragment)?.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeContent {
        // The second argument is true only when there is no dual-pane parent.
        AccountSettingsScreen(viewModel, dualPaneViewModel == null, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed and are added
        // again if the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.showSuccessToast.observe(viewLifecycleOwner) {
            // A quantity of 1 picks the singular form of the plural resource.
            Toast.makeText(
                requireContext(),
                resources.getQuantityString(com.welnemex.android.account.R.plurals.account_updated_successfully, 1),
                Toast.LENGTH_SHORT
            ).show()
        }
        viewModel.navigation.observeWith(this)
    }

    private fun render(viewState: AccountSettingsViewState) {
        showAccountNameInToolbar(viewState.accountSettings?.accountName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the view is created.
        viewModel.updateForResume()
    }

    /**
     * Casts the activity to both callback interfaces, so a host that lacks either one throws
     * ClassCastException. A null name leaves the subtitle null.
     */
    private fun showAccountNameInToolbar(accountName: String?) {
        if (dualPaneViewModel != null) {
            return
        }
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(com.welnemex.android.settings.R.string.account_settings),
                subtitle = accountName?.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }
}
