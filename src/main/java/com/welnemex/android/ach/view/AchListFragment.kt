/*
 * Shows ACH batches in two tabbed, paged lists, Active and History, and keeps the screen in step
 * with the view model. onViewCreated adds the tabs and creates both paging adapters. It then wires
 * the click and retry listeners, observes viewState and starts collecting each paged flow into its
 * adapter. Every viewState emission syncs the selected tab, the create-batch card, and per-batch
 * selection. Each emission then shows exactly one of six panels for the selected tab. When the
 * parent is an AchDualPaneFragment, selections are also pushed to its shared view model and the
 * first row is auto-selected if none is.
 */
package com.welnemex.android.ach.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.ach.R
import com.welnemex.android.ach.databinding.FragmentAchListBinding
import com.welnemex.android.ach.presentation.AchDualPaneViewModel
import com.welnemex.android.ach.presentation.AchListState
import com.welnemex.android.ach.presentation.AchListTab
import com.welnemex.android.ach.presentation.AchListViewModel
import com.welnemex.android.ach.presentation.AchListViewModelFactory
import com.welnemex.android.ach.presentation.AchLoadStateAdapter
import com.welnemex.android.ach.presentation.active.ActiveAchBatchPagingAdapter
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchPagingAdapter
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.addOnTabSelectedListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Because the constructor takes an argument, the platform can only recreate this fragment through
 * a FragmentFactory that supplies the view model factory.
 */
