/*
 * Whether a payee is listed; HIDE makes isValidToDisplay return false.
 */
package com.welnemex.android.payee.model

enum class PayeeVisibility {
    HIDE,
    SHOW,
    NOT_RECOGNIZED_BY_CLIENT,
}
