package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * The cards' statuses come with their advanced rules, so they can be shown only where the
 * institution offers advanced card controls and the rules were fetched. An answer is kept for the
 * travel notices graph; a failed fetch is asked again next time.
 */
class GetCanShowCardStatusesUseCase(
    private val displayStateMemoryStorage: TravelNoticesCardDisplayStateMemoryStorage,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val fetchAdvancedCardRulesUseCase: FetchAdvancedCardRulesUseCase,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun run(): Boolean = withContext(dispatchers.io) {
        displayStateMemoryStorage.canShowCardStatuses ?: when {
            !requirePrimaryInstitutionUseCase.run().abilities.advancedCardControls ->
                false.also { displayStateMemoryStorage.canShowCardStatuses = it }
            fetchAdvancedCardRulesUseCase.run().isRight() ->
                true.also { displayStateMemoryStorage.canShowCardStatuses = it }
            else -> false
        }
    }
}
