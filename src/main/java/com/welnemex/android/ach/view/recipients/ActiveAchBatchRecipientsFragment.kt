/*
 * Shows the paged recipients of one active ACH batch, with the batch's credit and debit totals and
 * a recipient count. The navigation argument supplies the batch and its total recipient count,
 * which seed the view model. The paging adapter reports item counts and load states back to the
 * view model. The view model then emits view states that `render` turns into the count text, the
 * totals and the visibility of the error, loading and list views.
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
import com.welnemex.android.ach.databinding.FragmentActiveAchBatchRecipientsBinding
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.presentation.recipients.AchBatchRecipientsLoadStateAdapter
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsPagingAdapter
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModel
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewState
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
 * The factory comes in through the constructor, so the default no-argument fragment instantiation
 * cannot create this class.
 */
class ActiveAchBatchRecipientsFragment(
    viewModelFactory: ActiveAchBatchRecipientsViewModelFactory,
) : Fragment(R.layout.fragment_active_ach_batch_recipients) {

    /**
     * Read lazily from the arguments bundle; the `!!` throws if the key is absent or holds a
     * different Parcelable type.
     */
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? AchDestinations.Ach.ActiveAchBatchRecipients.Args)!!
    }
    /**
     * The factory lambda runs only when the view model is first created, so `args` must already be
     * readable by then.
     */
    private val viewModel by viewModels<ActiveAchBatchRecipientsViewModel> {
        viewModelFactory.create(args.totalRecipients, args.batch)
    }

    private val views by viewBindings(FragmentActiveAchBatchRecipientsBinding::bind)

    /**
     * Assigned in onViewCreated; the retry lambda reads it only when invoked, after assignment.
     */
    private lateinit var recipientsPagingAdapter: ActiveAchBatchRecipientsPagingAdapter

    /**
     * Reapplied on every resume so the toolbar shows this screen's title and batch name again
     * after returning from another screen; both casts throw if the activity lacks either
     * interface.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.recipients),
                subtitle = args.batch.batchName.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )

        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.AchPayments,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        recipientsPagingAdapter = ActiveAchBatchRecipientsPagingAdapter(viewModel::onTotalRecipientCountUpdated).also {
            // Load states go to the view model, which feeds them back as `recipientsLoadState` for
            // `render`.
            it.addLoadStateListener(viewModel::onRecipientLoadStateChanged)
            val retryHandle: () -> Unit = { recipientsPagingAdapter.retry() }
            // The wrapped adapter, not the bare paging adapter, must be set on the list, or the
            // header and footer retry rows never appear.
            val adapter = it.withLoadStateHeaderAndFooter(
                header = AchBatchRecipientsLoadStateAdapter(retryHandle),
                footer = AchBatchRecipientsLoadStateAdapter(retryHandle),
            )
            views.recipientsList.adapter = adapter
            views.errorRetryButton.setOnSingleClickListener { retryHandle() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // `collectLatest` cancels an in-progress `submitData` when newer paging data arrives,
            // and the view-lifecycle scope stops collection when the view is destroyed.
            viewModel.pagedRecipients.collectLatest { recipientsPagingAdapter.submitData(it) }
        }

        viewModel.navigation.observeWith(this)

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    internal fun render(viewState: ActiveAchBatchRecipientsViewState) {
        // Only the number is coloured; with a count of 12, the "12" inside the formatted string
        // gets the primary body colour.
        views.recipientsCount.setTextWithColoredSubtext(
            fullText = getString(R.string.recipients_colon_arg, viewState.totalRecipientCount),
            subText = viewState.totalRecipientCount.toString(),
            colorRes = R.attr.body_text_primary_color,
        )

        views.creditAmount.text = viewState.batchCreditAmount
        views.debitAmount.text = viewState.batchDebitAmount

        // Error and loading panels react only to the initial load, and the list is hidden while
        // either shows. Failures on later pages are left to the header and footer adapters.
        views.error.visibility = if (viewState.recipientsLoadState.isInitialErrorState()) View.VISIBLE else View.GONE
        views.loading.visibility = if (viewState.recipientsLoadState.isInitialLoadingState()) View.VISIBLE else View.GONE
        views.recipientsList.isVisible =
            !(viewState.recipientsLoadState.isInitialErrorState() || viewState.recipientsLoadState.isInitialLoadingState())
    }
}
