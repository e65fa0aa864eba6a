/*
 * Shows the account-type and institution filter choices as a bottom-sheet list and passes every
 * tap to a filter view model owned by the parent fragment. The controller turns view-model
 * callbacks into list rows, and the sheet feeds it each new options value from LiveData.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.FragmentAccountSearchFilterOptionsBinding
import com.welnemex.android.account.presentation.search.AccountSearchFilterOptionsController
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragmentV2

class AccountSearchFilterOptionsBottomSheet : BaseBottomSheetDialogFragmentV2() {

    /**
     * The parent fragment must implement AccountSearchFilterViewModelProvider, or this cast throws
     * on first access in onViewCreated.
     */
    private val viewModel: AccountSearchFilterViewModel by lazy {
        (parentFragment as AccountSearchFilterViewModelProvider).viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_search_filter_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAccountSearchFilterOptionsBinding.bind(view)
        val controller = AccountSearchFilterOptionsController(
            viewModel::onAccountTypeClicked,
            { viewModel.onInstitutionClicked(it.id)},
            viewModel::onSelectAllAccountTypes,
            viewModel::onDeselectAllAccountTypes,
            viewModel::onSelectAllInstitutions,
            viewModel::onDeselectAllInstitutions,
        )
        binding.clearAll.setOnClickListener {
            viewModel.onClearAll()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = controller.adapter

        // Each emission replaces the controller's options, and Clear All is enabled only while a
        // filter is selected.
        viewModel.filterOptions.observe(viewLifecycleOwner) { filterOptions ->
            controller.filterOptions = filterOptions
            binding.clearAll.isEnabled = filterOptions.hasSelectedFilters
        }
    }
}
