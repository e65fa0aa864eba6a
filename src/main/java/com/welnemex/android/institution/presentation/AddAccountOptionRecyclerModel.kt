/*
 * Binds one add account option to a recycler row. createNewHolder makes a Holder whose bindView
 * looks up the title and description views, and bind fills them from the item's string providers
 * and reports taps as the item's type.
 */
package com.welnemex.android.institution.presentation

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.institution.R

/** A row of the add account page: the option's title and description; a tap picks it. */
data class AddAccountOptionRecyclerModel(
    private val item: RenderableAddAccountItem,
    private val clickListener: (RenderableAddAccountItemType) -> Unit,
) : RecyclerModel<AddAccountOptionRecyclerModel.Holder>() {

    override fun getDefaultLayout() = R.layout.row_add_account_option

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        // The base model binds first, then the fields are filled.
        super.bind(holder)
        holder.title.text = item.title.provideString(holder.view.context)
        // A null description hides its view; the text is still set, so a reused row keeps no text
        // from an earlier item.
        holder.description.isVisible = item.description != null
        holder.description.text = item.description?.provideString(holder.view.context)
        // The listener gets the type, not the row, so the view model alone decides where a tap
        // leads.
        holder.view.setOnSingleClickListener { clickListener(item.type) }
    }

    class Holder : RecyclerHolder() {
        lateinit var view: View
        lateinit var title: TextView
        lateinit var description: TextView

        override fun bindView(itemView: View) {
            view = itemView
            title = itemView.findViewById(R.id.add_account_option_title)
            description = itemView.findViewById(R.id.add_account_option_description)
        }
    }
}
