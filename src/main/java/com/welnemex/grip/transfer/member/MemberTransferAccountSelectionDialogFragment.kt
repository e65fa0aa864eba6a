/*
 * Shows the accounts as a single-choice list in an alert dialog and passes the tapped account to
 * the click listener. Each setter stores its value and redraws at once. Before the dialog is built
 * the redraw does nothing, and the show listener redraws then, so values set early still appear.
 */
package com.welnemex.grip.transfer.member

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnemex.grip.R

/** The accounts a member transfer can come from, the selected one checked. */
class MemberTransferAccountSelectionDialogFragment : DialogFragment() {

    private var accounts: List<DisplayMemberTransferAccount> = emptyList()
    private var selectedAccount: DisplayMemberTransferAccount? = null
    private var clickListener: (DisplayMemberTransferAccount) -> Unit = {}
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_single_choice)
        this.adapter = adapter
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_account)
            .setSingleChoiceItems(adapter, -1) { _, which -> accounts.getOrNull(which)?.let(clickListener) }
            .create()
        dialog.setOnShowListener { refresh() }
        return dialog
    }

    fun setClickListener(listener: (DisplayMemberTransferAccount) -> Unit) {
        clickListener = listener
    }

    fun setAccounts(accounts: List<DisplayMemberTransferAccount>) {
        this.accounts = accounts
        refresh()
    }

    fun setSelectedAccount(account: DisplayMemberTransferAccount?) {
        selectedAccount = account
        refresh()
    }

    private fun refresh() {
        // Returns early until onCreateDialog has made the adapter, or while no context is
        // attached.
        val adapter = adapter ?: return
        val context = context ?: return
        adapter.clear()
        // Rows are the name and balance joined by two spaces; the check goes on the selected
        // account's index, which is -1 when it is null or not in the list.
        adapter.addAll(accounts.map { "${it.name.provideString(context)}  ${it.balance.provideString(context)}" })
        (dialog as? AlertDialog)?.listView?.setItemChecked(accounts.indexOf(selectedAccount), true)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MemberTransferAccountSelectionDialogFragment()
    }
}
