package com.welnemex.android.payment.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.payment.R
import com.welnemex.android.payment.presentation.payeelist.PayeeFilter

/**
 * Lets the user pick which payees the payee list shows. It reads and reports the choice through
 * its parent fragment's view model, so it keeps no state of its own and survives recreation.
 */
class PayeeFilterDialogFragment : DialogFragment() {

    /** The part of a parent's view state this dialog reads. */
    interface PayeeFilterViewState {
        val payeeFilter: PayeeFilter
    }

    interface PayeeFilterDialogParentViewModel {
        val viewState: NonNullMutableLiveData<out PayeeFilterViewState>
        fun onPayeeFilterSelected(filter: PayeeFilter)
        fun onPayeeFilterDismissed()
    }

    /** The fragment that shows this dialog as its child. */
    interface PayeeFilterDialogParentFragment {
        val viewModel: PayeeFilterDialogParentViewModel
    }

    private val parentViewModel: PayeeFilterDialogParentViewModel
        get() = (requireParentFragment() as PayeeFilterDialogParentFragment).viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val filters = PayeeFilter.values()
        val selected = filters.indexOf(parentViewModel.viewState.value.payeeFilter)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.filters)
            .setSingleChoiceItems(filters.map { getString(it.label) }.toTypedArray(), selected) { _, which ->
                parentViewModel.onPayeeFilterSelected(filters[which])
            }
            .setNegativeButton(R.string.cancel) { _, _ -> parentViewModel.onPayeeFilterDismissed() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentViewModel.onPayeeFilterDismissed()
    }
}
