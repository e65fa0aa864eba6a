/*
 * Shows paged transaction search results in a RecyclerView, with a footer row and whole-screen
 * loading, empty and error views, all driven by TransactionSearchViewModel. Paged data flows from
 * the view model into PagedSearchTransactionListAdapter, and the adapter's load states flow back
 * to the view model. The view model's viewState observer then redraws visibility, the footer, the
 * filter preview and the "most recent" hint. When the parent is TransactionSearchDualPaneFragment,
 * taps and auto-selection go to the parent's view model; otherwise a tap navigates to the details
 * destination. Toolbar search text is wired to the view model on every resume.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentTransactionSearchBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.list.TransactionSearchListFooterAdapter
import com.welnemex.android.transaction.presentation.search.NoSearchResultsInfo
import com.welnemex.android.transaction.presentation.search.PagedSearchTransactionListAdapter
import com.welnemex.android.transaction.presentation.search.TransactionSearchSyncState
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModel
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory
import com.welnemex.android.transaction.presentation.search.shortenedFilterPreviewText
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.NumberUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The constructor takes a factory argument, so the fragment must be built by a FragmentFactory
 * that can supply it rather than by a no-argument constructor.
 */
class TransactionSearchListFragment(
    factory: TransactionSearchViewModelFactory,
) : Fragment(R.layout.fragment_transaction_search), ViewStateConfirmationDialogFragment.Callbacks {
    internal val args: TransactionDestinations.TransactionSearchList.Args by parcelableArgs()

    private val views by viewBindings { FragmentTransactionSearchBinding.bind(it) }

    /**
     * Built lazily on first access from the navigation args, so the args must already be attached
     * by then; a missing account id is passed as null rather than wrapped in AccountId.
     */
    internal val viewModel: TransactionSearchViewModel by viewModels {
        factory.create(args.query, args.accountId?.let { AccountId(it) })
    }

    /**
     * Null unless the direct parent is the dual-pane fragment; this null check decides single-pane
     * versus dual-pane behaviour in auto-selection and navigation.
     */
    private val masterDetailsViewModel: TransactionSearchDualPaneViewModel? by lazy {
        (parentFragment as? TransactionSearchDualPaneFragment)?.viewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val searchAdapter =
            PagedSearchTransactionListAdapter(context, ::navigateToTransaction)
        // Both the "search more" and "retry" footer actions trigger the same load-more call.
        val footerAdapter =
            TransactionSearchListFooterAdapter(
                searchMore = viewModel::onLoadMoreTransactions,
                retry = viewModel::onLoadMoreTransactions,
            )
        val layoutManager = LinearLayoutManager(requireContext())
        // Hides or shows the filter options bar as the list scrolls; it must be told to showHeader
        // whenever the list is hidden, or the bar could stay hidden with nothing left to scroll.
        val scrollListener =
            HeaderAnimationScrollListener(
                views.searchList,
                views.filterOptionsBar,
                layoutManager,
                SCROLL_DURATION,
            )
        views.searchList.apply {
            this.layoutManager = layoutManager
            // ConcatAdapter places the footer row after all paged items.
            adapter = ConcatAdapter(searchAdapter, footerAdapter)
            addOnScrollListener(scrollListener)
        }
        views.searchFurtherBack.setOnSingleClickListener { viewModel.onLoadMoreTransactions() }
        views.retry.setOnSingleClickListener { viewModel.onLoadMoreTransactions() }
        views.filterOptionsBar.setOnSingleClickListener {
            // The bottom sheet comes from the child FragmentManager's FragmentFactory rather than
            // a direct constructor call, so whatever factory is installed there builds it.
            val fragment = childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                TransactionSearchFilterOptionsBottomSheetDialogFragment::class.java.name,
            ) as TransactionSearchFilterOptionsBottomSheetDialogFragment
            fragment.show(childFragmentManager, null)
        }
        views.swipeRefresh.setOnRefreshListener {
            viewModel.onPullToRefresh()
        }

        // collectLatest cancels a pending submitData when newer PagingData arrives, and the
        // view-lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.transactions.collectLatest { searchAdapter.submitData(it) }
        }

        // Every paging load-state change is reported to the view model; the rendering below reacts
        // only to viewState, never to load states directly.
        searchAdapter.addLoadStateListener(viewModel::onLoadStateChanged)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            views.swipeRefresh.isRefreshing =
                viewState.syncState == TransactionSearchSyncState.SYNCING
            renderConfirmationDialog(viewState.errorDialog, ERROR_DIALOG)
            // Runs before itemCount is read, so auto-selection sees the same snapshot used for
            // this render.
            autoSelectFirstTransactionIfNecessary(searchAdapter, viewState.isLoadingFromDatabase)
            val anyItems = searchAdapter.itemCount != 0
            // Animates only when list visibility is about to flip, for example from the empty view
            // to results, not on every state update.
            if (anyItems != (views.searchList.visibility == View.VISIBLE)) {
                TransitionManager.beginDelayedTransition(views.root as ViewGroup)
            }
            views.searchFurtherBack.visibility =
                if (viewState.hasMoreTransactionsToSync) View.VISIBLE else View.GONE
            // With results present, footer states take priority in this order: failure, then
            // loading, then "search more", then nothing. For example, failure and syncing both
            // true gives the error footer.
            if (anyItems) {
                views.searchList.visibility = View.VISIBLE
                views.loading.visibility = View.GONE
                views.empty.visibility = View.GONE
                views.error.visibility = View.GONE
                if (viewState.showFailureToSyncMoreTransactions) {
                    footerAdapter.showError = true
                    footerAdapter.showLoading = false
                    footerAdapter.showSearchMore = false
                } else if (viewState.showSyncingMoreTransactions || viewState.isLoadingFromDatabase) {
                    footerAdapter.showError = false
                    footerAdapter.showLoading = true
                    footerAdapter.showSearchMore = false
                } else {
                    if (viewState.hasMoreTransactionsToSync) {
                        footerAdapter.showError = false
                        footerAdapter.showLoading = false
                        footerAdapter.showSearchMore = true
                    } else {
                        footerAdapter.showError = false
                        footerAdapter.showLoading = false
                        footerAdapter.showSearchMore = false
                    }
                }
            } else {
                // With no results, loading outranks failure, which is the reverse of the footer's
                // order.
                if (viewState.showSyncingMoreTransactions || viewState.isLoadingFromDatabase) {
                    views.searchList.visibility = View.GONE
                    views.loading.visibility = View.VISIBLE
                    views.empty.visibility = View.GONE
                    views.error.visibility = View.GONE
                    scrollListener.showHeader()
                } else if (viewState.showFailureToSyncMoreTransactions) {
                    views.searchList.visibility = View.GONE
                    views.loading.visibility = View.GONE
                    views.empty.visibility = View.GONE
                    views.error.visibility = View.VISIBLE
                    scrollListener.showHeader()
                } else if (!anyItems) {
                    views.searchList.visibility = View.GONE
                    views.loading.visibility = View.GONE
                    views.empty.visibility = View.VISIBLE
                    views.error.visibility = View.GONE
                    scrollListener.showHeader()
                }
            }
            views.filterPreview.text =
                viewState.filterOptions.shortenedFilterPreviewText(
                    context = requireContext(),
                )
            // The hint text depends on the kind of noSearchResultsInfo: a Count gives the total
            // number of searched transactions, formatted with commas, and a Date gives the oldest
            // searched date; null gives no text.
            val searchingMostRecentText =
                when (val info = viewState.noSearchResultsInfo) {
                    null -> null
                    is NoSearchResultsInfo.Count ->
                        getString(
                            R.string.searching_most_recent_x_transactions,
                            NumberUtil.convertIntToStringWithCommas(info.totalTransactionCount),
                        )
                    is NoSearchResultsInfo.Date ->
                        getString(
                            R.string.showing_results_since_date,
                            DateFormatUtil.getSingleDateFormat(info.oldestTransactionDate),
                        )
                }
            // Shown only while more transactions remain to sync and a hint text exists.
            views.searchingMostRecent.visibility =
                if (viewState.hasMoreTransactionsToSync.not() ||
                    searchingMostRecentText == null
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            views.searchingMostRecent.text = searchingMostRecentText
        }

        // Highlights the parent's current selection; the pair is built as account id to
        // transaction id, so second is the transaction id.
        masterDetailsViewModel?.selectedTransaction?.observe(
            viewLifecycleOwner,
        ) { selectedTransactionIdPair ->
            searchAdapter.selectedTransaction = selectedTransactionIdPair?.second
        }
    }

    /**
     * Selects the first loaded result only in dual-pane mode, only once loading from the database
     * has finished, and only while nothing is selected. With no loaded items, null is passed to
     * showTransactionDetails.
     */
    private fun autoSelectFirstTransactionIfNecessary(
        adapter: PagedSearchTransactionListAdapter,
        isLoadingFromDatabase: Boolean,
    ) {
        // Don't navigate when single pane, or transaction has already been selected.
        if (isLoadingFromDatabase.not() &&
            masterDetailsViewModel != null &&
            masterDetailsViewModel?.selectedTransaction?.value == null
        ) {
            // snapshot() holds only the pages loaded so far, so index 0 is the first visible
            // result.
            val firstItemIdPair =
                adapter.snapshot()
                    .items
                    .getOrNull(0)
                    ?.let { it.displayTransaction.account.id to it.displayTransaction.transaction.id }
            masterDetailsViewModel?.showTransactionDetails(firstItemIdPair)
        }
    }

    /**
     * Called from row taps; in dual pane it updates the parent's selection, and otherwise it
     * navigates with neverShowViewAll set to true.
     */
    internal fun navigateToTransaction(
        transactionId: TransactionId,
        accountId: AccountId,
    ) {
        masterDetailsViewModel?.let {
            it.showTransactionDetails(accountId to transactionId)
        } ?: findNavController().safeNavigate(
            TransactionDestinations.TransactionSearchList.toTransactionDetails,
            TransactionDestinations.TransactionDetails.Args(
                accountId = accountId.id,
                transactionId = transactionId.id,
                neverShowViewAll = true,
            ),
        )
    }

    /**
     * The dialog tag is ignored, so any dialog shown from this fragment reaches the same view
     * model handlers.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        viewModel.onDialogButtonClicked(type)
    }

    /**
     * The toolbar is reconfigured on every resume with the query currently held in the view
     * model's filter options, so it matches state after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).apply {
            toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Search(
                    StringProvider.stringProviderForResource(R.string.search),
                    NavigationIcon.UpArrow,
                    viewModel.viewState.value.filterOptions.query,
                ),
            )
            // Existing observers are removed first, so repeated resumes with the same view do not
            // stack duplicate query observers.
            toolbarViewModel.searchText.removeObservers(viewLifecycleOwner)
            toolbarViewModel.searchText.observe(viewLifecycleOwner) {
                viewModel.onQueryTextChanged(it)
            }
        }
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard opened by the toolbar search field when leaving the screen.
        ViewUtil.hideKeyboard(views.root)
    }

    companion object {
        /**
         * Passed to HeaderAnimationScrollListener as its animation duration.
         */
        private const val SCROLL_DURATION = 500
        /**
         * Tag used to find the error dialog when rendering it.
         */
        private const val ERROR_DIALOG = "Error Dialog"
    }
}
