/*
 * An alias value and its kind, sent to the server together.
 */
package com.welnemex.zelle.core.token.model

data class Token(
    val type: TokenType,
    val value: String,
)
