/*
 * Holds the text view for one day-of-month cell, looked up when the item view is bound.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.TextView

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class DaysOfMonthSelectionHolder : RecyclerHolder() {

	/**
	 * Reading this before bindView runs throws.
	 */
	lateinit var text: TextView

	override fun bindView(itemView: View) {
		text = itemView.findViewById(R.id.day_selection_text)
	}

}
