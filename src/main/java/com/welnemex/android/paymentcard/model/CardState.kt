/*
 * A card's display state; NOT_RECOGNIZED_BY_CLIENT covers unknown or missing server values.
 */
package com.welnemex.android.paymentcard.model

enum class CardState {
    NOT_RECOGNIZED_BY_CLIENT,
    NORMAL,
    INFO,
    WARNING,
}
