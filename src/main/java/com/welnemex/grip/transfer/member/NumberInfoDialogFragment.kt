/*
 * Shows a one-button info dialog and reports its end to a single listener. Both pressing OK and
 * cancelling the dialog call the listener set through setOnCancelListener.
 */
package com.welnemex.grip.transfer.member

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.grip.R

/** Where to find the member, share and loan numbers a member transfer asks for. */
class NumberInfoDialogFragment : DialogFragment() {

    /**
     * A plain field, so a recreated fragment starts with the empty default until the host sets the
     * listener again.
     */
    private var onCancel: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.member_transfer_number_info_title)
            .setMessage(R.string.member_transfer_number_info_message)
            .setPositiveButton(R.string.ok) { _, _ -> onCancel() }
            .create()

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // With no argument this calls the listener property, not this method.
        onCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NumberInfoDialogFragment()
    }
}
