/*
 * Passes a success message, given as a string resource id, from a dialog to
 * TransactionDetailsFragment through the Fragment Result API. Both sides use the same request key,
 * and the result only arrives when both fragments share a parent FragmentManager.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

private const val EDIT_TRANSACTION__BUNDLE_KEY = "EDIT_TRANSACTION__BUNDLE_KEY"
private const val EDIT_TRANSACTION_REQUEST_KEY = "EDIT_TRANSACTION_REQUEST_KEY"

fun TransactionDetailsFragment.setOnDialogSuccessListener(showSuccess: (Int) -> Unit) {
    setFragmentResultListener(EDIT_TRANSACTION_REQUEST_KEY) { _, bundle ->
        val msg = bundle.getInt(EDIT_TRANSACTION__BUNDLE_KEY, -1)
        if (msg != -1) {
            showSuccess(msg)
        }
    }
}

fun DialogFragment.showTransactionDetailsSuccess(message: Int) {
    setFragmentResult(EDIT_TRANSACTION_REQUEST_KEY, bundleOf(EDIT_TRANSACTION__BUNDLE_KEY to message))
}
