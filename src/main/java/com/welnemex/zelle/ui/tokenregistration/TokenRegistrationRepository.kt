package com.welnemex.zelle.ui.tokenregistration

import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.network.EnrollTokenResult
import com.welnemex.zelle.core.token.network.SendCodeResult
import com.welnemex.zelle.core.token.network.VerifyCodeResult
import com.welnemex.zelle.core.token.network.ZelleTokensService

/**
 * The token the registration flow registers, chosen or added in its first steps, and the calls
 * that register it to an account.
 */
class TokenRegistrationRepository(
    private val userIdStorage: UserIdStorage,
    private val tokensService: ZelleTokensService,
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
) {
    var token: Token? = null

    suspend fun getAccounts(): GetAccountsResult = getAvailableAccountsUseCase()

    /** Registers the flow's token; there must be one by now. */
    suspend fun enroll(accountId: AccountId): EnrollTokenResult =
        tokensService.enrollToken(userIdStorage.getUserId(), requireNotNull(token), accountId)

    /** Sends a code to the flow's token, to prove that it is the user's. */
    suspend fun sendCode(): SendCodeResult =
        tokensService.sendCode(userIdStorage.getUserId(), requireNotNull(token))

    suspend fun verifyCode(code: String): VerifyCodeResult =
        tokensService.verifyCode(userIdStorage.getUserId(), requireNotNull(token), code)
}
