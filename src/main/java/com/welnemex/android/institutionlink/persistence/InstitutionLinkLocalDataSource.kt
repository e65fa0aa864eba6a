/*
 * Mirrors InstitutionLinkDao's operations, but its observations are coroutine Flows, and it has no
 * one-shot read of the whole account-link map.
 */
package com.welnemex.android.institutionlink.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import kotlinx.coroutines.flow.Flow

interface InstitutionLinkLocalDataSource {

    fun getInstitutionLinks(): List<InstitutionLink>

    fun setInstitutionLinks(links: List<InstitutionLink>)

    /**
     * Each link maps to the ids of the accounts it is offered for.
     */
    fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>)

    fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink>

    fun observeAccountInstitutionLinksBy(accountId: AccountId): Flow<List<InstitutionLink>>

    fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>>
}
