/*
 * Payee states; a DELETED payee fails isValidToDisplay, whatever its type.
 */
package com.welnemex.android.payee.model

enum class PayeeStatus {
    ACTIVATED,
    DELETED,
    NOT_ACTIVATED,
    NOT_RECOGNIZED_BY_CLIENT,
}
