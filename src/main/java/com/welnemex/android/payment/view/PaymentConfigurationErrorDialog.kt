package com.welnemex.android.payment.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.payment.R
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments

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

/**
 * Tells that bill pay's configuration couldn't be read, and answers under the request key of its args: Retry (offered
 * when the args allow it) or Cancel, which cancelling the dialog answers too. It leaves the back stack before it
 * answers, so that the listener's navigation starts from the screen that listens.
 */
class PaymentConfigurationErrorDialog : DialogFragment() {

    private val args: Payments.ConfigurationError.Args by parcelableArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.bill_pay)
            .setMessage(R.string.payments_configuration_error_message)
            .apply { if (args.canRetry) setPositiveButton(R.string.retry) { _, _ -> answer(RESULT.Retry) } }
            .setNegativeButton(R.string.cancel) { _, _ -> answer(RESULT.Cancel) }
            .create()

    override fun onCancel(dialog: DialogInterface) = answer(RESULT.Cancel)

    private fun answer(result: RESULT) {
        findNavController().popBackStack()
        setFragmentResult(args.requestKey, bundleOf(RESULT_KEY to result))
    }
}
