/*
 * Fetches advanced card rules for the current user from the network and saves each card's display
 * data locally. It then publishes the rules to a shared repository and returns them. Any network
 * failure becomes a single FetchAdvancedCardRulesError, with nothing written locally and the
 * repository left unchanged. On success, every local display update happens before the repository
 * value changes.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class FetchAdvancedCardRulesUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentCardNetworkService: PaymentCardNetworkService,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val repository: AdvancedCardRulesRepository,
) {

    suspend fun run(): Either<FetchAdvancedCardRulesError, List<AdvancedCardRules>> {
        val currentUser = requireCurrentUserUseCase.run()
        val userId = UserId(currentUser.welnemexId)
        val rules = paymentCardNetworkService.getAdvancedCardRules(userId)
        return when (rules) {
            is Either.Left -> FetchAdvancedCardRulesError.left()
            is Either.Right -> {
                // An empty response writes nothing here and publishes an empty list below.
                rules.value.forEach { pair ->
                    val card = pair.first
                    val display = pair.second
                    paymentCardLocalDataSource.updateAdvancedCardData(
                        cardId = card.cardId,
                        display = display
                    )
                }
                val newRules = rules.value.map(Pair<AdvancedCardRules, CardDisplay>::first)
                // The lambda ignores the previous value, so rules for cards missing from this
                // response are replaced rather than merged.
                repository.cardRules.update { newRules }
                newRules.right()
            }
        }
    }


}
