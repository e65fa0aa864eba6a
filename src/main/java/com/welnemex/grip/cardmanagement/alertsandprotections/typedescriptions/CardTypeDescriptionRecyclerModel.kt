/*
 * A list row for one rule's label and description: the model names the row layout and builds its
 * holder. On bind it runs the base bind first, then copies both strings into the holder's views.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardTypeDescriptionRecyclerModel(
    val label: String,
    val description: String,
) : RecyclerModel<CardTypeDescriptionRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.view_card_type_description

    override fun createNewHolder() = CardTypeDescriptionRecyclerHolder()

    override fun bind(holder: CardTypeDescriptionRecyclerHolder) {
        super.bind(holder)
        holder.labelView.text = label
        holder.descriptionView.text = description
    }
}
