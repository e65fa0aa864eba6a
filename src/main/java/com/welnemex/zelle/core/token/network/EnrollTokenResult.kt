/*
 * Outcome of enrolling a token; HandledError marks an Unauthorized response.
 */
package com.welnemex.zelle.core.token.network

sealed class EnrollTokenResult {
    object Success : EnrollTokenResult()

    object HandledError : EnrollTokenResult()

    object Error : EnrollTokenResult()
}
