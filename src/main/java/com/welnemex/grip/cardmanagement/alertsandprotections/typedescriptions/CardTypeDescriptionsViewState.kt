/*
 * The rule description items that the descriptions screen shows.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

interface CardTypeDescriptionsViewState {
    val itemDescriptions: List<CardRuleItemDescription>
}
