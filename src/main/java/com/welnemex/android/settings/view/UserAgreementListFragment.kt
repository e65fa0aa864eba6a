/*
 * Shows the user agreement list as a Compose screen inside a Fragment, with a view model built
 * from the factory passed to the constructor. onCreateView draws the screen inside the app theme,
 * and onViewCreated starts observing the view model's navigation events. onResume then sets up the
 * host activity's toolbar, background and drawer highlight. The host activity must implement
 * ToolbarCallbacks, BackgroundImageCallbacks and NavigationDrawerCallbacks, or the casts in
 * onResume throw ClassCastException.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel

class UserAgreementListFragment(
    factory: UserAgreementListViewModel.Factory,
) : Fragment() {
    /**
     * Created lazily through the given factory on first access and scoped to this fragment, so the
     * screen and the navigation observer share one instance.
     */
    private val viewModel: UserAgreementListViewModel by viewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeContent {
        WelnemexMobileTheme {
            UserAgreementListScreen(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the Compose view exists and passes this fragment to observeWith.
        viewModel.navigation.observeWith(this)
    }

    /**
     * Runs on every resume, so coming back from another screen restores the user agreements title,
     * up arrow, secondary-page background and Settings drawer highlight.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = R.string.user_agreements.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }
}
