/*
 * Renders one day cell of the payment start date calendar. bind writes the day number and a spoken
 * description, and attaches the click listener only for selectable dates. It then picks the
 * typeface, text colour and background from the primary-selection, secondary-selection and
 * selectable flags. The holder looks up dayText once in bindView, and bind depends on that lookup
 * having already run.
 */
package com.welnemex.grip.payment.process.startdate

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

data class PaymentStartDateSelectionCellModel(
    val date: LocalDate,
    val isPrimarySelectedDate: Boolean,
    val isSecondarySelectedDate: Boolean,
    val isSelectable: Boolean,
    val cellClickListener: (LocalDate) -> Unit
) : RecyclerModel<PaymentStartDateSelectionCellModel.PaymentStartDateSelectionCellHolder>() {

    override fun getDefaultLayout(): Int = R.layout.model_payment_start_date_selection_cell

    override fun createNewHolder() = PaymentStartDateSelectionCellHolder()

    override fun bind(holder: PaymentStartDateSelectionCellHolder) {
        super.bind(holder)
        holder.dayText.text = date.dayOfMonth.toString()
        // Uses a Joda pattern of full weekday, short month and day, so a Monday 5 March reads
        // "Monday, Mar 5" in an English locale.
        holder.dayText.contentDescription = date.toString("EEEE, MMM d")

        if (isSelectable) {
            holder.dayText.setOnClickListener { cellClickListener(date) }
        } else {
            // Clearing the listener is needed because a holder can be rebound to another date.
            // Without it, a non-selectable cell could keep the listener from a selectable cell it
            // showed earlier.
            holder.dayText.setOnClickListener(null)
        }

        // A selected date stays medium weight even when it is not selectable, so both selections
        // stand out from the light, unavailable days.
        val typefaceName =
            if (isSelectable || isPrimarySelectedDate || isSecondarySelectedDate) {
                "sans-serif-medium"
            } else {
                "sans-serif-light"
            }
        holder.dayText.typeface = Typeface.create(typefaceName, Typeface.NORMAL)

        val context = holder.dayText.context
        holder.dayText.setTextColor(
            context.getColorIntFromAttr(
                when {
                    // Primary is checked first, so a primary date gets this colour even when it is
                    // not selectable. A secondary date only gets the ordinary selectable or
                    // unavailable colour.
                    isPrimarySelectedDate -> R.attr.primary_content_background_color
                    isSelectable -> R.attr.body_text_primary_color
                    else -> R.attr.body_text_secondary_color
                }
            )
        )
        // If a date is both primary and secondary, the primary background wins because it is
        // checked first.
        holder.dayText.setBackgroundResource(
            when {
                isPrimarySelectedDate -> R.drawable.base_calendar_selected_day_background
                isSecondarySelectedDate -> R.drawable.payment_start_date_secondary_day_background
                else -> R.drawable.base_calendar_day_background
            }
        )
    }

    class PaymentStartDateSelectionCellHolder : RecyclerHolder() {
        lateinit var dayText: TextView

        override fun bindView(itemView: View) {
            dayText = itemView.findViewById(R.id.dayText)
        }
    }
}
