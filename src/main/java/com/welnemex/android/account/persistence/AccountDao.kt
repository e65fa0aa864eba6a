/*
 * Declares the account table operations as plain calls, with change streams in two styles: a Flow
 * of bare Unit ticks and RxJava Flowables.
 */
package com.welnemex.android.account.persistence

import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * Blocking reads and writes of the stored accounts.
 */
interface AccountDao {
    /**
     * Emits only Unit, so it tells that something changed, not what.
     */
    fun observeContentChanges(): Flow<Unit>
    fun readAccounts(): List<Account>
    fun observeAccounts(): Flowable<List<Account>>
    fun readAccountsByIds(accountIds: List<AccountId>): List<Account>
    fun readInstitutionAccounts(institutionId: InstitutionId): List<Account>
    /**
     * Null when no account has the id.
     */
    fun readAccount(accountId: AccountId): Account?
    fun updateAccountAggregationStatusById(accountId: AccountId, aggregationStatus: AccountAggregationStatus)
    fun updateAccounts(accounts: List<Account>)
    /**
     * Here the Boolean flags are nullable while the threshold is required.
     */
    fun updateEditableAccountFields(
        accountId: AccountId,
        lowFundsAlertEnabled: Boolean?,
        lowFundsAlertThreshold: BigDecimal,
        showBalanceAndActivity: Boolean?,
        showInApp: Boolean?,
        sortIndex: Int?,
    ): Boolean
    /**
     * Overload that takes only the sort index.
     */
    fun updateEditableAccountFields(accountId: AccountId, sortIndex: Int?): Boolean
    fun updateAccount(account: Account)
    fun enrichAccount(enrichment: AccountEnrichment)
    fun updateName(accountId: AccountId, name: String)
    fun deleteAccountsById(accountIds: List<AccountId>)
    /**
     * Wraps the account in Option because RxJava streams cannot carry null, so a missing account
     * is emitted as None.
     */
    fun observeAccount(accountId: AccountId): Flowable<Option<Account>>
}
