/*
 * Hosts a historical batch's details screen the same way the active one does. Parcelable args seed
 * the view model, and its navigation is observed. A removal request pops the back stack only
 * outside the dual pane, and each resume shows the batch name through the shared showBatchTitle.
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
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModel
import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModelFactory
import com.welnemex.android.ach.view.AchDualPaneFragment
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.compose.composeContent

/**
 * One processed batch; alone on phones, or the details pane of [AchDualPaneFragment] on tablets.
 */
class HistoricalAchBatchDetailsFragment(
    viewModelFactory: HistoricalAchBatchDetailsViewModelFactory,
) : Fragment() {

    private val args: AchDestinations.Ach.HistoricalAchBatchDetails.Args by parcelableArgs()

    /**
     * args.batch is read only when the view model is first made, which happens after the arguments
     * bundle has been set.
     */
    private val viewModel by viewModels<HistoricalAchBatchDetailsViewModel> { viewModelFactory.create(args.batch) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent { HistoricalAchBatchDetailsScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
        // In the dual pane the parent swaps in the no-permission pane itself.
        viewModel.removeDetails.observe(viewLifecycleOwner) {
            if (parentFragment !is AchDualPaneFragment) findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Does nothing in the dual pane, where the list keeps its title.
        showBatchTitle(args.batch.batchName)
    }
}
