/*
 * Shows the account types as a single-choice list in an alert dialog and passes the tapped type to
 * the click listener. Each setter stores its value and redraws at once. Before the dialog exists
 * the redraw does nothing, and the show listener redraws then, so types set early still appear.
 */
package com.welnemex.grip.transfer.member

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.grip.R

/** The kinds of account a member transfer can go to, the selected one checked. */
class MemberTransferAccountTypeSelectionDialogFragment : DialogFragment() {

    private var types: List<MemberTransferAccountType> = emptyList()
    private var selectedType: MemberTransferAccountType? = null
    private var clickListener: (MemberTransferAccountType) -> Unit = {}
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_single_choice)
        this.adapter = adapter
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_type)
            .setSingleChoiceItems(adapter, -1) { _, which -> types.getOrNull(which)?.let(clickListener) }
            .create()
        dialog.setOnShowListener { refresh() }
        return dialog
    }

    fun setClickListener(listener: (MemberTransferAccountType) -> Unit) {
        clickListener = listener
    }

    fun setTypes(types: List<MemberTransferAccountType>) {
        this.types = types
        refresh()
    }

    fun setSelectedType(type: MemberTransferAccountType?) {
        selectedType = type
        refresh()
    }

    private fun refresh() {
        // Returns early until onCreateDialog has made the adapter, or while no context is
        // attached.
        val adapter = adapter ?: return
        val context = context ?: return
        adapter.clear()
        // Each row is the type's display string; the check goes on the selected type's index,
        // which is -1 when it is null or not in the list.
        adapter.addAll(types.map { it.displayString().provideString(context) })
        (dialog as? AlertDialog)?.listView?.setItemChecked(types.indexOf(selectedType), true)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MemberTransferAccountTypeSelectionDialogFragment()
    }
}
