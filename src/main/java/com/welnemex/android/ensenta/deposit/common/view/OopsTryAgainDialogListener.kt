package com.welnemex.android.ensenta.deposit.common.view

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/** The result key that says whether the user chose to try again. */
const val OOPS_TRY_AGAIN_RESULT_TRY_AGAIN = "OopsTryAgain.tryAgain"

/**
 * Runs [onTryAgain] or [onCancel] with the answer the "oops, try again" dialog sends back under
 * [requestKey].
 */
fun Fragment.setOopsTryAgainDialogListener(requestKey: String, onTryAgain: () -> Unit, onCancel: () -> Unit) {
    setFragmentResultListener(requestKey) { _, result ->
        if (result.getBoolean(OOPS_TRY_AGAIN_RESULT_TRY_AGAIN)) onTryAgain() else onCancel()
    }
}

/** Sends the dialog's answer to the screen that listens under [requestKey]. */
fun Fragment.setOopsTryAgainDialogResult(requestKey: String, tryAgain: Boolean) {
    setFragmentResult(requestKey, bundleOf(OOPS_TRY_AGAIN_RESULT_TRY_AGAIN to tryAgain))
}
