/*
 * Shows a single-choice alert dialog of the transfer types passed in, with the current type
 * checked. Picking a type reports it to the parent fragment, which must implement Callbacks, and
 * then closes the dialog. Types travel in the arguments as enum names.
 */
package com.welnemex.grip.transfer.scheduled

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.grip.R

/** The kinds of payment a transfer to a loan can be, the current one checked. */
class TransferTypeSelectionDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onTypeSelected(transferType: TransferType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // A missing list gives no choices. A stored name that matches no constant makes valueOf
        // throw.
        val types = arguments.getStringArrayList(KEY_TYPES).orEmpty().map(TransferType::valueOf)
        val current = arguments.getString(KEY_CURRENT_TYPE)?.let(TransferType::valueOf)
        // indexOf gives -1 when the current type is not in the list, and then no item starts
        // checked.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.transfer_type)
            .setSingleChoiceItems(types.map { getString(it.nameRes()) }.toTypedArray(), types.indexOf(current)) { dialog, which ->
                (parentFragment as Callbacks).onTypeSelected(types[which])
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val KEY_TYPES = "types"
        private const val KEY_CURRENT_TYPE = "currentType"

        @JvmStatic
        fun newInstance(currentType: TransferType, availableTypes: List<TransferType>) =
            TransferTypeSelectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_TYPES, ArrayList(availableTypes.map { it.name }))
                    putString(KEY_CURRENT_TYPE, currentType.name)
                }
            }

        /**
         * REGULAR_PAYMENT and NOT_RECOGNIZED_BY_CLIENT share one label, so the two cannot be told
         * apart in the list.
         */
        fun TransferType.nameRes(): Int = when (this) {
            TransferType.PRINCIPAL_PAYMENT -> R.string.principal_payment
            TransferType.INTEREST_PAYMENT -> R.string.interest_payment
            TransferType.REGULAR_PAYMENT, TransferType.NOT_RECOGNIZED_BY_CLIENT -> R.string.regular_payment
        }
    }
}
