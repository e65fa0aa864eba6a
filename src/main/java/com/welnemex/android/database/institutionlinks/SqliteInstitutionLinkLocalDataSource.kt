/*
 * Holds no state of its own: every read, write and observation comes from the one
 * InstitutionLinkDao. Only observeAccountInstitutionLinksBy changes a type on the way.
 */
package com.welnemex.android.database.institutionlinks

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/** Implements InstitutionLinkLocalDataSource by passing every call to institutionLinkDao. */
class SqliteInstitutionLinkLocalDataSource(
    private val institutionLinkDao: InstitutionLinkDao,
) : InstitutionLinkLocalDataSource {

    override fun getInstitutionLinks(): List<InstitutionLink> = institutionLinkDao.getInstitutionLinks()

    override fun setInstitutionLinks(links: List<InstitutionLink>) =
        institutionLinkDao.setInstitutionLinks(links)

    override fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>) =
        institutionLinkDao.setAccountInstitutionLinks(links)

    override fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink> =
        institutionLinkDao.getAccountInstitutionLinksBy(accountId)

    /**
     * The dao gives a reactive-streams Publisher here, and asFlow adapts it. The Flow subscribes
     * when it is collected and cancels the subscription when collection stops.
     */
    override fun observeAccountInstitutionLinksBy(accountId: AccountId): Flow<List<InstitutionLink>> =
        institutionLinkDao.observeAccountInstitutionLinksBy(accountId).asFlow()

    /**
     * The dao already returns a Flow, so it is handed back as is.
     */
    override fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>> =
        institutionLinkDao.observeAccountInstitutionLinks()
}
