/*
 * Tells credit from debit cards; CardServiceBottomSheetViewState picks one from the card's
 * subclass.
 */
package com.welnemex.android.paymentcard.presentation

enum class CardType {
    CREDIT,
    DEBIT
}
