/*
 * Points an enrolled token at another account. The stored user id, the token and the new account
 * id go to the tokens service, which answers true only for an Ok response.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.network.ZelleTokensService

class UpdateTokenUseCase(
    private val userIdStorage: UserIdStorage,
    private val tokensService: ZelleTokensService,
) {
    suspend operator fun invoke(enrolledToken: EnrolledToken, accountId: AccountId): Boolean =
        tokensService.updateToken(userIdStorage.getUserId(), enrolledToken.token, accountId)
}
