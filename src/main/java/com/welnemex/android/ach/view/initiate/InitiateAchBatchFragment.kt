/*
 * Hosts the Compose screen for starting an ACH batch and connects it to activity-level UI and a
 * shared authorization flow. The navigation arguments supply the recipient count and batch to the
 * view model factory. The high-risk authorization view model is linked to the screen view model
 * both ways: the screen view model's reset signal clears authorization, and each authorization
 * state is passed back to it. Toolbar and drawer state are set again on every resume. Back and up
 * presses are handed to the view model.
 */
package com.welnemex.android.ach.view.initiate

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.welnemex.android.ach.R
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModelFactory
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel

class InitiateAchBatchFragment(viewModelFactory: InitiateAchBatchViewModelFactory) :
    Fragment(),
    NavigationOverride {
    /**
     * Resolved on first access, so it must not be read before arguments are attached; a missing
     * Bundle makes requireArguments throw, and a missing key or wrong type makes the !! throw.
     */
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? AchDestinations.Ach.InitiateAchBatchFlow.Args)!!
    }

    private val viewModel by viewModels<InitiateAchBatchViewModel> {
        // The factory runs only when no InitiateAchBatchViewModel exists yet in this fragment's
        // store, so a configuration change reuses the existing instance and its args.
        viewModelFactory.create(args.totalRecipients, args.batch)
    }

    /**
     * Scoped to the flow's navigation graph, so every destination inside InitiateAchBatchFlow
     * shares one instance while that graph stays on the back stack.
     */
    private val highRiskAuthorizationViewModel by
        navGraphViewModels<HighRiskAuthorizationViewModel>(AchDestinations.Ach.InitiateAchBatchFlow.id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        composeContent {
            InitiateAchBatchScreen(viewModel)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
        // Observers are bound to viewLifecycleOwner so they are dropped when the view is destroyed
        // and not stacked again when it is recreated.
        viewModel.resetHighRiskAuth.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState
            .observe(viewLifecycleOwner, viewModel::onHighRiskAuthorizationStateChanged)
    }

    override fun onResume() {
        // Runs on every resume so the toolbar title, up arrow and drawer highlight are restored
        // after returning from another screen; the casts throw if the host activity lacks either
        // callback interface.
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.initiate_batch),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.AchPayments)
    }

    /**
     * Back and up presses are not handled here; the view model decides what each one does.
     */
    override fun navigateBack() = viewModel.onNavigateBack()

    override fun navigateUp() = viewModel.onNavigateUp()
}
