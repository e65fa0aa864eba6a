/*
 * A row model for one label and value detail. bind resolves the label through the row's own
 * context and writes the value string as it is. The holder looks up its two TextViews once, in
 * bindView.
 */
package com.welnemex.zelle.ui.activity.detail

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R

data class ActivityDetailRowModel(
    private val detail: ActivityDetailViewState.Detail,
) : RecyclerModel<ActivityDetailRowModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = R.layout.zelle_item_activity_detail_row

    override fun bind(holder: Holder) {
        holder.label.text = detail.label.provideString(holder.label.context)
        holder.value.text = detail.value
    }

    class Holder : RecyclerHolder() {
        lateinit var label: TextView
        lateinit var value: TextView

        override fun bindView(itemView: View) {
            label = itemView.findViewById(R.id.label)
            value = itemView.findViewById(R.id.value)
        }
    }
}
