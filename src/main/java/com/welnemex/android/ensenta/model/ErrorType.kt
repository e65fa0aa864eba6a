/*
 * Classifies the failures that a NetworkError carries.
 */
package com.welnemex.android.ensenta.model

enum class ErrorType {
    UserBlocked,
    EnsentaSessionTimeout,
    EnsentaLimitExceeded,
    Unknown
}
