/*
 * Backs a single row of an account's alert list with a layout chosen per instance, text from a
 * string provider and an optional click action. bind resolves the text against the row's context
 * and sets or clears the click handling on every bind, because bound views can carry the settings
 * of an earlier row.
 */
package com.welnemex.grip.alert

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * One row of an account's alert list: a section header, an alert or the add alert row. A row with
 * a [clickListener] is clickable.
 */
data class AlertDetailsRecyclerModel(
    @LayoutRes private val rowLayout: Int,
    val text: StringProvider,
    val clickListener: (() -> Unit)? = null,
) : RecyclerModel<AlertDetailsRecyclerModel.Holder>() {

    override fun createNewHolder() = Holder()

    /**
     * The layout comes from each instance, so headers and alert rows share this model with
     * different layouts.
     */
    override fun getDefaultLayout() = rowLayout

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.text.text = text.provideString(holder.text.context)
        // A null listener clears whatever handler an earlier bind left on the view.
        holder.itemView.setOnClickListener(clickListener?.let { listener -> View.OnClickListener { listener() } })
        // Must follow setOnClickListener, which on the platform marks the view clickable even when
        // given null. Without this line, headers would stay clickable.
        holder.itemView.isClickable = clickListener != null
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
