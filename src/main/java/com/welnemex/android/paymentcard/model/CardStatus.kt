/*
 * Card statuses; a constant's name is sent verbatim when a status changes.
 */
package com.welnemex.android.paymentcard.model

enum class CardStatus {
    ON,
    OFF,
    LOST,
    STOLEN,
    REORDERED,
    ACTIVATE,
}
