/*
 * Holds the views of one alert-settings row: bindView keeps the inflated row view and looks up its
 * manage button, so the model can attach a click handler to it.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.view.View
import android.widget.Button
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAlertSettingsRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var button: Button

    override fun bindView(itemView: View) {
        this.itemView = itemView
        button = itemView.findViewById(R.id.manage_button)
    }
}
