/*
 * Shows a modal alert saying file permission is required, and reports the user's answer to the
 * parent fragment through Callbacks: Settings or No thanks. Every path casts parentFragment to
 * Callbacks, so the dialog must be hosted by a fragment that implements it.
 */
package com.welnemex.conversations.conversation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welnemex.conversations.common.fragment.InjectedDialogFragment
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.example.conversations.R

class RequiredFilePermissionDialogFragment : InjectedDialogFragment() {

    /**
     * Both buttons, and the onCancel path below, call the parent only when a choice is made; the
     * dialog builds its result from nothing else.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.permission_required)
            .setMessage(R.string.permission_file_required_message)
            .setPositiveButton(R.string.settings) { _, _ ->
                getCallbacks().onPermissionRationaleSettings()
            }
            .setNegativeButton(R.string.no_thanks) { _, _ ->
                getCallbacks().onPermissionRationaleCancelled()
            }
            .create().also {
                // The button colors are set in the show listener because AlertDialog creates its
                // buttons only once it is shown, so getButton would return null earlier.
                it.setOnShowListener { _ ->
                    val context = it.context
                    val color = context.getColorIntFromAttr(R.attr.link_button_text_color)
                    it.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
                    it.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
                }
            }
    }

    /**
     * A back press or outside tap reports the same cancellation as No thanks, so the parent
     * handles one outcome for both.
     */
    override fun onCancel(dialog: DialogInterface) {
        getCallbacks().onPermissionRationaleCancelled()
    }

    // private methods, properties

    private fun getCallbacks(): Callbacks = parentFragment as Callbacks

    // classes, interfaces, etc.

    interface Callbacks {
        fun onPermissionRationaleCancelled()
        fun onPermissionRationaleSettings()
    }

}
