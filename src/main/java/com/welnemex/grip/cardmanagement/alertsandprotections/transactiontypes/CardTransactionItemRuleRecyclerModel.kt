/*
 * Describes one transaction-type row: a label plus an alert checkbox and a block checkbox for a
 * card rule. bind fills the holder's views from these immutable values, tints both checkboxes from
 * theme attributes, and wires each container's click to a callback with the rule id and that
 * checkbox's checked state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.widget.CompoundButtonCompat

import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.grip.R

data class CardTransactionItemRuleRecyclerModel(
    val isFirst: Boolean,
    val label: String,
    val cardRuleId: CardRuleId,
    val isAlertSelected: Boolean,
    val isBlockSelected: Boolean,
    val isAlertDisabled: Boolean,
    @AttrRes val alertTintColor: Int,
    @AttrRes val blockedTintColor: Int,
    val notifyUserCheckBoxClickListener: (cardRuleId: CardRuleId, isAlertSelected: Boolean) -> Unit,
    val blockTransactionCheckBoxClickListener: (cardRuleId: CardRuleId, isBlockSelected: Boolean) -> Unit
) : RecyclerModel<CardTransactionItemRuleRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.view_card_rule_item_recycler_model

    override fun createNewHolder(): CardTransactionItemRuleRecyclerHolder {
        return CardTransactionItemRuleRecyclerHolder()
    }

    override fun bind(holder: CardTransactionItemRuleRecyclerHolder) {
        super.bind(holder)
        val context = holder.parentView.context

        holder.labelView.text = label
        // Only the isFirst row shows the header; GONE keeps it from taking space in other rows.
        holder.header.visibility = if (isFirst) View.VISIBLE else View.GONE

        // Turns the attribute id into a concrete color through the row's context.
        @ColorInt val alertTintColor = context.getColorIntFromAttr(alertTintColor)
        // A disabled alert checkbox is drawn faded
        val alertTintColorStateList = if (isAlertDisabled) {
            // 255 * 0.12 = 30.6, truncated to 30, so only the alpha channel changes and the RGB
            // stays as themed.
            ColorUtils.setAlphaComponent(alertTintColor, (255 * 0.12).toInt())
        } else alertTintColor

        @ColorInt val blockTransactionTintColor = context.getColorIntFromAttr(blockedTintColor)

        // valueOf makes one color for every state, so the tint is the same checked or unchecked.
        CompoundButtonCompat.setButtonTintList(
            holder.alertCheckbox, ColorStateList.valueOf(alertTintColorStateList))
        CompoundButtonCompat.setButtonTintList(
            holder.blockCheckbox, ColorStateList.valueOf(blockTransactionTintColor))

        holder.blockCheckbox.isChecked = isBlockSelected
        // A disabled container does not fire its click listener, so the alert callback cannot run.
        holder.alertContainer.isEnabled = !isAlertDisabled
        holder.alertCheckbox.isChecked = isAlertSelected

        // Listeners are set again on each bind, replacing those from an earlier row on a reused
        // holder. The state sent is read from the checkbox at click time, not from
        // isAlertSelected.
        holder.alertContainer.setOnClickListener {
            notifyUserCheckBoxClickListener(cardRuleId, holder.alertCheckbox.isChecked)
        }
        holder.blockContainer.setOnClickListener {
            blockTransactionCheckBoxClickListener(cardRuleId, holder.blockCheckbox.isChecked)
        }
    }
}
