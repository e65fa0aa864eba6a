package com.welnemex.android.paymentcard.usecase

import arrow.core.Option
import arrow.core.flatMap
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Single

/**
 * The held advanced rules of one card, read once: None while the rules were never fetched or the
 * card has none.
 */
class GetAdvancedCardRulesUseCase(
    private val repository: AdvancedCardRulesRepository,
    private val schedulers: SchedulerProvider,
) {
    fun execute(cardId: CardId): Single<Option<AdvancedCardRules>> =
        repository.cardRules.observe()
            .firstOrError()
            .map { held -> held.flatMap { rules -> Option.fromNullable(rules.firstOrNull { it.cardId == cardId }) } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
}
