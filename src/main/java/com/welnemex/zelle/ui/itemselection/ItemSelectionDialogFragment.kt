/*
 * The view state travels in the fragment's arguments, so a recreated dialog rebuilds the same
 * choices from them. Picking an item reports its title and leaves the dialog open. The cancel
 * button reports a cancel click, and cancelling the dialog reports a dismissal.
 */
package com.welnemex.zelle.ui.itemselection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welnemex.zelle.ui.R

/**
 * A single-choice dialog; a choice, the cancel button and a dismissal go to the parent fragment's
 * (or else the activity's) [Callbacks] with the chosen item's title.
 */
class ItemSelectionDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onRetryClicked()

        fun onDismissed()

        fun onCancelClicked()

        fun onItemSelected(item: String)
    }

    /**
     * Read from the arguments on each access; the !! throws if the fragment was not made through
     * newInstance.
     */
    val viewState: ItemSelectionDialogViewState
        get() = requireArguments().getParcelable(KEY_VIEW_STATE)!!

    /**
     * Looked up on every event rather than stored, so a host recreated after a configuration
     * change still gets the call; if neither host implements Callbacks, the event is dropped.
     */
    private val callbacks: Callbacks?
        get() = parentFragment as? Callbacks ?: activity as? Callbacks

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val state = viewState
        // zip pairs titles with subtitles and stops at the shorter list. For example, titles [A,
        // B] with subtitles [null, x] give the labels "A" and "B\nx".
        val labels = state.titles.zip(state.subtitles) { title, subtitle ->
            if (subtitle == null) title else "$title\n$subtitle"
        }
        // A selectedIndex of -1 shows no item checked; the callback gets the bare title at the
        // tapped index, never the combined label.
        return AlertDialog.Builder(requireContext())
            .setTitle(state.header)
            .setSingleChoiceItems(labels.toTypedArray(), state.selectedIndex) { _, which ->
                callbacks?.onItemSelected(state.titles[which])
            }
            .setNegativeButton(R.string.zelle_cancel) { _, _ -> callbacks?.onCancelClicked() }
            .create()
    }

    /**
     * Runs for a back press or outside touch, not for the cancel button, which reports through
     * onCancelClicked instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callbacks?.onDismissed()
    }

    companion object {
        private const val KEY_VIEW_STATE = "view_state"

        fun newInstance(viewState: ItemSelectionDialogViewState) =
            ItemSelectionDialogFragment().apply { arguments = bundleOf(KEY_VIEW_STATE to viewState) }
    }
}
