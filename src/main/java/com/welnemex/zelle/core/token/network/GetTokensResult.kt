/*
 * Outcome of loading the user's tokens: the enrolled and unenrolled lists, HandledError for an
 * Unauthorized response, or Error otherwise.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.model.UnenrolledToken

sealed class GetTokensResult {
    data class Success(
        val enrolledTokens: List<EnrolledToken>,
        val unenrolledTokens: List<UnenrolledToken>,
    ) : GetTokensResult()

    object Error : GetTokensResult()

    object HandledError : GetTokensResult()
}
