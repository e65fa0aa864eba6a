/*
 * Shows the search filter options as a vertical list in a bottom sheet, driven by the view model
 * of the parent search list fragment. The view is a plain RecyclerView whose adapter comes from a
 * FilterOptionsController. Selection callbacks go to the view model, and each new view state is
 * pushed back into the controller.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragmentV2
import com.welnemex.android.transaction.presentation.search.FilterOptionsController

/**
 * The accounts and tags a transaction search is filtered by. It shares the search list's view
 * model, so the parent fragment must be a [TransactionSearchListFragment].
 */
class TransactionSearchFilterOptionsBottomSheetDialogFragment : BaseBottomSheetDialogFragmentV2() {

    /**
     * Resolved on first use, which must come after the fragment is attached under a
     * TransactionSearchListFragment; any other parent fails the cast.
     */
    private val viewModel by lazy { (parentFragment as TransactionSearchListFragment).viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = FilterOptionsController(
            viewModel::onSelectAllAccounts,
            viewModel::onSelectAllTags,
            viewModel::onAccountSelected,
            viewModel::onTagSelected,
        )
        (view as RecyclerView).adapter = controller.adapter

        // Observed with the view lifecycle so updates stop when the view is destroyed. Both
        // controller fields are set on every state.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            controller.showAccountsHeaderAndList = viewState.showAccountsHeaderAndListInBottomSheet
            controller.filterOptions = viewState.filterOptions
        }
    }
}
