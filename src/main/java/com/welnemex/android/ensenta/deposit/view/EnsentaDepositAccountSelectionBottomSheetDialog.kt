/*
 * Lists the deposit accounts in a bottom sheet and records the user's pick. It shares the deposit
 * flow's view model, scoped to the flow's navigation graph. It renders that model's flow state
 * through a list controller. A tap stores the account in the view model and closes the sheet.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositAccountSelectionBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.DepositAccountSelectionListController
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

/** Shows a bottom sheet for choosing a deposit account. */
class EnsentaDepositAccountSelectionBottomSheetDialog(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
) : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so touching it before then throws.
     */
    private lateinit var views: ViewEnsentaDepositAccountSelectionBinding
    private lateinit var depositAccountSelectionListController: DepositAccountSelectionListController
    /**
     * Scoped to the EnsentaDepositFlow graph, so screens in that graph share one instance and the
     * selection outlives this sheet; the factory runs only when no instance exists yet.
     */
    private val viewModel by navGraphViewModels<EnsentaDepositFlowViewModel>(
        EnsentaDestinations.EnsentaDepositFlow.id,
    ) {
        depositFlowViewModelFactory.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ViewEnsentaDepositAccountSelectionBinding
        .inflate(inflater, container, false)
        .also {
            views = it
        }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before the observer below, which writes into it.
        depositAccountSelectionListController =
            DepositAccountSelectionListController { account ->
                viewModel.selectAccount(account)
                // Popping closes the sheet; the choice reaches other screens only through the
                // shared view model.
                findNavController().popBackStack()
            }
        views.accountList.adapter = depositAccountSelectionListController.adapter
        views.accountList.addItemDecoration(
            DividerDecorator(
                context = requireContext(),
                itemDividerResource = R.drawable.indented_divider_60dps,
            ),
        )
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each state
        // pushes the whole list and the selected id, which is null when nothing is chosen.
        viewModel.flowState.observe(viewLifecycleOwner) { state ->
            with(depositAccountSelectionListController) {
                setListItems(state.accountList)
                setSelectedItemId(state.selectedAccount?.id)
            }
        }
    }
}
