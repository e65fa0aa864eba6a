package com.welnemex.android.paymentcard.model

import com.welnemex.android.paymentcard.mappers.toDomain
import kotlinx.serialization.Serializable

/**
 * One card's rules as the server sends them, with the card's display as it stands under them.
 */
@Serializable
data class NetworkAdvancedCardRules(
    val cardId: String,
    val configurations: NetworkAdvancedCardConfiguration,
    val availableDeliveryOptions: List<String> = emptyList(),
    val selectedBlockDeliveryOptions: List<String> = emptyList(),
    val selectedNotifyDeliveryOptions: List<String> = emptyList(),
    val display: NetworkCardDisplay,
) {
    /** Delivery options this client doesn't know are dropped. */
    fun toDomain(): Pair<AdvancedCardRules, CardDisplay> =
        AdvancedCardRules(
            cardId = CardId(cardId),
            configurations = configurations.toDomain(),
            availableDeliveryOptions = availableDeliveryOptions.toDeliveryOptions(),
            selectedBlockDeliveryOptions = selectedBlockDeliveryOptions.toDeliveryOptions(),
            selectedNotifyDeliveryOptions = selectedNotifyDeliveryOptions.toDeliveryOptions(),
        ) to display.toDomain()

    private fun List<String>.toDeliveryOptions() =
        mapNotNull { option -> DeliveryOption.values().firstOrNull { it.name.equals(option, ignoreCase = true) } }.toSet()
}
