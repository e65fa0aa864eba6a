/*
 * Hosts the Compose account settings screen for the account id taken from the navigation args and
 * links its view model to Android UI. The injected factory builds the view model from that id. The
 * view model's success signal shows a toast, and this fragment observes its navigation events.
 * Each resume resets the toolbar, background and drawer highlight and then calls updateForResume,
 * and each pause hides the soft keyboard.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModel
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.composeContent

class AccountSettingsFragment(viewModelFactory: AccountSettingsViewModelFactory) : Fragment() {
    val args: AccountDestinations.AccountSettings.Args by parcelableArgs()

    /**
     * This reads args, so it must not be accessed before the arguments are set; the id is used
     * only when the view model is first created.
     */
    val viewModel: AccountSettingsViewModel by viewModels { viewModelFactory.create(AccountId(args.accountId)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            AccountSettingsScreen(viewModel, true)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showSuccessToast.observe(viewLifecycleOwner) {
            // The quantity is fixed at 1, so the singular form of the plural resource is always
            // shown.
            Toast.makeText(
                requireContext(),
                resources.getQuantityString(com.welnemex.android.account.R.plurals.account_updated_successfully, 1),
                Toast.LENGTH_SHORT
            ).show()
        }
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    StringProvider.stringProviderForResource(com.welnemex.android.account.R.string.account_settings),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (activity as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
        // This runs on every resume, including returns from screens opened on top of this one.
        viewModel.updateForResume()
    }

    override fun onPause() {
        super.onPause()
        // The safe call skips hiding the keyboard when no view exists.
        view?.let { ViewUtil.hideKeyboard(it) }
    }
}
