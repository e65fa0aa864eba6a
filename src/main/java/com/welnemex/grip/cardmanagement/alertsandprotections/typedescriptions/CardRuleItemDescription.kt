/*
 * A rule's id, together with the name and the description text shown for it on the descriptions
 * list.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.paymentcard.model.CardRuleId

data class CardRuleItemDescription(
    val id: CardRuleId,
    val label: String,
    val description: String,
)
