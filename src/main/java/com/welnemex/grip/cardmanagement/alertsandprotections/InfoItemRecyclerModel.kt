/*
 * Binds an info icon row. The icon's content description is resolved from a string resource
 * through the icon's own context, and its tap runs the model's listener. The holder only finds the
 * info_icon view.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** An info icon under a list of rules; tapping it opens the rules' descriptions. */
data class InfoItemRecyclerModel(
    @StringRes val infoIconDescription: Int,
    val infoIconClickListener: () -> Unit,
) : RecyclerModel<InfoItemRecyclerModelHolder>() {

    override fun getDefaultLayout() = R.layout.view_card_rule_info_item

    override fun createNewHolder() = InfoItemRecyclerModelHolder()

    override fun bind(holder: InfoItemRecyclerModelHolder) {
        super.bind(holder)
        // The icon has no text, so this description is what screen readers announce for it.
        holder.infoIcon.contentDescription = holder.infoIcon.context.getString(infoIconDescription)
        holder.infoIcon.setOnClickListener { infoIconClickListener() }
    }
}

class InfoItemRecyclerModelHolder : RecyclerHolder() {
    lateinit var infoIcon: ImageView

    override fun bindView(itemView: View) {
        infoIcon = itemView.findViewById(R.id.info_icon)
    }
}
