/*
 * Pairs an ErrorType with an optional message.
 */
package com.welnemex.android.ensenta.model

data class NetworkError(
    val errorType: ErrorType,
    val message: String?
)
