package com.welnemex.grip.widget.deposit

import androidx.annotation.LayoutRes
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * One account that can be enrolled for remote deposits, checked when it is selected; a click on
 * the box or the name hands the account's id to [clickListener].
 */
data class DepositSignUpAccountModel(
    private val account: Account,
    private val isSelected: Boolean,
    private val clickListener: (AccountId) -> Unit,
) : RecyclerModel<DepositSignUpAccountHolder>() {

    override fun createNewHolder() = DepositSignUpAccountHolder()

    override fun bind(holder: DepositSignUpAccountHolder) {
        holder.textView.text = account.name
        holder.checkBox.isChecked = isSelected
        holder.checkBox.setOnClickListener { clickListener(account.id) }
        holder.textView.setOnClickListener { clickListener(account.id) }
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.row_deposit_sign_up_account
}
