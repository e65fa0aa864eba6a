package com.welnemex.android.paymentcard.model

/**
 * The alerts and protections of one card, with the ways its alerts can be delivered.
 */
data class AdvancedCardRules(
    val cardId: CardId,
    val configurations: AdvancedCardConfiguration,
    val availableDeliveryOptions: Set<DeliveryOption>,
    val selectedBlockDeliveryOptions: Set<DeliveryOption>,
    val selectedNotifyDeliveryOptions: Set<DeliveryOption>,
)
