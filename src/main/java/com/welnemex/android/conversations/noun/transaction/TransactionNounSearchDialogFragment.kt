/*
 * Shows a bottom-sheet dialog for searching and picking transactions within one conversation,
 * built on a view model created from the conversation id stored in the fragment arguments. Clicks,
 * text edits, account choices and paging load states are all sent to the view model. Paged
 * transactions flow from it into the adapter, while its view state, navigation and dismiss signals
 * drive the UI. The id must be set with setArgs before the view model is first used, because the
 * lazy factory block unwraps the argument with !!.
 */
package com.welnemex.android.conversations.noun.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.view.setOnAccountSelectedListener
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragmentV2
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.conversations.R
import com.welnemex.android.conversations.databinding.FragmentTransactionNounSearchBinding
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewState.TitleState.SHOW_QUERY
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewState.TitleState.SHOW_TITLE
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TransactionNounSearchDialogFragment(
    factory: TransactionNounSearchViewModelFactory,
) : BaseBottomSheetDialogFragmentV2() {
    private val views by viewBindings(FragmentTransactionNounSearchBinding::bind)

    /**
     * The factory block runs lazily on first access, so arguments are read then; a missing id
     * throws a NullPointerException.
     */
    private val viewModel by viewModels<TransactionNounSearchViewModel> {
        val id = arguments?.getString(KEY_CONVERSATION_ID)
        factory.create(ConversationId(id!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the account-selection result is
        // forwarded even when it arrives before the view is rebuilt.
        setOnAccountSelectedListener {
            viewModel.onAccountSelected(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        layoutInflater.inflate(R.layout.fragment_transaction_noun_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The retry button and the try-again button both trigger the same sync retry.
        views.retry.setOnClickListener {
            viewModel.onRetrySync()
        }

        views.tryAgain.setOnClickListener {
            viewModel.onRetrySync()
        }

        views.close.setOnClickListener {
            viewModel.onCloseClicked()
        }

        // Switches the view model to query mode first; render then makes the search field visible
        // before the keyboard is shown for it.
        views.showSearchButton.setOnClickListener {
            viewModel.onShowQueryClicked()
            ViewUtil.showKeyboard(views.searchEditText)
        }

        views.searchEditText.addAfterTextChangedListener { viewModel.onSearchTextChanged(it.toString()) }

        views.accountSelectionRow.setOnClickListener {
            viewModel.onSelectAccount()
        }

        val context = requireContext()
        val adapter = TransactionNounSearchAdapter(context) {
            viewModel.onTransactionClicked(it)
        }
        views.content.layoutManager = LinearLayoutManager(context)
        views.content.adapter = adapter
        views.content.addItemDecoration(
            DividerDecorator(
                context,
                0f,
                false,
                false,
                R.drawable.indented_divider_60dps
            )
        )

        // Load states go back through the view model, which returns them as combinedLoadStates in
        // the view state that render reads.
        adapter.addLoadStateListener {
            viewModel.onLoadStateChanged(it)
        }

        // collectLatest cancels any submitData still running for an older PagingData when a new
        // one is emitted; the job stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.transactions.collectLatest(adapter::submitData)
        }

        viewModel.navigation.observeWith(this)

        viewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { render(adapter, it) }
    }

    /**
     * Derives loading and empty flags from the paging refresh state, the account search state and
     * the adapter's item count, then sets every view's visibility and content from the given
     * state.
     */
    private fun render(adapter: TransactionNounSearchAdapter, viewState: TransactionNounSearchViewState) {
        // Loading if either the paged refresh or the account lookup is still running.
        val isLoading = viewState.combinedLoadStates?.source?.refresh is LoadState.Loading
            || viewState.accountSearchState is AccountSearchState.Loading
        // Empty only after the refresh has finished with zero items, so a list that has not loaded
        // yet does not count as empty.
        val isEmpty = viewState.combinedLoadStates?.source?.refresh is LoadState.NotLoading
            && adapter.itemCount == 0

        // The list and its children are excluded so item updates are not animated by the layout
        // transition.
        TransitionManager.beginDelayedTransition(
            views.root,
            AutoTransition()
                .excludeTarget(views.content, true)
                .excludeChildren(views.content, true)
        )

        adapter.selectedTransactions = viewState.selectedTransactions

        // In query mode the close button acts as a back arrow that leaves the search rather than
        // closing the dialog.
        views.close.apply {
            setImageResource(
                when (viewState.titleState) {
                    SHOW_TITLE -> R.drawable.icon_close_24
                    SHOW_QUERY -> R.drawable.icon_arrow_back_24
                }
            )
            contentDescription = when (viewState.titleState) {
                SHOW_TITLE -> getString(R.string.close)
                SHOW_QUERY -> getString(R.string.close_search)
            }
            setColorFilter(getColorIntFromAttr(requireContext(), R.attr.card_title_text_color))
        }
        views.title.visibility = when (viewState.titleState) {
            SHOW_TITLE -> View.VISIBLE
            // INVISIBLE rather than GONE keeps the title's layout space while the search field is
            // shown.
            SHOW_QUERY -> View.INVISIBLE
        }
        views.searchEditText.visibility = when (viewState.titleState) {
            SHOW_TITLE -> View.GONE
            SHOW_QUERY -> View.VISIBLE
        }
        views.showSearchButton.visibility = when (viewState.titleState) {
            SHOW_TITLE -> View.VISIBLE
            SHOW_QUERY -> View.GONE
        }

        views.accountSelectionRow.visibility =
            if (viewState.accountSearchState is AccountSearchState.Single) View.VISIBLE else View.GONE
        // Text is null unless exactly one account is selected, e.g. the name followed by its
        // masked number in parentheses.
        views.accountSelectionButton.text = (viewState.accountSearchState as? AccountSearchState.Single)?.let { single ->
            val mask = AccountFormatting.maskAccountNumberWrappedInParens(single.selectedAccount.numbers)
            "${single.selectedAccount.name} $mask"
        }

        views.syncing.visibility =
            if (viewState.syncingState == SyncingTransactionState.Syncing) View.VISIBLE else View.GONE

        // A failed sync shows a banner over existing items, but replaces the content with a full
        // failure message when the list is empty.
        val isError = viewState.syncingState == SyncingTransactionState.Failed
        views.errorBanner.visibility = when {
            isError && !isEmpty -> View.VISIBLE
            else -> View.GONE
        }
        // Branches are checked in priority order: failure on an empty list wins over loading,
        // which only shows while the adapter has no items. Emptiness then picks either the
        // no-match message or the no-transactions message, depending on whether the accounts have
        // any transactions.
        if (isError && isEmpty) {
            views.failedToSync.visibility = View.VISIBLE
            views.loadingFromDatabase.visibility = View.GONE
            views.emptyQuery.visibility = View.GONE
            views.noTransactions.visibility = View.GONE
        } else if (isLoading && adapter.itemCount == 0) {
            views.loadingFromDatabase.visibility = View.VISIBLE
            views.failedToSync.visibility = View.GONE
            views.emptyQuery.visibility = View.GONE
            views.noTransactions.visibility = View.GONE
        } else if (isEmpty && viewState.hasTransactionsForAccounts && !isLoading) {
            views.emptyQuery.visibility = View.VISIBLE
            views.failedToSync.visibility = View.GONE
            views.loadingFromDatabase.visibility = View.GONE
            views.noTransactions.visibility = View.GONE
        } else if (isEmpty && !viewState.hasTransactionsForAccounts && !isLoading) {
            views.noTransactions.visibility = View.VISIBLE
            views.failedToSync.visibility = View.GONE
            views.loadingFromDatabase.visibility = View.GONE
            views.emptyQuery.visibility = View.GONE
        } else {
            views.noTransactions.visibility = View.GONE
            views.failedToSync.visibility = View.GONE
            views.loadingFromDatabase.visibility = View.GONE
            views.emptyQuery.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the RecyclerView stops holding it once the fragment's view is
        // destroyed.
        views.content.adapter = null
    }

    /**
     * Returns the same fragment for chaining; only the id's string value is stored, and the view
     * model later reads it back and wraps it in a new ConversationId.
     */
    fun setArgs(conversationId: ConversationId): TransactionNounSearchDialogFragment =
        this.apply {
            arguments = bundleOf(
                KEY_CONVERSATION_ID to conversationId.id
            )
        }

    companion object {
        private const val KEY_CONVERSATION_ID = "CONVERSATION_ID"
    }
}
