/*
 * Holds the views of one merchant-rule list row: its root, a label, a header group, and a block
 * checkbox and an alert checkbox, each with its container. bindView looks every view up from the
 * row's itemView, so all the lateinit fields stay unset, and throw on access, until it has run.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardMerchantRuleItemRecyclerHolder : RecyclerHolder() {
    lateinit var parentView: View
    lateinit var labelView: TextView
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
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
