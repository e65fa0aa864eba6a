/*
 * Shows a user agreement through a Compose UserAgreementScreen. The screen is driven by a view
 * model built for the agreement type in the navigation arguments. On each resume, the fragment
 * sets the toolbar title for that type, shows the secondary-page background and highlights the
 * Settings drawer item.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.UserAgreementViewModel
import kotlinx.coroutines.Job

internal class UserAgreementFragment(
    val factory: UserAgreementViewModel.Factory
) : Fragment() {

    /**
     * The type in these arguments picks both the view model and the toolbar title.
     */
    val args: SettingsDestinations.UserAgreement.Args by parcelableArgs()
    internal val viewModel: UserAgreementViewModel by viewModels {
        // Runs only when the view model is first created, so the type stays fixed for that view
        // model's lifetime, even if the fragment is recreated.
        factory.create(args.type)
    }

    var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            WelnemexMobileTheme {
                UserAgreementScreen(
                    viewModel = viewModel
                )
            }
        }

    override fun onResume() {
        super.onResume()

        // The casts here and below are unchecked, so the host activity must implement
        // ToolbarCallbacks, BackgroundImageCallbacks and NavigationDrawerCallbacks, or the cast
        // throws.
        with(requireActivity() as ToolbarCallbacks) {
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = when (val type = args.type) {
                        UserAgreementType.Eula -> {
                            StringProvider.stringProviderForResource(R.string.eula)
                        }

                        is UserAgreementType.DocumentDisclosure -> {
                            StringProvider.stringProviderForResource(
                                R.string.arg_agreement,
                                type.title
                            )
                        }

                        else -> {
                            StringProvider.stringProviderForResource(R.string.user_agreement)
                        }
                    },
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        with(requireActivity() as BackgroundImageCallbacks) {
            showBackgroundImageAsSecondaryPage()
        }
        with(requireActivity() as NavigationDrawerCallbacks) {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        }
    }
}
