/*
 * Renders one selectable account as a recycler row. bind fills the views that the Holder looked up
 * in bindView, so bindView must run first. A click on the row hands the whole item back to
 * onClick, and the caller decides how the selection changes.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection.items

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax

/** An account row: its name, its balance when shown, and whether it is the chosen one. */
data class SelectableAccountModel(
    private val item: SelectableAccount,
    private val onClick: (SelectableAccount) -> Unit,
) : RecyclerModel<SelectableAccountModel.Holder>(), CurrencySyntax {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.zelle_item_selectable_account

    override fun bind(holder: Holder) {
        holder.name.text = item.account.name
        // A balance is shown as a dollar sign before the formatted value. A null balance leaves
        // the text null, and the next line hides the field.
        holder.balance.text = item.account.balance?.let { "$${it.format()}" }
        holder.balance.visibility = if (item.account.balance == null) View.GONE else View.VISIBLE
        // The radio button is set from item.isSelected on every bind, so a reused holder never
        // keeps another row's check.
        holder.selected.isChecked = item.isSelected
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var name: TextView
        lateinit var balance: TextView
        lateinit var selected: RadioButton

        override fun bindView(itemView: View) {
            this.itemView = itemView
            name = itemView.findViewById(R.id.name)
            balance = itemView.findViewById(R.id.balance)
            selected = itemView.findViewById(R.id.selected)
        }
    }
}
