/*
 * Shows an alert asking for camera permission and reports the user's choice to the parent
 * fragment. The Settings button calls onPermissionRationaleSettings, while No thanks and
 * cancelling the dialog both call onPermissionRationaleCancelled.
 */
package com.welnemex.conversations.conversation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welnemex.conversations.common.fragment.InjectedDialogFragment
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.example.conversations.R

class RequiredCameraPermissionDialogFragment : InjectedDialogFragment() {

    /**
     * Reads parentFragment and casts it on every access. The dialog must therefore be shown as a
     * child of a fragment that implements Callbacks, or the cast fails.
     */
    private val callbacks: Callbacks
        get() = parentFragment as Callbacks

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.permission_required)
            .setMessage(R.string.permission_camera_required_message)
            .setPositiveButton(R.string.settings) { _, _ -> callbacks.onPermissionRationaleSettings() }
            .setNegativeButton(R.string.no_thanks) { _, _ -> callbacks.onPermissionRationaleCancelled() }
            .create()
        // Updates the colors of the buttons after show
        dialog.setOnShowListener {
            val context = dialog.context
            // Both buttons get the same color, read from the theme's link_button_text_color
            // attribute.
            val linkColor = context.getColorIntFromAttr(R.attr.link_button_text_color)

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(linkColor)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(linkColor)
        }
        return dialog
    }

    /**
     * A back press or outside tap reports the same cancellation as No thanks, so the parent needs
     * to handle only one cancel path.
     */
    override fun onCancel(dialog: DialogInterface) = callbacks.onPermissionRationaleCancelled()

    interface Callbacks {
        fun onPermissionRationaleSettings()
        fun onPermissionRationaleCancelled()
    }
}
