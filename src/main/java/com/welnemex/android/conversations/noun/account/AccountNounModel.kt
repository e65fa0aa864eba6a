/*
 * Binds one DisplayAccountNoun into an account picker row: name, balance, balance label, masked
 * numbers with sync status, and checked state, and sends clicks back with that account. The model
 * holds no selection logic; isSelected comes from the caller and is written on every bind.
 */
package com.welnemex.android.conversations.noun.account

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.conversations.R

/**
 * One account of the account picker; a checked icon marks an account attached to the draft.
 */
data class AccountNounModel(
    val accountNoun: DisplayAccountNoun,
    val isSelected: Boolean,
    val clickListener: (DisplayAccountNoun) -> Unit,
) : RecyclerModel<AccountNounHolder>() {

    override fun createNewHolder() = AccountNounHolder()

    override fun getDefaultLayout() = R.layout.item_account_noun

    override fun bind(holder: AccountNounHolder) {
        val context = holder.itemView.context
        holder.accountName.text = accountNoun.name.provideString(context)
        // Screen readers hear prefix, name and suffix joined by spaces, while the visible text is
        // the name alone.
        holder.accountName.contentDescription = context.getString(accountNoun.nameAccessibilityPrefix) + " " +
            accountNoun.name.provideString(context) + " " + accountNoun.nameAccessibilitySuffix.provideString(context)
        holder.accountBalance.text = accountNoun.balance.provideString(context)
        holder.accountBalanceLabel.text = accountNoun.balanceLabel.provideString(context)
        // The masked account numbers are passed as prefix and the fetched date as base of one
        // chronometer text, rendered together with the sync status.
        holder.accountNumber.render(
            LastUpdatedChronometerViewState.ChronometerText(
                prefix = AccountFormatting.maskAccountNumberWrappedInParens(accountNoun.accountNumbers).asStringProvider(),
                base = accountNoun.fetchedDate,
            ),
            accountNoun.syncStatus,
        )
        holder.checkedIcon.isChecked = isSelected
        // The listener is replaced on each bind, so a reused row calls back with the account it
        // currently shows.
        holder.clickableView.setOnClickListener { clickListener(accountNoun) }
    }
}
