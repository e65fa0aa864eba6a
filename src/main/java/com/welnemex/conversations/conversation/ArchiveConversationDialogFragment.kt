/*
 * Shows a confirmation dialog for archiving a conversation and reports the user's answer to the
 * parent fragment through Callbacks. The delete button reports confirmation, while the cancel
 * button and cancelling the dialog both report cancellation.
 */
package com.welnemex.conversations.conversation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welnemex.conversations.common.fragment.InjectedDialogFragment
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.example.conversations.R
import android.content.DialogInterface

class ArchiveConversationDialogFragment : InjectedDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_conversation)
            .setMessage(R.string.delete_conversation_message)
            .setPositiveButton(R.string.delete) { _, _ -> callbacks.onArchiveConfirmed() }
            .setNegativeButton(R.string.cancel) { _, _ -> callbacks.onArchiveCancelled() }
            .create()
        // An AlertDialog's buttons are only available once it is shown, so the colour is applied
        // in the show listener rather than straight after create().
        dialog.setOnShowListener {
            val color = dialog.context.getColorIntFromAttr(R.attr.link_button_text_color)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
        }
        return dialog
    }

    /**
     * Runs only when the dialog is cancelled by back press or an outside tap. Button clicks
     * dismiss rather than cancel, so a tap on cancel does not report twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks.onArchiveCancelled()
    }

    /**
     * Read on each access: the dialog must be a child of a fragment implementing Callbacks, or the
     * cast throws.
     */
    private val callbacks: Callbacks get() = parentFragment as Callbacks

    interface Callbacks {
        fun onArchiveConfirmed()

        fun onArchiveCancelled()
    }
}
