/*
 * Shows a card as a list row whose on/off switch does nothing. The row view renders the placement
 * state, and a tap anywhere on the row reports the card's id to onCardSelected.
 */
package com.welnemex.grip.cardmanagement

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.grip.R

/** A card row without its on/off toggle; tapping it opens the card. */
data class CardRowRecyclerModel(
    val placement: CardManagementRowViewState,
    val onCardSelected: (CardId) -> Unit,
) : RecyclerModel<CardRowRecyclerModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // This empty callback discards any toggle event from the row, so the row tap is the only
        // thing that reaches onCardSelected.
        holder.row.callbacks = object : CardManagementRowViewCallbacks {
            override fun onToggle(cardId: CardId, cardType: CardType, isChecked: Boolean) = Unit
        }
        holder.row.render(placement)
        holder.row.setOnClickListener { onCardSelected(placement.cardId) }
    }

    override fun getDefaultLayout(): Int = R.layout.view_card_row

    class Holder : RecyclerHolder() {
        lateinit var row: CardManagementRowView

        override fun bindView(itemView: View) {
            // The layout's root must be a CardManagementRowView; any other root makes this cast
            // throw a ClassCastException.
            row = itemView as CardManagementRowView
        }
    }
}
