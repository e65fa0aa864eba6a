/*
 * Renders one day of the end-date calendar as a single text cell showing the day of the month,
 * styled by whether the day is selected and whether it can be chosen. The holder finds its
 * TextView once in bindView, and each bind call then sets the text, spoken description, click
 * handling, typeface, color and background for the date.
 */
package com.welnemex.grip.payment.process.end

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

data class PaymentEndDateSelectionCellModel(
    val date: LocalDate,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val cellClickListener: (LocalDate) -> Unit
) : RecyclerModel<PaymentEndDateSelectionCellModel.PaymentEndDateSelectionCellHolder>() {

    class PaymentEndDateSelectionCellHolder : RecyclerHolder() {
        lateinit var dayText: TextView

        override fun bindView(itemView: View) {
            dayText = itemView.findViewById(R.id.dayText)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_payment_end_date_selection_cell

    override fun createNewHolder() = PaymentEndDateSelectionCellHolder()

    override fun bind(holder: PaymentEndDateSelectionCellHolder) {
        super.bind(holder)

        holder.dayText.text = date.dayOfMonth.toString()
        // The Joda pattern gives a spoken label such as "Monday, Mar 4" in place of the bare day
        // number.
        holder.dayText.contentDescription = date.toString("EEEE, MMM d")

        if (isSelectable) {
            holder.dayText.setOnClickListener { cellClickListener(date) }
            holder.dayText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            // Clearing the listener matters because holders are reused, so a cell could otherwise
            // keep the click handler of an earlier selectable date.
            holder.dayText.setOnClickListener(null)
            holder.dayText.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        }

        // Selection is checked first, so a selected date gets the selected color even when it is
        // not selectable.
        val textColorRes = when {
            isSelected -> R.attr.primary_content_background_color
            isSelectable -> R.attr.body_text_primary_color
            else -> R.attr.body_text_secondary_color
        }
        holder.dayText.setTextColor(getColorIntFromAttr(holder.dayText.context, textColorRes))

        // The background follows only isSelected, so the highlight shows whether or not the day
        // can be clicked.
        holder.dayText.setBackgroundResource(if (isSelected) R.drawable.base_calendar_selected_day_background else R.drawable.base_calendar_day_background)
    }
}
