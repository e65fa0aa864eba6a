/*
 * Balance kinds; unrecognized server types map to NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.institution.model

enum class BalanceType {
    BALANCE,
    AVAILABLE_BALANCE,
    NOT_RECOGNIZED_BY_CLIENT,
}
