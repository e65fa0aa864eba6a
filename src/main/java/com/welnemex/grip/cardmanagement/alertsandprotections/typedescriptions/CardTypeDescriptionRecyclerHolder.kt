/*
 * Holds the label and description text views of one type-description row, looking both up by id in
 * the inflated row view when bindView runs.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardTypeDescriptionRecyclerHolder : RecyclerHolder() {

    lateinit var labelView: TextView
    lateinit var descriptionView: TextView

    override fun bindView(itemView: View) {
        labelView = itemView.findViewById(R.id.label)
        descriptionView = itemView.findViewById(R.id.description)
    }
}
