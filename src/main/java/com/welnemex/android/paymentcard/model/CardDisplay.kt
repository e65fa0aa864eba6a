/*
 * How a card is shown: its toggle, state, status text and support message.
 */
package com.welnemex.android.paymentcard.model

data class CardDisplay(
    val shouldDisplayToggle: Boolean,
    val isCardToggleActive: Boolean,
    val cardState: CardState,
    val displayFriendlyStatus: String?,
    val supportMessage: String?,
)
