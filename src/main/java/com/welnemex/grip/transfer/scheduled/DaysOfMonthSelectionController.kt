/*
 * Builds one model per day from 1 to 31. Days listed in daysOfMonth are marked selected and days
 * in disabledDates are marked disabled. Clicks go to clickListener.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class DaysOfMonthSelectionController(val clickListener: (Int) -> Unit) : RecyclerController() {

	var daysOfMonth: List<Int>? by RebuildProperty(null)

	var disabledDates: List<Int>? by RebuildProperty(null)

	/**
	 * Each model's id is its day number.
	 */
	override fun createModels(): List<RecyclerModel<*>> =
		DAYS.map { day ->
			DaysOfMonthSelectionModel(day, isSelected(day), isDisabled(day), clickListener).id(day)
		}

	/**
	 * A null list means no day is selected. In the same way, a null disabledDates disables no day.
	 */
	private fun isSelected(day: Int) = daysOfMonth?.contains(day) ?: false

	private fun isDisabled(day: Int) = disabledDates?.contains(day) ?: false

	companion object {
		private val DAYS = 1..31
	}
}
