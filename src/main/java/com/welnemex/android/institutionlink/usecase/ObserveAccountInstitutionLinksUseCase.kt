package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The institution links that belong to accounts, each with the accounts it serves.
 */
class ObserveAccountInstitutionLinksUseCase(
    private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
) {
    fun observe(): Flow<Map<InstitutionLink, List<AccountId>>> = institutionLinkLocalDataSource.observeAccountInstitutionLinks()
}
