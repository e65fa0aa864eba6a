/*
 * Shows the recipients of one historical ACH batch as a paged list, with the batch's credit and
 * debit totals and a recipient count. Navigation args supply the batch and its total recipients to
 * the view model factory. The paging adapter reports count updates and load states back to the
 * view model. The view model emits a view state that render turns into text and into which of the
 * error, loading and list views is visible. The toolbar title and drawer highlight are set again
 * on each resume.
 */
package com.welnemex.android.ach.view.recipients

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.ach.R
import com.welnemex.android.ach.databinding.FragmentHistoricalAchBatchRecipientsBinding
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.presentation.recipients.AchBatchRecipientsLoadStateAdapter
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsPagingAdapter
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModel
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModelFactory
import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewState
import com.welnemex.android.ach.view.isInitialErrorState
import com.welnemex.android.ach.view.isInitialLoadingState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextWithColoredSubtext
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The factory is only a constructor parameter, captured by the viewModels lambda below rather than
 * kept as a field.
 */
class HistoricalAchBatchRecipientsFragment(
    viewModelFactory: HistoricalAchBatchRecipientsViewModelFactory,
) : Fragment(R.layout.fragment_historical_ach_batch_recipients) {

    // Navigation args are read lazily from the fragment's arguments bundle
    private val argsDelegate =
        LazyValueHolder<AchDestinations.Ach.HistoricalAchBatchRecipients.Args> {
            (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? AchDestinations.Ach.HistoricalAchBatchRecipients.Args)!!
        }
    /**
     * Resolved on first access: requireArguments throws if no bundle was set, and the !! throws if
     * the parcelable is missing or of another type.
     */
    private val args: AchDestinations.Ach.HistoricalAchBatchRecipients.Args by argsDelegate

    /**
     * Created lazily on first access, so the args are read at that moment and the arguments bundle
     * must already be present.
     */
    private val viewModel: HistoricalAchBatchRecipientsViewModel by viewModels {
        viewModelFactory.create(args.totalRecipients, args.batch)
    }
    private val views: FragmentHistoricalAchBatchRecipientsBinding by viewBindings(
        FragmentHistoricalAchBatchRecipientsBinding::bind
    )
    /**
     * Assigned in onViewCreated; touching it earlier, for example through retryHandle, would
     * throw.
     */
    private lateinit var recipientsPagingAdapter: HistoricalAchBatchRecipientsPagingAdapter

    /**
     * Runs on every resume, so returning to this screen from another one restores this batch's
     * title and the AchPayments drawer highlight.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.recipients),
                args.batch.batchName.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.AchPayments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter pushes total count updates into the view model, which feeds them back into
        // the rendered view state.
        recipientsPagingAdapter = HistoricalAchBatchRecipientsPagingAdapter(
            viewModel::onTotalRecipientCountUpdated
        )
        recipientsPagingAdapter.addLoadStateListener(viewModel::onRecipientLoadStateChanged)

        // One lambda is shared by the header, the footer and the full-screen error button, so each
        // retries the same adapter.
        val retryHandle = {
            recipientsPagingAdapter.retry()
        }

        views.recipientsList.adapter = recipientsPagingAdapter.withLoadStateHeaderAndFooter(
            header = AchBatchRecipientsLoadStateAdapter(retryHandle),
            footer = AchBatchRecipientsLoadStateAdapter(retryHandle)
        )

        views.errorRetryButton.setOnSingleClickListener {
            retryHandle.invoke()
        }

        // Scoped to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest drops an unfinished submission when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedRecipients.collectLatest {
                recipientsPagingAdapter.submitData(it)
            }
        }

        viewModel.navigation.observeWith(this)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
    }

    private fun render(viewState: HistoricalAchBatchRecipientsViewState) = with(views) {
        // The count is passed both inside the full string and as the subtext, so only the number
        // is colored; for a count of 12, just "12" gets the primary text color.
        recipientsCount.setTextWithColoredSubtext(
            getString(R.string.recipients_colon_arg, viewState.totalRecipientCount),
            viewState.totalRecipientCount.toString(),
            R.attr.body_text_primary_color
        )
        creditAmount.text = viewState.batchCreditAmount
        debitAmount.text = viewState.batchDebitAmount
        error.isVisible = viewState.recipientsLoadState.isInitialErrorState()
        loading.isVisible = viewState.recipientsLoadState.isInitialLoadingState()
        // The list is shown only when the load state is neither initial loading nor initial error,
        // so it never shares the screen with the full-screen loading or error views.
        recipientsList.isVisible =
            viewState.recipientsLoadState.isInitialLoadingState().not() && viewState.recipientsLoadState.isInitialErrorState()
                .not()
    }
}
