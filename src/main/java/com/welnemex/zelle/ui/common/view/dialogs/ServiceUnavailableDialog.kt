/*
 * Shows a maintenance alert that the user cannot cancel, and its OK button closes the main flow
 * through the navigation controller.
 */
package com.welnemex.zelle.ui.common.view.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.R

class ServiceUnavailableDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel turned off, back presses and outside touches do not dismiss the dialog, so
        // the user must press OK to leave it.
        isCancelable = false
    }

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.zelle_is_unavailable)
            .setMessage(R.string.zelle_we_are_currently_in_maintenance_mode)
            .setPositiveButton(R.string.zelle_ok) { _, _ -> onConfirmation() }
            .create()
    }

    private fun onConfirmation() {
        // Navigates to the main flow's close destination with empty arguments, rather than only
        // dismissing the dialog.
        findNavController().safeNavigate(ZelleDestinations.MainFlow.close, EmptyArgs)
    }
}
