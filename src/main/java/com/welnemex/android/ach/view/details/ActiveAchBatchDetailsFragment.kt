/*
 * Hosts an active batch's details screen in a fragment, either on its own or inside
 * AchDualPaneFragment. The batch comes from parcelable args and seeds the view model, which drives
 * navigation and can ask for the details to be removed; the fragment reacts to that differently
 * depending on its host. showBatchTitle, shared with the historical details, sets the toolbar
 * title only when the fragment stands alone.
 */
package com.welnemex.android.ach.view.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModel
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory
import com.welnemex.android.ach.view.AchDualPaneFragment
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration

/**
 * One active batch; alone on phones, or the details pane of [AchDualPaneFragment] on tablets.
 */
class ActiveAchBatchDetailsFragment(
    viewModelFactory: ActiveAchBatchDetailsViewModelFactory,
) : Fragment() {

    private val args: AchDestinations.Ach.ActiveAchBatchDetails.Args by parcelableArgs()

    /**
     * args is read only when the view model is first created, so the arguments bundle must be set
     * before that.
     */
    private val viewModel by viewModels<ActiveAchBatchDetailsViewModel> { viewModelFactory.create(args.batch) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent { ActiveAchBatchDetailsScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
        // In the dual pane the parent swaps in the no-permission pane itself.
        viewModel.removeDetails.observe(viewLifecycleOwner) {
            // When the fragment stands alone, a removal request pops this screen off the
            // navigation back stack.
            if (parentFragment !is AchDualPaneFragment) findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is applied again each time the fragment comes back to
        // the front.
        showBatchTitle(args.batch.batchName)
    }
}

/** Alone, a batch's details are titled by its [name]; in the dual pane the list's title stays. */
internal fun Fragment.showBatchTitle(name: String) {
    // Beyond this point the activity must implement ToolbarCallbacks, or the cast throws.
    if (parentFragment is AchDualPaneFragment) return
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
        ToolbarConfiguration.Standard(name.asStringProvider(), navigationIcon = NavigationIcon.UpArrow)
    )
}
