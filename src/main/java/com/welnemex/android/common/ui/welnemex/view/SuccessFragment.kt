/*
 * Shows a success screen described by navigation arguments and navigates when the primary or
 * secondary button is pressed. The arguments come from a parcelable under a fixed key. View setup
 * fills and styles the SuccessView and registers this fragment for its button callbacks. onResume
 * sets the toolbar title and up arrow and shows the secondary-page background image, so the
 * hosting activity must implement ToolbarCallbacks and BackgroundImageCallbacks.
 */
package com.welnemex.android.common.ui.welnemex.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.navigation.safeNavigate

class SuccessFragment: Fragment(R.layout.fragment_success),
    SuccessView.Callbacks {

    /**
     * If the key is missing or holds another type, the safe cast yields null and !! throws a
     * NullPointerException. requireArguments throws if the fragment has no arguments at all.
     */
    private val args: CommonDestinations.Success.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? CommonDestinations.Success.Args)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val successView = view.findViewById<SuccessView>(R.id.success_view)
        successView.setCallbacks(this)
        successView.populate(args.configuration)
        successView.setStyling(args.styling)
    }

    /**
     * Runs on every resume, so the toolbar and background are restored after returning from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForString(args.styling.screenTitle),
                navigationIcon = NavigationIcon.UpArrow
            )
        )

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Without a secondary navigation, the click does nothing.
     */
    override fun onSecondaryButtonClicked() {
        args.secondaryNavigation?.let { nav -> performNavigation(nav) }
    }

    override fun onPrimaryButtonClicked() {
        performNavigation(args.primaryNavigation)
    }

    /**
     * A Destination navigates through safeNavigate with its action id and bundle, while Back pops
     * the navigation back stack.
     */
    private fun performNavigation(navigation: SuccessNavigation) {
        when(navigation) {
            is SuccessNavigation.Destination -> findNavController().safeNavigate(navigation.actionId, navigation.bundle)
            SuccessNavigation.Back -> findNavController().popBackStack()
        }
    }
}
