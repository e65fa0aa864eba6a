/*
 * Names the card service actions that RenderableCardServiceItem maps to content descriptions.
 */
package com.welnemex.android.paymentcard.presentation

enum class CardServiceItemType {
    LOST,
    STOLEN,
    LOST_OR_STOLEN,
    REORDER,
    ACTIVATE,
    ALERTS_AND_PROTECTIONS
}
