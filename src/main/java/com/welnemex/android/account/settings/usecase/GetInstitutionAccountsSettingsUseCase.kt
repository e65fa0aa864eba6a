/*
 * Produces a live stream of institution-level account settings for one institution by pairing its
 * stored record with the current primary institution and passing both to the account-settings use
 * case whenever either changes.
 */
package com.welnemex.android.account.settings.usecase

import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetInstitutionAccountsSettingsUseCase(
    private val getAccountSettingsUseCase: GetAccountSettingsUseCase,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase
) {

    fun observe(institutionId: InstitutionId): Flow<InstitutionLevelAccountSettings?> {
        // combine emits nothing until both sources have produced a value, then recomputes from the
        // latest pair on each new emission from either; the mapped result may be null.
        return combine(
            institutionLocalDataSource.observeInstitution(institutionId),
            observePrimaryInstitutionUseCase.observe()
        ) { institution, primaryInstitution ->
            getAccountSettingsUseCase.getInstitutionLevelSettings(institution, primaryInstitution)
        }
    }
}
