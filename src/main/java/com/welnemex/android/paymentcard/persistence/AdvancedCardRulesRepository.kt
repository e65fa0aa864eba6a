package com.welnemex.android.paymentcard.persistence

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.utils.ObservableProperty
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable

/**
 * The advanced rules of the user's cards, held in memory: None until they are first fetched.
 */
class AdvancedCardRulesRepository(schedulerProvider: SchedulerProvider) {

    private val rules = ObservableProperty<Option<List<AdvancedCardRules>>>(schedulerProvider, None)

    @get:JvmName("cardRulesProperty")
    val cardRules = CardRules()

    /** The same holder as cardRules. */
    fun getCardRules() = cardRules

    inner class CardRules {
        /** update gets the rules held so far, null before the first fetch. */
        fun update(update: (List<AdvancedCardRules>?) -> List<AdvancedCardRules>) =
            rules.update { Some(update(it.orNull())) }

        fun observe(): Flowable<Option<List<AdvancedCardRules>>> = rules.observe()
    }
}
