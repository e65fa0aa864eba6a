package com.welnemex.android.paymentcard.usecase

import arrow.core.Option
import arrow.core.flatMap
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable

/**
 * The held advanced rules of one card as they change: None while the rules were never fetched or
 * the card has none.
 */
class ObserveAdvancedCardRulesUseCase(
    private val repository: AdvancedCardRulesRepository,
    private val schedulers: SchedulerProvider,
) {
    fun observe(cardId: CardId): Flowable<Option<AdvancedCardRules>> =
        repository.cardRules.observe()
            .map { held -> held.flatMap { rules -> Option.fromNullable(rules.firstOrNull { it.cardId == cardId }) } }
            .distinctUntilChanged()
            .subscribeOn(schedulers.io())
}
