/*
 * Runs the tablet layout: a list pane filled once with AchListFragment, and a details pane swapped
 * out whenever the view model's state picks a different batch or placeholder. showDetails reduces
 * each state to either a batch object or a placeholder fragment class. It compares that with
 * shownDetails and replaces the details fragment only when it changed. All child fragments are
 * built through the child fragment manager's fragment factory, since the details fragments take
 * constructor arguments.
 */
package com.welnemex.android.ach.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.presentation.AchDualPaneViewModel
import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory
import com.welnemex.android.ach.presentation.AchListTab
import com.welnemex.android.ach.presentation.AchDualPaneViewState
import com.welnemex.android.ach.view.details.ActiveAchBatchDetailsFragment
import com.welnemex.android.ach.view.details.HistoricalAchBatchDetailsFragment
import com.welnemex.android.common.navigation.toBundle

/**
 * Tablets: the batch list beside the details of the batch selected in the current tab, or an empty
 * or no-permission pane. The child fragments come from the activity's fragment factory.
 */
class AchDualPaneFragment(
    factory: AchDualPaneViewModelFactory,
) : Fragment(R.layout.fragment_ach_dual_pane) {

    val viewModel: AchDualPaneViewModel by viewModels { factory.create() }

    /** What the details pane shows now: the batch, or the class of the placeholder pane. */
    private var shownDetails: Any? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is added only when none is present, so a list restored after recreation is kept
        // rather than replaced.
        if (childFragmentManager.findFragmentById(R.id.ach_list_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.ach_list_container, instantiate(AchListFragment::class.java))
                .commit()
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::showDetails)
    }

    private fun showDetails(viewState: AchDualPaneViewState) {
        // Permission is checked first. Without it the no-permission pane shows even when a batch
        // is selected; with it but no selection, the empty pane shows.
        val details: Any = when (viewState.selectedTab) {
            AchListTab.Active -> when {
                !viewState.viewBatchDetailsEnabled -> NoPermissionAchBatchDetailsFragment::class.java
                else -> viewState.selectedActiveBatch ?: EmptyAchBatchDetailsFragment::class.java
            }
            AchListTab.History -> when {
                !viewState.viewHistoryDetailsEnabled -> NoPermissionAchBatchDetailsFragment::class.java
                else -> viewState.selectedHistoricalBatch ?: EmptyAchBatchDetailsFragment::class.java
            }
        }
        // An equal batch or the same placeholder class leaves the current fragment in place, so
        // repeated emissions don't rebuild it.
        if (details == shownDetails) return
        shownDetails = details
        // A batch reaches its details fragment as bundled args; anything else is a placeholder
        // class built without arguments.
        val fragment = when (details) {
            is ActiveAchBatch -> instantiate(ActiveAchBatchDetailsFragment::class.java).apply {
                arguments = AchDestinations.Ach.ActiveAchBatchDetails.Args(details).toBundle()
            }
            is HistoricalAchBatch -> instantiate(HistoricalAchBatchDetailsFragment::class.java).apply {
                arguments = AchDestinations.Ach.HistoricalAchBatchDetails.Args(details).toBundle()
            }
            else -> instantiate(details as Class<*>)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.ach_details_container, fragment)
            .commit()
    }

    /**
     * The fragment is built by class name through the fragment factory, which can supply the
     * constructor arguments the details fragments need.
     */
    private fun instantiate(fragmentClass: Class<*>): Fragment =
        childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, fragmentClass.name)
}
