/*
 * Loads the user's tokens through the tokens service and re-sorts both lists with a single
 * TokenComparator, which compares only the Token inside each entry. Error and HandledError pass
 * through untouched.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.model.TokenComparator
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.core.token.network.ZelleTokensService

/** The user's enrolled and unenrolled tokens, phones first, then emails, each by value. */
class GetAvailableTokensUseCase(
    private val userIdStorage: UserIdStorage,
    private val tokensService: ZelleTokensService,
) {
    suspend operator fun invoke(): GetTokensResult =
        when (val result = tokensService.getTokens(userIdStorage.getUserId())) {
            is GetTokensResult.Success -> {
                val comparator = TokenComparator()
                // Builds a new Success from the sorted lists. sortedWith is stable, so entries
                // with equal tokens keep the order the server sent.
                GetTokensResult.Success(
                    enrolledTokens = result.enrolledTokens.sortedWith { a, b -> comparator.compare(a.token, b.token) },
                    unenrolledTokens = result.unenrolledTokens.sortedWith { a, b -> comparator.compare(a.token, b.token) },
                )
            }
            else -> result
        }
}
