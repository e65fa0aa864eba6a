/*
 * Recycler model for the card alerts header: it names its holder type and layout, and binds the
 * title text.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/** The title over an account's card rows. */
data class CardAlertsHeaderRecyclerModel(
    val title: StringProvider,
) : RecyclerModel<CardAlertsHeaderRecyclerHolder>() {
    override fun createNewHolder() = CardAlertsHeaderRecyclerHolder()

    override fun bind(holder: CardAlertsHeaderRecyclerHolder) {
        super.bind(holder)
        // The title is resolved with the header view's own context on each bind.
        holder.header.text = title.provideString(holder.header.context)
    }

    override fun getDefaultLayout(): Int = R.layout.view_card_alerts_header
}
