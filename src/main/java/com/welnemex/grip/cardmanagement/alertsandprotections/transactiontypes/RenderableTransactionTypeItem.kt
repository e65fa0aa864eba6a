/*
 * Turns card rules into rows for the transaction-types list, one row per rule, in the same order.
 * Each row's boxes come from the rule's state: NONE leaves both off, BLOCK sets both and locks the
 * alert box, and any other state sets only the alert box.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import androidx.annotation.AttrRes
import com.welnemex.android.paymentcard.model.CardRule
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.grip.R

/** One merchant or transaction type's row: a blocked type is also notified on, and its alert box can't be cleared. */
data class RenderableTransactionTypeItem(
    val label: String,
    val cardRuleId: CardRuleId,
    val isAlertSelected: Boolean,
    val isBlockSelected: Boolean,
    val isAlertDisabled: Boolean,
    @AttrRes val alertTintColor: Int,
    @AttrRes val blockedTintColor: Int,
)

/**
 * For example, a BLOCK rule gives alert selected, block selected and alert disabled, while a NONE
 * rule gives all three false. The two tints are the same theme attributes for every row.
 */
fun List<CardRule>.toRenderableItems() = map { rule ->
    RenderableTransactionTypeItem(
        label = rule.name,
        cardRuleId = rule.id,
        isAlertSelected = rule.state != RuleType.NONE,
        isBlockSelected = rule.state == RuleType.BLOCK,
        isAlertDisabled = rule.state == RuleType.BLOCK,
        alertTintColor = R.attr.body_text_alert_color,
        blockedTintColor = R.attr.body_text_rejected_color,
    )
}
