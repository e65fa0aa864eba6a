/*
 * Shows a dialog that cannot be dismissed by the user, holding a progress layout and a message.
 * newInstance puts the message into the arguments. onCreate restores it from those arguments and
 * any saved state. onCreateDialog inflates the layout with that text. onSaveInstanceState writes
 * the current message back, and the setter also updates a dialog that is already showing.
 */
package com.welnemex.android.common.ui.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.common.ui.R

class ProgressDialogFragment : DialogFragment() {

    var message: String? = null
        set(value) {
            field = value
            // This only has an effect once the dialog exists; before that, onCreateDialog reads
            // the stored field instead.
            dialog?.findViewById<TextView>(R.id.progressMessage)?.text = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recovered = Bundle()
        recovered.putAll(arguments ?: Bundle.EMPTY)
        // Saved state is merged after the arguments, so a message set later through the setter
        // wins over the one from newInstance.
        recovered.putAll(savedInstanceState ?: Bundle.EMPTY)
        message = recovered.getString(KEY_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning cancelable off stops the back button and outside taps from dismissing the
        // dialog.
        isCancelable = false

        val inflater =
            requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val progressView = inflater.inflate(R.layout.fragment_progress_dialog, null)
        progressView.findViewById<TextView>(R.id.progressMessage).text = message

        return AlertDialog.Builder(activity as Context, R.style.Common_UI_Dialog)
            .setView(progressView)
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MESSAGE, message)
    }

    companion object {

        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()

            fragment.message = message
            val args = Bundle()
            // The arguments keep the first message when the system recreates the fragment.
            args.putString(KEY_MESSAGE, message)
            fragment.setArguments(args)

            return fragment
        }
    }
}
