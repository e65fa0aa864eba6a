/*
 * A list row that shows one header string: the model names its layout, builds its holder, and on
 * bind first runs the base bind, then sets the holder's header text from the string resource it
 * carries.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardSpendingLimitsHeaderRecyclerModel(
    @StringRes val headerRes: Int,
) : RecyclerModel<CardSpendingLimitsHeaderRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.view_card_spending_limits_header

    override fun createNewHolder() = CardSpendingLimitsHeaderRecyclerHolder()

    override fun bind(holder: CardSpendingLimitsHeaderRecyclerHolder) {
        super.bind(holder)
        holder.header.setText(headerRes)
    }
}
