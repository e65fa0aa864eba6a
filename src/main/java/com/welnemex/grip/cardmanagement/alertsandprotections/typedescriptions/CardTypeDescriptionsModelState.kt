/*
 * Builds the description items from card rules, one per rule in order, using each rule's id, name
 * and description. The list is computed once, when the object is built.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.paymentcard.model.CardRule

data class CardTypeDescriptionsModelState(
    val rules: List<CardRule>,
) : CardTypeDescriptionsViewState {
    override val itemDescriptions = rules.map { CardRuleItemDescription(it.id, it.name, it.description) }
}
