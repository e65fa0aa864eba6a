/*
 * Describes one alert-settings row: it names the row layout, makes a new holder when one is
 * needed, and on bind wires the holder's manage button to the click lambda it was built with.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardAlertSettingsRecyclerModel(val clickListener: () -> Unit) :
    RecyclerModel<CardAlertSettingsRecyclerHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.view_card_alert_settings_recycler_model
    }

    override fun bind(holder: CardAlertSettingsRecyclerHolder) {
        super.bind(holder)

        // setOnClickListener replaces any earlier listener, so a reused holder only calls the
        // lambda of the model bound last.
        holder.button.setOnClickListener {
            clickListener()
        }
    }

    override fun createNewHolder(): CardAlertSettingsRecyclerHolder {
        return CardAlertSettingsRecyclerHolder()
    }
}
