/*
 * Merges the user, card and held-rules streams into one screen model for a card.
 */
package com.welnemex.android.paymentcard.usecase

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow

/** The card, its held rules and the current user, again whenever one of them changes. */
class GetCardAlertsAndProtectionsUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val observeCardUseCase: ObserveCardUseCase,
    private val observeAdvancedCardRulesUseCase: ObserveAdvancedCardRulesUseCase,
) {
    /**
     * combine emits nothing until all three sources have emitted once, then a new model on each
     * change; the Rx rules stream is bridged with asFlow, and None becomes a null
     * advancedCardRules.
     */
    fun observe(cardId: CardId): Flow<CardAlertsAndProtectionsDomainModel> =
        combine(
            requireCurrentUserUseCase.observe(),
            observeCardUseCase.observe(cardId),
            observeAdvancedCardRulesUseCase.observe(cardId).asFlow(),
        ) { user, card, rules -> CardAlertsAndProtectionsDomainModel(card, rules.orNull(), user) }
}
