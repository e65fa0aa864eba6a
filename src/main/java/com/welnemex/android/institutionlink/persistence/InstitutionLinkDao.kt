package com.welnemex.android.institutionlink.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * The primary institution's links, and the links that are offered for given accounts only.
 */
interface InstitutionLinkDao {

    fun getInstitutionLinks(): List<InstitutionLink>

    /** Replaces the institution's links; links for accounts are kept. */
    fun setInstitutionLinks(links: List<InstitutionLink>)

    /** Replaces the account links; the institution's own links are kept. */
    fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>)

    fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink>

    fun observeAccountInstitutionLinksBy(accountId: AccountId): Flowable<List<InstitutionLink>>

    fun readAccountInstitutionLinks(): Map<InstitutionLink, List<AccountId>>

    fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>>
}
