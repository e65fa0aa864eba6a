package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository

/** Loads the user's tokens and makes the chosen one the token the flow registers. */
class TokenSelectionInteractor(
    private val getAvailableTokensUseCase: GetAvailableTokensUseCase,
    private val repository: TokenRegistrationRepository,
) {
    suspend fun loadTokens(): GetTokensResult = getAvailableTokensUseCase()

    fun select(token: Token) {
        repository.token = token
    }
}
