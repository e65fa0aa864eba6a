/*
 * The kind of a token; its name is sent as the type path segment when deleting.
 */
package com.welnemex.zelle.core.token.model

enum class TokenType {
    PHONE,
    EMAIL,
    UNKNOWN,
}
