/*
 * Holds the views of one card-rule row so the model can set them without repeated lookups.
 * bindView takes the inflated row and looks up each lateinit field by id, so any field read before
 * bindView runs throws UninitializedPropertyAccessException.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardTransactionItemRuleRecyclerHolder : RecyclerHolder() {
    lateinit var parentView: View
    lateinit var labelView: TextView
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all views it references
     * at once.
     */
    lateinit var header: Group
    lateinit var blockContainer: View
    lateinit var blockCheckbox: AppCompatCheckBox
    lateinit var alertContainer: View
    lateinit var alertCheckbox: AppCompatCheckBox

    override fun bindView(itemView: View) {
        parentView = itemView
        labelView = itemView.findViewById(R.id.label)
        header = itemView.findViewById(R.id.header)
        blockContainer = itemView.findViewById(R.id.block_transaction_checkbox_container)
        blockCheckbox = itemView.findViewById(R.id.block_transaction_checkbox)
        alertContainer = itemView.findViewById(R.id.send_notification_checkbox_container)
        alertCheckbox = itemView.findViewById(R.id.send_notification_checkbox)
    }
}
