/*
 * A recycler row that inflates the add-token layout and calls the given callback when tapped, with
 * a holder that keeps only the row's root view.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement.items

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R

data class AddTokenModel(private val onClick: () -> Unit) : RecyclerModel<AddTokenModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.zelle_item_add_token

    override fun bind(holder: Holder) {
        holder.itemView.setOnClickListener { onClick() }
    }

    class Holder : RecyclerHolder() {
        /**
         * bind relies on bindView having stored the row here first, because reading a lateinit
         * before it is set throws.
         */
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }
}
