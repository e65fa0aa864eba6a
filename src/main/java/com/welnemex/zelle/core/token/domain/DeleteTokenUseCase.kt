/*
 * Removes one of the user's enrolled tokens. The stored user id and the token are passed to the
 * tokens service, and its result comes back as is. The token's account id is not sent.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.network.DeleteTokenResult
import com.welnemex.zelle.core.token.network.ZelleTokensService

class DeleteTokenUseCase(
    private val userIdStorage: UserIdStorage,
    private val tokensService: ZelleTokensService,
) {
    suspend operator fun invoke(enrolledToken: EnrolledToken): DeleteTokenResult =
        tokensService.deleteToken(userIdStorage.getUserId(), enrolledToken.token)
}
