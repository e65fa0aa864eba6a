/*
 * A recycler row showing one enrolled token and the name of its account, where taps on the account
 * text and on the delete button go to the given callbacks. The holder finds its three views once
 * in bindView, and bind then fills them and sets their listeners each time the model is bound.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement.items

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.profile.tokenmanagement.TokenManagementViewState

/** An enrolled token: its account opens the account choice, its delete button asks to delete it. */
data class TokenItemModel(
    private val item: TokenManagementViewState.TokenItem,
    private val onAccountClicked: () -> Unit,
    private val onDeleteClicked: () -> Unit,
) : RecyclerModel<TokenItemModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.zelle_item_token_management_token

    override fun bind(holder: Holder) {
        holder.token.text = item.token
        // A null account name shows as empty text, because TextView treats null text as empty.
        holder.account.text = item.accountName
        // Both listeners are set again on every bind, replacing any listeners left by the row this
        // holder showed before.
        holder.account.setOnClickListener { onAccountClicked() }
        holder.delete.setOnClickListener { onDeleteClicked() }
    }

    class Holder : RecyclerHolder() {
        lateinit var token: TextView
        lateinit var account: TextView
        lateinit var delete: View

        override fun bindView(itemView: View) {
            // All three ids must be present in the token layout, because bind uses each field
            // without checking it.
            token = itemView.findViewById(R.id.token)
            account = itemView.findViewById(R.id.account)
            delete = itemView.findViewById(R.id.delete)
        }
    }
}
