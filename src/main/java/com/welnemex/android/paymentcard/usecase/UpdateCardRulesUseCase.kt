/*
 * Sends a card's rules for the current user and, on success, stores the returned display and swaps
 * that card's entry in the held rules before returning a result.
 */
package com.welnemex.android.paymentcard.usecase

import arrow.core.Either
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Sends one card's changed rules; what the server then holds replaces the card's held rules and
 * its display.
 */
class UpdateCardRulesUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val paymentCardNetworkService: PaymentCardNetworkService,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val repository: AdvancedCardRulesRepository,
) {
    suspend fun run(rules: AdvancedCardRules): UpdateCardRulesResult {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        // A Left is already REFUSED or NOT_REACHED and is returned with nothing stored.
        return when (val result = paymentCardNetworkService.updateAdvancedCardRules(userId, rules)) {
            is Either.Left -> result.value
            is Either.Right -> {
                val updated = result.value
                // The stored display comes from the server's answer, not from the rules sent.
                paymentCardLocalDataSource.updateAdvancedCardData(updated.rules.cardId, updated.display)
                // Drops any entry with this card id and appends the server's rules; before the
                // first fetch held is null, so the held rules become Some of this one card.
                repository.cardRules.update { held ->
                    held.orEmpty().filter { it.cardId != updated.rules.cardId } + updated.rules
                }
                if (updated.allApplied) UpdateCardRulesResult.UPDATED else UpdateCardRulesResult.PARTIALLY_UPDATED
            }
        }
    }
}
