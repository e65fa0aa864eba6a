/*
 * Builds one selectable row in the pay-from account list, drawing the account name, masked number
 * and check mark into a PayFromAccountHolder. Selection is fixed when the model is built, so
 * changing the selected account means making new models.
 */
package com.welnemex.android.payee.presentation.recycler

import android.view.View
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payee.R

internal data class PayFromAccountRecyclerModel(
    val account: Account,
    val isSelected: Boolean,
    val callback: (Account) -> Unit
) : RecyclerModel<PayFromAccountHolder>() {
    public override fun getDefaultLayout(): Int = R.layout.row_pay_from_account

    override fun createNewHolder() = PayFromAccountHolder()

    override fun bind(holder: PayFromAccountHolder) {
        super.bind(holder)

        val context = holder.itemView.context
        // The selected row uses the theme colour for both name and number, and other rows use the
        // primary body text colour.
        val titleColor = context.getColorIntFromAttr(if (isSelected) R.attr.body_text_theme_color else R.attr.body_text_primary_color)
        holder.apply {
            name.text = account.name
            name.setTextColor(titleColor)
            // Rows with no account number hide the number view, but its text is still set from the
            // masked value.
            number.visibility = if (account.numbers.isNotEmpty()) View.VISIBLE else View.GONE
            number.setTextColor(titleColor)
            number.text = maskAccountNumber(account.numbers)
            checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a reused row view reports the account it
            // is showing now.
            itemView.setOnClickListener { callback(account) }
        }
    }
}
