/*
 * Shows a session-expired alert with a single OK button. The button restarts either the deposit
 * flow or the history flow, and the choice comes from the destination in the parcelable navigation
 * arguments. Navigation goes through safeNavigate with empty arguments, so it only happens when
 * the restart action is known to the current destination or the graph.
 */
package com.welnemex.android.ensenta.common.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class EnsentaSessionExpiredDialog : BaseDialogFragment() {

    private val args: EnsentaDestinations.SessionExpired.Args by parcelableArgs()

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.session_expire_title)
            .setMessage(R.string.for_your_protection)
            .setPositiveButton(R.string.ok) { _, _ ->
                navToDestination()
            }
            .create()
    }

    private fun navToDestination() {
        // Only the exact string DEPOSIT selects the deposit flow. HISTORY, or any other value,
        // restarts the history flow.
        if (args.destination == DESTINATION_DEPOSIT) {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.restartFlowOnUnrecoverableError,
                EmptyArgs
            )
        } else {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaHistoryFlow.restartFlowOnUnrecoverableError,
                EmptyArgs
            )
        }
    }

    /**
     * Callers put these strings in the destination argument, and the dialog compares only against
     * DESTINATION_DEPOSIT.
     */
    companion object {
        const val DESTINATION_DEPOSIT = "DEPOSIT"
        const val DESTINATION_HISTORY = "HISTORY"
    }
}
