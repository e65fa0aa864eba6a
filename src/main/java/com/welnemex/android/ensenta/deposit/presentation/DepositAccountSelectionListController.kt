/*
 * Lists the deposit accounts as recycler rows and marks the one whose id matches the selected id.
 * setListItems and setSelectedItemId only store values; createModels turns them into one
 * AccountModel per account, and a tap on a row passes that row's account to onClickAccount.
 */
package com.welnemex.android.ensenta.deposit.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.ensenta.R

/**
 * The accounts a deposit can go to, the selected one marked; a tap hands the account on.
 */
class DepositAccountSelectionListController(
    private val onClickAccount: (DisplayDepositAccount) -> Unit,
) : RecyclerController() {

    private var accounts: List<DisplayDepositAccount> by RebuildProperty(emptyList())
    private var selectedAccountId: Int? by RebuildProperty(null)

    fun setListItems(accounts: List<DisplayDepositAccount>) {
        this.accounts = accounts
    }

    fun setSelectedItemId(selectedItemId: Int?) {
        selectedAccountId = selectedItemId
    }

    /**
     * A null selection or an id not in the list marks no row; with account ids 3 and 7 and
     * selection 7, only the second row is marked. Model ids come from account ids.
     */
    override fun createModels(): List<RecyclerModel<*>> = accounts.map { account ->
        AccountModel(account, account.id == selectedAccountId, onClickAccount).id(account.id.toLong())
    }

    private data class AccountModel(
        val account: DisplayDepositAccount,
        val isSelected: Boolean,
        val onClick: (DisplayDepositAccount) -> Unit,
    ) : RecyclerModel<AccountModel.Holder>() {
        override fun createNewHolder() = Holder()

        override fun getDefaultLayout() = R.layout.row_ensenta_deposit_account

        override fun bind(holder: Holder) {
            holder.name.text = account.accountName
            holder.balance.text = account.accountBalance
            // INVISIBLE rather than GONE keeps the icon's space, so marked and unmarked rows line
            // up.
            holder.selectedIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            holder.root.setOnClickListener { onClick(account) }
        }

        /**
         * Equality leaves out onClick, so two models for the same account and selection compare
         * equal even with different lambdas; hashCode uses the same two fields.
         */
        override fun equals(other: Any?) =
            other is AccountModel && other.account == account && other.isSelected == isSelected

        override fun hashCode() = 31 * account.hashCode() + isSelected.hashCode()

        class Holder : RecyclerHolder() {
            lateinit var root: View
            lateinit var name: TextView
            lateinit var balance: TextView
            lateinit var selectedIcon: ImageView

            // Finds the row's views once; bind needs these lateinit fields set before it runs.
            override fun bindView(itemView: View) {
                root = itemView
                name = itemView.findViewById(R.id.account_name)
                balance = itemView.findViewById(R.id.account_balance)
                selectedIcon = itemView.findViewById(R.id.selected_icon)
            }
        }
    }
}
