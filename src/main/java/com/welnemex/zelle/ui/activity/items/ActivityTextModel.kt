package com.welnemex.zelle.ui.activity.items

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R

/** A row of one text: the layout's view with the id text. */
abstract class ActivityTextModel(
    private val text: StringProvider,
    @LayoutRes private val layout: Int,
) : RecyclerModel<ActivityTextModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun getDefaultLayout() = layout

    override fun bind(holder: Holder) {
        holder.text.text = text.provideString(holder.text.context)
    }

    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var text: TextView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            text = itemView.findViewById(R.id.text)
        }
    }
}

/** What shows when there is no activity at all. */
class ActivityEmptyModel(emptyString: StringProvider) : ActivityTextModel(emptyString, R.layout.zelle_item_activity_empty)

/** The title of a group of activity, pending or history. */
class ActivityGroupHeaderModel(title: StringProvider) : ActivityTextModel(title, R.layout.zelle_item_activity_group_header)

/** Shows more or fewer of the pending activity. */
class ActivityWithButtonModel(
    text: StringProvider,
    private val onClick: () -> Unit,
) : ActivityTextModel(text, R.layout.zelle_item_activity_with_button) {

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.itemView.setOnClickListener { onClick() }
    }
}
