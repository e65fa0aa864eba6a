/*
 * Outcome of deleting a token; HandledError stands for an Unauthorized response.
 */
package com.welnemex.zelle.core.token.network

sealed class DeleteTokenResult {
    object Success : DeleteTokenResult()

    object Error : DeleteTokenResult()

    object HandledError : DeleteTokenResult()
}
