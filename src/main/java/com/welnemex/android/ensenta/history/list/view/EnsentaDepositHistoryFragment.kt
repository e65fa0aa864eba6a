/*
 * Shows the deposit history list and switches between its loading, failed, empty and filled views
 * as the shared view model's state changes. Button taps and row taps only call the view model, and
 * navigation is left to the view model's router, which this screen observes. The view model is
 * scoped to the history flow's navigation graph, so it outlives this screen while that graph is on
 * the back stack.
 */
package com.welnemex.android.ensenta.history.list.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListController
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListViewState
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

/**
 * The history's first screen: the user's deposits, a button to make one, and a retry when the
 * history could not be loaded. A tap on a deposit opens its details through the shared view model.
 */
class EnsentaDepositHistoryFragment(
    viewModelFactory: DepositHistoryViewModelFactory,
) : Fragment(R.layout.fragment_ensenta_deposit_history) {

    /** Shared with the details screens of the history flow graph, which show the opened deposit. */
    private val viewModel: DepositHistoryViewModel by navGraphViewModels(EnsentaDestinations.EnsentaHistoryFlow.id) {
        // The factory is used only when the graph has no view model yet; later screens in the
        // graph get the same instance.
        viewModelFactory
    }

    /**
     * The lambda reads viewModel at tap time rather than at construction, before the navigation
     * graph can be reached.
     */
    private val controller = DepositHistoryListController(onClickDeposit = { viewModel.onClickDeposit(it) })

    /**
     * Sets the toolbar on every resume, so it is restored when the user returns from another
     * screen. The hard cast requires the activity to implement ToolbarCallbacks, while the drawer
     * highlight is skipped if the activity lacks NavigationDrawerCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.Drawer,
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.deposit_history_list)
        val progress = view.findViewById<View>(R.id.progress_bar)
        val empty = view.findViewById<TextView>(R.id.deposit_history_empty)
        val failed = view.findViewById<View>(R.id.deposit_history_failed)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = controller.adapter
        view.findViewById<View>(R.id.make_a_deposit).setOnClickListener { viewModel.onClickMakeADepositButton() }
        view.findViewById<View>(R.id.try_again).setOnClickListener { viewModel.onClickTryAgain() }

        // Bound to viewLifecycleOwner, so updates stop with the view. Exactly one view shows:
        // Loading shows the progress bar, Failed the retry, an empty HistoryList the empty text,
        // and a non-empty one the list. Any state other than HistoryList hands the controller an
        // empty list, which clears old rows.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val listState = viewState.listViewState
            val deposits = (listState as? DepositHistoryListViewState.HistoryList)?.deposits
            progress.isVisible = listState is DepositHistoryListViewState.Loading
            failed.isVisible = listState is DepositHistoryListViewState.Failed
            empty.isVisible = deposits?.isEmpty() == true
            list.isVisible = !deposits.isNullOrEmpty()
            controller.deposits = deposits.orEmpty()
        }
        viewModel.router.observeWith(this)
    }
}
