package com.welnemex.android.payment.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

private const val RESULT_KEY = "PaymentConfigurationErrorDialog.RESULT"

/**
 * Utility extension point for receiving the result of a [PaymentConfigurationErrorDialog], which
 * may be [true][Retry] or [false][Cancel]
 */
fun Fragment.onPaymentConfigurationErrorListener(request: String, function: (Boolean) -> Unit) {
    // The bundle must hold a RESULT under RESULT_KEY; a missing value or any other type makes the
    // cast throw.
    setFragmentResultListener(request) { _, bundle ->
        when (bundle.getSerializable(RESULT_KEY) as RESULT) {
            RESULT.Retry -> function(true)
            RESULT.Cancel -> function(false)
        }
    }
}
