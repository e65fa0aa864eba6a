/*
 * Shows an empty-state row in the deposit list, with a string resource and an icon inside a card
 * section. Its bind picks a middle or bottom section shape depending on whether another row
 * follows it. Holder creation and the layout id come from the RecyclerModel overrides.
 */
package com.welnemex.grip.remotedeposit.list

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.R

data class RemoteDepositListEmptyModel(
    @StringRes private val text: Int,
    @DrawableRes private val icon: Int,
    private val hasElementBelow: Boolean
) : RecyclerModel<RemoteDepositListEmptyHolder>() {

    override fun createNewHolder() = RemoteDepositListEmptyHolder()

    override fun bind(holder: RemoteDepositListEmptyHolder) {
        // When hasElementBelow is true the row gets MIDDLE, otherwise BOTTOM, so the last row
        // takes the bottom section.
        val section =
            if (hasElementBelow) {
                CardBackground.Section.MIDDLE
            } else {
                CardBackground.Section.BOTTOM
            }

        holder.itemView.setElevatedSection(section)
        holder.emptyView.apply {
            // The text and icon ids are resolved at bind time against the view's own resources and
            // context.
            setText(resources.getString(text))
            setImage(AppCompatResources.getDrawable(context, icon))
        }
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_deposit_list_empty
}
