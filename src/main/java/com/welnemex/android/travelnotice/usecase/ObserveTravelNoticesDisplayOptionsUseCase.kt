/*
 * Builds the display options of the travel notice screens as a stream. It first reads whether the
 * primary institution has advanced card controls and whether card statuses may be shown. It then
 * follows the card rules repository and emits new options each time the rules change. Card ids go
 * into the internationally blocked set only while advanced card controls are on.
 */
package com.welnemex.android.travelnotice.usecase

import arrow.core.None
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.travelnotice.model.TravelNoticesDisplayOptions
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

/**
 * The display options of the travel notice screens. A card shows the international block
 * disclaimer when its rules block international transactions and the institution offers advanced
 * card controls.
 */
class ObserveTravelNoticesDisplayOptionsUseCase(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val advancedCardRulesRepository: AdvancedCardRulesRepository,
    private val getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(): Flow<TravelNoticesDisplayOptions> = flow {
        // These two values are read once for each collection and aren't followed afterwards; only
        // the rules stream updates the options.
        val advancedCardControls = requirePrimaryInstitutionUseCase.run().abilities.advancedCardControls
        emit(advancedCardControls to getCanShowCardStatusesUseCase.run())
    }.flatMapLatest { (advancedCardControls, canShowCardStatuses) ->
        advancedCardRulesRepository.cardRules.observe().asFlow().map { rules ->
            TravelNoticesDisplayOptions(
                descriptionCharLimit = None,
                canShowCardStatuses = canShowCardStatuses,
                internationallyBlockedCards = if (advancedCardControls) {
                    // With no rules value the set is empty; rules for card A (international BLOCK)
                    // and card B (anything else) give {A}.
                    rules.orNull().orEmpty()
                        .filter { it.configurations.international == RuleType.BLOCK }
                        .map { it.cardId }
                        .toSet()
                } else {
                    emptySet()
                },
            )
        }
    }
}
