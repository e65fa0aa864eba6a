/*
 * Binds one day of the month into a recycled holder's text view. Every bind resets the text, the
 * selected and enabled states and the click listener, so a reused holder reports the day of the
 * model last bound.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** One day of the month to pick; a disabled day can't be picked. */
data class DaysOfMonthSelectionModel(
    val day: Int,
    val selected: Boolean,
    val disabled: Boolean,
    val clickListener: (Int) -> Unit
) : RecyclerModel<DaysOfMonthSelectionHolder>() {
    override fun createNewHolder() = DaysOfMonthSelectionHolder()

    override fun bind(holder: DaysOfMonthSelectionHolder) {
        super.bind(holder)
        holder.text.apply {
            text = day.toString()
            isSelected = selected
            isEnabled = !disabled
            // Checks disabled again, so a disabled day never reaches clickListener.
            setOnClickListener { if (!disabled) clickListener(day) }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_day_of_month_selection
}
