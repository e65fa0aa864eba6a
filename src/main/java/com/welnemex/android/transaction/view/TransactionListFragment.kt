/*
 * Shows one account's transactions as a paged list under a balance header card, with full-screen
 * loading, empty and error panels. The account id comes from the navigation arguments and is
 * passed to the view model factory. The view model's view state drives the header, an error
 * dialog, the pull-to-refresh spinner and whether search is offered, while its paged flow is
 * submitted to the list adapter. A load-state listener on that adapter picks which panel is
 * visible and what the footer row shows. Inside a TransactionDualPaneFragment, selection goes
 * through the parent's view model, which also gets the first transaction auto-selected; otherwise
 * a tap navigates to a details screen.
 */
package com.welnemex.android.transaction.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.TransactionListBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.list.PagedTransactionListAdapter
import com.welnemex.android.transaction.presentation.list.TransactionListHeaderViewState
import com.welnemex.android.transaction.presentation.list.TransactionListLoadStateFooterAdapter
import com.welnemex.android.transaction.presentation.list.TransactionListSyncState
import com.welnemex.android.transaction.presentation.list.TransactionListViewModel
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TransactionListFragment(private val factory: TransactionListViewModelFactory) :
    Fragment(R.layout.transaction_list),
    ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * Set in loadStateListener on every load-state change; it renders the trailing append state
     * (spinner or retry) below the transactions.
     */
    private lateinit var footerAdapter: TransactionListLoadStateFooterAdapter
    /**
     * Assigned in onViewCreated; any access before that, including from the retry click or the
     * load-state listener, throws because it is lateinit.
     */
    internal lateinit var adapter: PagedTransactionListAdapter

    private val args: TransactionDestinations.TransactionList.Args by parcelableArgs()
    /**
     * Lazy so the arguments are read only on first use, after the fragment has been given them.
     */
    private val accountId by lazy { AccountId(args.accountId) }

    private val views: TransactionListBinding by viewBindings(TransactionListBinding::bind)
    /**
     * The view model is created once per fragment through the injected factory, bound to this
     * account.
     */
    private val viewModel by viewModels<TransactionListViewModel> { factory.create(accountId) }

    /**
     * Null when the parent is not a TransactionDualPaneFragment; the lazy delegate looks up the
     * parent only once and caches the result, null included.
     */
    private val dualPaneViewModel by lazy { (parentFragment as? TransactionDualPaneFragment)?.viewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked and the
        // search item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda reads the adapter property when clicked, so it can be registered before the
        // adapter is assigned below.
        views.retry.setOnSingleClickListener { adapter.retry() }
        adapter =
            PagedTransactionListAdapter(requireContext()) { transactionId: TransactionId ->
                navigateToTransactionDetails(transactionId)
            }
        // Footer retries go through the same paging adapter as the full-screen retry button.
        footerAdapter = TransactionListLoadStateFooterAdapter(onRetry = adapter::retry)
        // Paired with the removal in onDestroyView, since the listener touches view bindings that
        // are only valid while the view exists.
        adapter.addLoadStateListener(loadStateListener)
        views.transactionList.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter places the single footer row after all transaction rows in one
        // RecyclerView.
        views.transactionList.adapter = ConcatAdapter(adapter, footerAdapter)
        views.swipeRefresh.setProgressBackgroundColorSchemeColor(requireContext().getColorIntFromAttr(R.attr.primary_content_background_color))
        views.swipeRefresh.setColorSchemeColors(
            requireContext().getColorIntFromAttr(R.attr.body_text_theme_color)
        )

        viewModel
            .viewState
            .observe(viewLifecycleOwner) {
                render(it)
                renderConfirmationDialog(this, it.errorDialog, ERROR_DIALOG)
                // The refresh spinner reflects only the view model's sync state, not the paging
                // load state.
                views.swipeRefresh.isRefreshing = it.syncState == TransactionListSyncState.SYNCING
            }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives; the
            // coroutine ends with the view lifecycle.
            viewModel.pagedTransactions.collectLatest(adapter::submitData)
        }
        // The account is gone, so the user is told and this screen is popped off the back stack.
        viewModel.accountNotFound.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.account_updated_or_removed, Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }
        // Only in dual-pane mode: keeps the list's highlighted row in step with the parent's
        // selection.
        dualPaneViewModel?.selectedTransactionId?.observe(viewLifecycleOwner) { selectedTransactionId -> adapter.selectedTransactionId = selectedTransactionId }
        views.swipeRefresh.setOnRefreshListener { viewModel.onPullToRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops load-state callbacks from reaching the destroyed view's bindings.
        adapter.removeLoadStateListener(loadStateListener)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.transaction_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.search)
        val content = viewModel.viewState.value.content
        // Search stays hidden until content with an account exists; render invalidates the menu on
        // every state, so this is re-evaluated each time.
        searchItem.isVisible = content?.account != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.search -> {
                // With no account loaded nothing happens, but the item is still reported as
                // handled by returning true.
                viewModel.viewState.value.content?.account?.let {
                    findNavController().safeNavigate(
                        TransactionDestinations.TransactionList.toSearch,
                        TransactionDestinations.TransactionSearchList.Args(accountId = it.id.id),
                    )
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * Flags come from both the RemoteMediator (mediator) and the PagingSource (source) states. The
     * branch order below sets priority: a non-empty list always wins, then loading, then error,
     * then empty. Example: no items, mediator append Error, source refresh NotLoading gives
     * isError and isSuccessfulEmpty both true, and the error panel is shown because it is checked
     * first. If no branch matches, the panels keep their previous visibility.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState: CombinedLoadStates ->
        autoSelectFirstTransactionIfNecessary(loadState)
        val isEmpty = adapter.itemCount == 0
        val isSuccessfulEmpty =
            loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
        val isError = loadState.mediator?.append is LoadState.Error || loadState.mediator?.refresh is LoadState.Error
        val isRefreshLoading = loadState.source.refresh is LoadState.Loading
        val isLoading = loadState.mediator?.append is LoadState.Loading
        // Rely on the actual count of items in the RecyclerView rather than only on the
        // Loading/Error/NotLoading state data reported by the RemoteMediator and PagingSource.
        footerAdapter.loadState = when {
            // With no items the footer is cleared, so its spinner or retry never doubles up with
            // the full-screen panels.
            adapter.itemCount == 0 -> LoadState.NotLoading(false)
            // Mediator append wins while loading or failed; this branch is only reached when
            // mediator is non-null, which the !! relies on.
            loadState.mediator?.append is LoadState.Loading || loadState.mediator?.append is LoadState.Error -> loadState.mediator!!.append
            else -> loadState.source.append
        }
        when {
            !isEmpty -> {
                views.transactionList.visibility = View.VISIBLE
                views.loading.visibility = View.GONE
                views.empty.visibility = View.GONE
                views.error.visibility = View.GONE
            }

            isLoading || isRefreshLoading -> {
                views.transactionList.visibility = View.GONE
                views.loading.visibility = View.VISIBLE
                views.empty.visibility = View.GONE
                views.error.visibility = View.GONE
            }

            isError -> {
                views.transactionList.visibility = View.GONE
                views.loading.visibility = View.GONE
                views.empty.visibility = View.GONE
                views.error.visibility = View.VISIBLE
            }

            isSuccessfulEmpty -> {
                views.transactionList.visibility = View.GONE
                views.loading.visibility = View.GONE
                views.empty.visibility = View.VISIBLE
                views.error.visibility = View.GONE
            }
        }
    }

    private fun render(viewState: TransactionListViewState) {
        // The header view state drives both the card's contents and its visibility.
        viewState.header?.let { renderAccountHeader(it) }
        views.balanceHeader.visibility =
            if (viewState.header != null) View.VISIBLE else View.GONE
        viewState.content?.apply {
            // Formatting settings are pushed onto the adapter, which uses them when binding rows.
            adapter.runningBalanceType = runningBalanceType
            adapter.amountFormatter = amountFormatter
        }

        // Re-runs onPrepareOptionsMenu so search visibility follows the new content.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onDialogCancelled(tag: String?) {
        // Dialog results are forwarded so the view model can clear or act on its error dialog
        // state.
        viewModel.onDialogDismissed()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        viewModel.onDialogButtonClicked(type)
    }

    private fun autoSelectFirstTransactionIfNecessary(loadState: CombinedLoadStates) {
        // Runs on every load-state change but acts only once source refresh is idle, in dual-pane
        // mode, with nothing selected yet; after a selection exists it does nothing.
        if (loadState.source.refresh is LoadState.NotLoading && dualPaneViewModel != null && dualPaneViewModel?.selectedTransactionId?.value == null) {
            // For an empty list getOrNull yields null, and null is passed as the transaction id.
            dualPaneViewModel?.showTransactionDetails(adapter.snapshot().items.getOrNull(0)?.transaction?.id)
        }
    }

    private fun renderAccountHeader(state: TransactionListHeaderViewState) {
        val syncStatus = state.syncStatus

        views.alertIndicator.visibility =
            when {
                state.showingLowBalanceAlertIcon -> View.VISIBLE
                else -> View.INVISIBLE
            }

        views.accountName.text = state.name
        views.subtextOne.visibility =
            when {
                state.subTextViewState.first != null -> View.VISIBLE
                else -> View.GONE
            }
        views.subtextTwo.visibility =
            when {
                state.subTextViewState.second != null -> View.VISIBLE
                else -> View.GONE
            }
        views.subtextThree.visibility =
            when {
                state.subTextViewState.third != null -> View.VISIBLE
                else -> View.GONE
            }
        // Each row is reset first so content from a previous render does not remain when the new
        // state has fewer or different subtexts.
        views.subtextOne.reset()
        views.subtextTwo.reset()
        views.subtextThree.reset()
        state.subTextViewState.first?.apply {
            views.subtextOne.render(this, syncStatus)
        }
        state.subTextViewState.second?.apply {
            views.subtextTwo.render(this, syncStatus)
        }
        state.subTextViewState.third?.apply {
            views.subtextThree.render(this, syncStatus)
        }
        views.amount.text = state.balance

        views.amountLabel.reset()
        views.amountLabel.render(state.label, syncStatus)
        // True while a sync is running, which dims the balance and its label and shows the syncing
        // spinner.
        val alpha = syncStatus == SyncStatus.RUNNING
        views.amount.alpha =
            when {
                alpha -> TRANSPARENT
                else -> OPAQUE
            }
        views.amountLabel.alpha =
            when {
                alpha -> TRANSPARENT
                else -> OPAQUE
            }
        views.accountSyncing.visibility =
            when {
                alpha -> View.VISIBLE
                else -> View.GONE
            }

        views.amountLabelContainer.visibility =
            when {
                state.showingLabelInfoIcon -> View.VISIBLE
                else -> View.GONE
            }
        // The click listener is removed when the info icon is hidden.
        views.primaryInfoButton.setOnClickListener(
            when {
                state.showingLabelInfoIcon ->
                    View.OnClickListener {
                        findNavController().safeNavigate(
                            TransactionDestinations.TransactionList.toAccountBalanceDialog,
                            AccountDestinations.AccountBalancesDialog.Args(accountId.id),
                        )
                    }
                else -> null
            },
        )
        views.primaryInfoButton.importantForAccessibility =
            when {
                state.showingLabelInfoIcon -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
                else -> View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
        // The info button cannot be clicked or focused while a sync runs, even if the icon is
        // shown.
        views.primaryInfoButton.isClickable =
            state.showingLabelInfoIcon && syncStatus != SyncStatus.RUNNING
        views.primaryInfoButton.isFocusable =
            state.showingLabelInfoIcon && syncStatus != SyncStatus.RUNNING

        // Built after amount and label are updated, so screen readers hear the current label
        // followed by the balance.
        views.amount.contentDescription =
            resources.getString(
                R.string.two_args_with_space,
                views.amountLabel.text,
                views.amount.text,
            )
        // Primary-institution accounts get a different card background and text color, both
        // resolved from theme attributes.
        views.balanceHeader.setCardBackgroundColor(
            requireContext().getColorIntFromAttr(
                if (state.isPrimaryInstitution) {
                    R.attr.account_card_primary_background_color
                } else {
                    R.attr.account_card_secondary_background_color
                },
            ),
        )

        val textColor =
            requireContext().getColorIntFromAttr(
                if (state.isPrimaryInstitution) {
                    R.attr.account_card_primary_text_color
                } else {
                    R.attr.account_card_secondary_text_color
                },
            )
        // One color is applied to every header text, the info icon and the syncing spinner tint so
        // they match the card background.
        views.amount.setTextColor(textColor)
        views.amountLabel.setTextColor(textColor)
        views.amountLabelInfoIcon.setImageColor(textColor)
        views.accountName.setTextColor(textColor)
        views.subtextOne.setTextColor(textColor)
        views.subtextTwo.setTextColor(textColor)
        views.subtextThree.setTextColor(textColor)
        views.accountSyncing.indeterminateTintList = ColorStateList.valueOf(textColor)
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title =
                    StringProvider.stringProviderForResource(R.string.transactions),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Accounts,
        )
    }

    private fun navigateToTransactionDetails(transactionId: TransactionId) {
        // In dual-pane mode the parent shows details in place; without a dual-pane view model the
        // safe call yields null and the elvis branch navigates to the details destination.
        dualPaneViewModel?.showTransactionDetails(transactionId)
            ?: findNavController().safeNavigate(
                TransactionDestinations.TransactionList.toTransactionDetails,
                TransactionDestinations.TransactionDetails.Args(accountId.id, transactionId.id),
            )
    }

    companion object {
        /**
         * Tag under which the error confirmation dialog is shown and found again.
         */
        private const val ERROR_DIALOG = "Error Dialog"

        // Alpha values for the balance amount and its label, dimmed while syncing
        private const val OPAQUE = 1.0F
        /**
         * Used while a sync is running; OPAQUE otherwise.
         */
        private const val TRANSPARENT = 0.25F
    }
}
