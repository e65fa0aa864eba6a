/*
 * Shows an alert with two items and forwards the user's choice to the host through Callbacks. Item
 * 0 changes the series, and any other item cancels it. Cancelling the dialog itself reports a
 * dismissal.
 */
package com.welnemex.grip.payment.process.configuration

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.grip.R

/**
 * Asked when a recurring payment is opened: change the series, or cancel it. The host hands in
 * the callbacks when the dialog attaches.
 */
class ManageRecurringPaymentDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onChangeRecurringPaymentClicked()
        fun onCancelRecurringPaymentClicked()
        fun onManageRecurringPaymentDismissed()
    }

    /**
     * setCallbacks must run before any item is tapped or the dialog is cancelled, or this access
     * throws UninitializedPropertyAccessException. Nothing saves it in the instance state, so a
     * recreated fragment needs it set again.
     */
    private lateinit var callbacks: Callbacks

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.manage_recurring_payment)
            .setItems(arrayOf(getString(R.string.change_series), getString(R.string.cancel_series))) { _, which ->
                if (which == 0) callbacks.onChangeRecurringPaymentClicked() else callbacks.onCancelRecurringPaymentClicked()
            }
            .create()

    /**
     * Only a cancel, such as a back press or an outside touch, reports the dismissal. Picking an
     * item closes the dialog without reaching this.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks.onManageRecurringPaymentDismissed()
    }

    companion object {
        fun newInstance() = ManageRecurringPaymentDialogFragment()
    }
}
