package com.welnemex.android.paymentcard.model

import kotlinx.serialization.Serializable

/**
 * The two toggle flags have no default, so JSON lacking either one fails to decode, while the
 * state and texts may be absent.
 */
@Serializable
data class NetworkCardDisplay(
    val shouldDisplayToggle: Boolean,
    val isCardToggleActive: Boolean,
    val cardState: String? = null,
    val displayFriendlyStatus: String? = null,
    val supportMessage: String? = null,
) {
    /**
     * A state this client doesn't know becomes NOT_RECOGNIZED_BY_CLIENT.
     */
    fun toDomain() = CardDisplay(
        shouldDisplayToggle = shouldDisplayToggle,
        isCardToggleActive = isCardToggleActive,
        cardState = when (cardState) {
            "Normal" -> CardState.NORMAL
            "Info" -> CardState.INFO
            "Warning" -> CardState.WARNING
            else -> CardState.NOT_RECOGNIZED_BY_CLIENT
        },
        displayFriendlyStatus = displayFriendlyStatus,
        supportMessage = supportMessage,
    )
}
