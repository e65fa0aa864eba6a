/*
 * Describes one navigation drawer row for a recycler list. ListItemHolder.bindView looks up the
 * row's child views once and caches them. bind then copies the model's icon, label, count badge,
 * selection marker, chevron and click callback onto those views, and unbind drops the click
 * listener. Because this is a data class, two models are equal only when all fields match,
 * including the click lambda.
 */
package com.welnemex.grip.navigation.drawer

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.widget.CheckableLinearLayout
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.grip.R

data class NavigationDrawerListItemEpoxyModel(
    @DrawableRes private val icon: Int?,
    private val name: StringProvider,
    private val indicatorCount: Int,
    private val selected: Boolean,
    private val expanded: Boolean? = null,
    private val clickListener: () -> Unit
) : RecyclerModel<NavigationDrawerListItemEpoxyModel.ListItemHolder>() {

    override fun createNewHolder() = ListItemHolder()

    override fun getDefaultLayout(): Int = R.layout.navigation_drawer_row

    override fun bind(holder: ListItemHolder) {
        super.bind(holder)
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so a row with no icon
        // does not shift its label sideways.
        holder.icon.visibility = if (icon == null) View.INVISIBLE else View.VISIBLE
        icon?.let { holder.icon.setImageResource(it) }
        holder.name.text = name.provideString(holder.name.context)
        // A selected row uses the medium sans-serif family and other rows use plain sans-serif;
        // the style stays NORMAL in both cases.
        holder.name.typeface = Typeface.create(familyName(selected), Typeface.NORMAL)
        val indicator = holder.countIndicator
        // The badge shows only for positive counts. For example, 3 shows "3", while 0 or a
        // negative count hides the badge with GONE so it takes no space.
        if (indicatorCount > 0) {
            indicator.text = indicatorCount.toString()
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.GONE
        }
        holder.selectedIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // The row's checked state follows the selection, alongside the separate selection marker
        // view.
        holder.itemView.isChecked = selected
        // A null expanded means the row cannot expand, so it shows no chevron. When expanded is
        // true the chevron turns 180 degrees, and when it is false it stays at 0.
        holder.chevron.visibility = if (expanded != null) View.VISIBLE else View.GONE
        holder.chevron.rotation = if (expanded == true) 180f else 0f
        holder.itemView.setOnSingleClickListener { clickListener.invoke() }
    }

    private fun familyName(selected: Boolean) = if (selected) "sans-serif-medium" else "sans-serif"

    override fun unbind(holder: ListItemHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
    }

    /**
     * The fields are lateinit, so bindView must run before bind reads them; otherwise access
     * throws UninitializedPropertyAccessException.
     */
    class ListItemHolder : RecyclerHolder() {
        lateinit var itemView: CheckableLinearLayout
        lateinit var icon: ImageView
        lateinit var name: TextView
        lateinit var countIndicator: TextView
        lateinit var selectedIndicator: View
        lateinit var chevron: ImageView

        override fun bindView(itemView: View) {
            // The layout's root view must be a CheckableLinearLayout, or this cast throws
            // ClassCastException.
            this.itemView = itemView as CheckableLinearLayout
            icon = itemView.findViewById(R.id.icon)
            name = itemView.findViewById(R.id.name)
            countIndicator = itemView.findViewById(R.id.count_indicator)
            selectedIndicator = itemView.findViewById(R.id.selected_indicator)
            chevron = itemView.findViewById(R.id.chevron)
        }
    }
}