class AchListFragment(
    private val factory: AchListViewModelFactory
) : Fragment(R.layout.fragment_ach_list) {

    /**
     * Binding to the inflated fragment_ach_list layout, read by every show* helper below.
     */
    private val views: FragmentAchListBinding by viewBindings(FragmentAchListBinding::bind)

    /**
     * The lambda supplies the provider factory used when this fragment's view model is first
     * created, so factory.create() is not called on every access.
     */
    private val viewModel by viewModels<AchListViewModel> { factory.create() }

    /**
     * Null means single-pane mode; the result is cached on first access, which must come after the
     * fragment is attached so parentFragment is set. Whether this is null is also passed to the
     * batch-selected handlers and decides whether the first row is auto-selected.
     */
    private val dualPaneViewModel: AchDualPaneViewModel? by lazy {
        (parentFragment as? AchDualPaneFragment)?.viewModel
    }

    /**
     * Assigned only in the setup methods called from onViewCreated; the listeners and observer
     * below read them, so touching them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var historicalAchBatchPagingAdapter: HistoricalAchBatchPagingAdapter
    internal lateinit var activeAchBatchPagingAdapter: ActiveAchBatchPagingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of this list is the tab order: tab.position indexes into it and indexOf maps
        // the view state's tab back to a position, so both directions must use the same list.
        val tabList = listOf(
            AchListTab.Active,
            AchListTab.History
        )

        with(views.tabs) {
            tabList.forEach { achListTab ->
                val tab = newTab().apply {
                    setText(achListTab.title)
                }
                addTab(tab)
            }
            // unselected tabs use the toolbar title color with reduced alpha
            val alpha = UNSELECTED_TAB_ALPHA
            // setTabTextColors takes the unselected colour first, then the selected one; withAlpha
            // replaces the alpha, so with 178 the unselected text is about 178/255, roughly 70%
            // opaque.
            val tabTitleColor = ColorStateList.valueOf(
                context.getColorIntFromAttr(R.attr.toolbar_title_color)
            )
            setTabTextColors(tabTitleColor.withAlpha(alpha).defaultColor, tabTitleColor.defaultColor)
            // A user tap only reports the tab to the view model; the tab actually shown is decided
            // when the resulting viewState comes back to the observer.
            addOnTabSelectedListener { tab ->
                viewModel.onTabSelected(tabList[tab.position])
            }
        }

        // Must run before the retry listener and viewState observer below, which dereference both
        // adapters.
        setupActivePagingAdapter()
        setupHistoricalPagingAdapter()

        views.createBatchButton.setOnSingleClickListener {
            viewModel.onCreateNewBatchSelected()
        }

        // Retries only the adapter of the currently selected tab, since the shared error panel
        // belongs to that tab.
        views.errorRetryButton.setOnSingleClickListener {
            when (viewModel.viewState.value.selectedTab) {
                is AchListTab.Active -> activeAchBatchPagingAdapter.retry()

                is AchListTab.History -> historicalAchBatchPagingAdapter.retry()
            }
        }

        viewModel.navigation.observeWith(this)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->

            views.tabs.let { tabs ->
                val viewStateTabIndex = tabList.indexOf(viewState.selectedTab)
                // Skipping when the position already matches keeps a programmatic selectTab from
                // firing the tab listener and re-sending the same tab to the view model.
                if (tabs.selectedTabPosition != viewStateTabIndex) {
                    tabs.selectTab(tabs.getTabAt(viewStateTabIndex))
                }
            }

            // The create-batch card is shown or hidden on every emission, whichever tab is
            // selected.
            views.createBatchCard.isVisible = viewState.createNewBatchEnabled

            dualPaneViewModel?.let { dualPaneVM ->
                // update the shared VM with the current tab and selected batches
                dualPaneVM.onTabSelected(viewState.selectedTab)
                dualPaneVM.onActiveBatchSelected(viewState.selectedActiveBatch)
                dualPaneVM.onHistoricalBatchSelected(viewState.selectedHistoricalBatch)

                // update the paging adapters with the appropriate `selectedBatch`
                activeAchBatchPagingAdapter.selectedBatchId = viewState
                    .takeIf { it.viewBatchDetailsEnabled }
                    ?.selectedActiveBatch?.achBatchId
                historicalAchBatchPagingAdapter.selectedBatchId = viewState
                    .takeIf { it.viewHistoryDetailsEnabled }
                    ?.selectedHistoricalBatch?.id
            }

            // Both adapters get the flags on every emission, so the hidden tab's list is already
            // up to date when it is shown.
            activeAchBatchPagingAdapter.setViewBatchDetailsEnabled(viewState.viewBatchDetailsEnabled)
            historicalAchBatchPagingAdapter.setViewHistoryDetailsEnabled(viewState.viewHistoryDetailsEnabled)

            // update the ui for the appropriate view based on the viewState of each tab and the
            // paged data for the currently selected tab.
            when (viewState.selectedTab) {
                is AchListTab.Active -> handleActiveList(viewState)

                is AchListTab.History -> handleHistoryList(viewState)
            }
        }

        // submitData suspends for the life of a generation, and collectLatest cancels it when a
        // new PagingData arrives. Each flow gets its own coroutine because neither collection
        // completes. Both stop when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedActiveAchBatch.collectLatest {
                activeAchBatchPagingAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedHistoricalAchBatch.collectLatest {
                historicalAchBatchPagingAdapter.submitData(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the host toolbar and drawer reflect this screen after
        // returning from another one. The casts throw ClassCastException if the activity does not
        // implement ToolbarCallbacks and NavigationDrawerCallbacks.
        requireActivity().let { activity ->
            (activity as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.ach_payments),
                    elevation = R.dimen.toolbar_elevation_flat,
                    navigationIcon = NavigationIcon.Drawer
                )
            )
            (activity as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.AchPayments)
        }
    }

    /**
     * Clicks report the batch and whether we are in dual-pane mode. Load-state changes go to the
     * view model, which feeds them back as historicalTabLoadState for handleHistoryList.
     */
    private fun setupHistoricalPagingAdapter() {
        historicalAchBatchPagingAdapter = HistoricalAchBatchPagingAdapter(
            viewHistoryDetailsOnClickListener = { uiBatch ->
                viewModel.onHistoricalBatchSelected(uiBatch, dualPaneViewModel != null)
            }
        )

        historicalAchBatchPagingAdapter.addLoadStateListener { newLoadState ->
            viewModel.onHistoricalLoadStateChanged(newLoadState)
        }

        // Header and footer both retry the same adapter. The combined adapter, not the paging
        // adapter itself, is what the RecyclerView receives.
        val adapter = historicalAchBatchPagingAdapter.withLoadStateHeaderAndFooter(
            header = AchLoadStateAdapter(
                retry = {
                    historicalAchBatchPagingAdapter.retry()
                }
            ),
            footer = AchLoadStateAdapter(
                retry = {
                    historicalAchBatchPagingAdapter.retry()
                }
            )
        )

        with(views.historyList) {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Mirrors setupHistoricalPagingAdapter for the active list, feeding activeTabLoadState through
     * onActiveLoadStateChanged.
     */
    private fun setupActivePagingAdapter() {
        activeAchBatchPagingAdapter = ActiveAchBatchPagingAdapter(
            viewActiveBatchDetailsOnClickListener = { uiBatch ->
                viewModel.onActiveBatchSelected(uiBatch, dualPaneViewModel != null)
            }
        )

        activeAchBatchPagingAdapter.addLoadStateListener { newLoadState ->
            viewModel.onActiveLoadStateChanged(newLoadState)
        }

        val adapter = activeAchBatchPagingAdapter.withLoadStateHeaderAndFooter(
            header = AchLoadStateAdapter(
                retry = {
                    activeAchBatchPagingAdapter.retry()
                }
            ),
            footer = AchLoadStateAdapter(
                retry = {
                    activeAchBatchPagingAdapter.retry()
                }
            )
        )

        with(views.activeList) {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Branch order sets priority. A list that is not enabled shows the permissions panel even if
     * loading failed, and an initial error wins over loading. The empty check is paired with the
     * adapter so it can consider both the load state and the adapter's contents.
     */
    private fun handleHistoryList(viewState: AchListState) {
        when {
            viewState.viewHistoryListEnabled.not() -> {
                views.showEntitlementsDisabledState()
            }

            viewState.historicalTabLoadState.isInitialErrorState() -> {
                views.showInitialErrorState()
            }

            viewState.historicalTabLoadState.isInitialLoadingState() -> {
                views.showInitialLoadingState()
            }

            (viewState.historicalTabLoadState to historicalAchBatchPagingAdapter).isListEmpty() -> {
                views.showEmptyState()
            }

            else -> {
                views.showHistoricalList()
            }
        }
    }

    /**
     * Same priority as handleHistoryList, but driven by viewBatchListEnabled and
     * activeTabLoadState.
     */
    private fun handleActiveList(viewState: AchListState) {
        when {
            viewState.viewBatchListEnabled.not() -> {
                views.showEntitlementsDisabledState()
            }

            viewState.activeTabLoadState.isInitialErrorState() -> {
                views.showInitialErrorState()
            }

            viewState.activeTabLoadState.isInitialLoadingState() -> {
                views.showInitialLoadingState()
            }

            (viewState.activeTabLoadState to activeAchBatchPagingAdapter).isListEmpty() -> {
                views.showEmptyState()
            }

            else -> {
                views.showActiveList()
            }
        }
    }

    /**
     * Every show* helper sets all six views so exactly one panel is visible. A new panel view must
     * be added to each of them.
     */
    private fun FragmentAchListBinding.showInitialErrorState() {
        loading.isVisible = false
        empty.isVisible = false
        historyList.isVisible = false
        activeList.isVisible = false
        error.isVisible = true
        permissions.isVisible = false
    }

    private fun FragmentAchListBinding.showInitialLoadingState() {
        loading.isVisible = true
        empty.isVisible = false
        historyList.isVisible = false
        activeList.isVisible = false
        error.isVisible = false
        permissions.isVisible = false
    }

    private fun FragmentAchListBinding.showEmptyState() {
        empty.isVisible = true
        loading.isVisible = false
        historyList.isVisible = false
        activeList.isVisible = false
        error.isVisible = false
        permissions.isVisible = false
    }

    private fun FragmentAchListBinding.showActiveList() {
        // Auto-selection only happens in dual-pane mode, so the detail pane has a batch to show.
        // It is skipped when a batch is already selected, keeping the user's choice across
        // emissions.
        if (dualPaneViewModel != null) {
            // in dual-pane mode, select first item if not selected already
            if (activeAchBatchPagingAdapter.selectedBatchId == null) {
                activeAchBatchPagingAdapter.selectFirstItem()
            }
        }
        activeList.isVisible = true
        historyList.isVisible = false
        empty.isVisible = false
        loading.isVisible = false
        error.isVisible = false
        permissions.isVisible = false
    }

    private fun FragmentAchListBinding.showHistoricalList() {
        // Same dual-pane auto-selection as showActiveList, applied to the history adapter.
        if (dualPaneViewModel != null) {
            // in dual-pane mode, select first item if not selected already
            if (historicalAchBatchPagingAdapter.selectedBatchId == null) {
                historicalAchBatchPagingAdapter.selectFirstItem()
            }
        }

        historyList.isVisible = true
        activeList.isVisible = false
        empty.isVisible = false
        loading.isVisible = false
        error.isVisible = false
        permissions.isVisible = false
    }

    private fun FragmentAchListBinding.showEntitlementsDisabledState() {
        permissions.isVisible = true
        historyList.isVisible = false
        activeList.isVisible = false
        empty.isVisible = false
        loading.isVisible = false
        error.isVisible = false
    }

    companion object {
        /**
         * Alpha on the 0 to 255 scale used by ColorStateList.withAlpha for unselected tab titles.
         */
        private const val UNSELECTED_TAB_ALPHA = 178
    }
}
