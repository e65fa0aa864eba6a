/*
 * The accounts arrive through render, which may run before or after the dialog is built. The
 * adapter is kept so a later render can refill it, and onCreateDialog fills it from any state that
 * came first. A tap maps the row back to the account in the current state.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.ach.legacy.model.AchOffsetAccount
import com.welnemex.grip.R

/**
 * Lists the offset accounts of [render]'s state; the parent fragment hears the choice, or that
 * the dialog was dismissed without one.
 */
class OffsetAccountSelectionDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onOffsetAccountSelectionCancelled()
        fun onOffsetAccountSelected(offsetAccount: AchOffsetAccount)
    }

    /**
     * Held in memory only; a recreated dialog lists nothing until render is called again.
     */
    private var viewState: OffsetAccountSelectionViewState? = null
    private var adapter: ArrayAdapter<String>? = null

    private val callbacks: Callbacks?
        get() = parentFragment as? Callbacks

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.select_dialog_singlechoice).also { adapter = it }
        // Fills the rows now if render already ran.
        viewState?.let { adapter.addAll(it.offsetAccounts.map(AchOffsetAccount::pseudoName)) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.offset_account)
            .setAdapter(adapter) { _, which ->
                viewState?.offsetAccounts?.getOrNull(which)?.let { callbacks?.onOffsetAccountSelected(it) }
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on a back press or an outside touch, not after a row tap.
        callbacks?.onOffsetAccountSelectionCancelled()
    }

    fun render(viewState: OffsetAccountSelectionViewState) {
        this.viewState = viewState
        // Before onCreateDialog there is no adapter, so only the state is kept.
        adapter?.run {
            clear()
            addAll(viewState.offsetAccounts.map(AchOffsetAccount::pseudoName))
        }
    }

    companion object {
        fun newInstance() = OffsetAccountSelectionDialogFragment()
    }
}
