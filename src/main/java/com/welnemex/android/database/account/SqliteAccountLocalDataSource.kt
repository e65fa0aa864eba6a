/*
 * Adapts AccountDao to AccountLocalDataSource. The observe methods convert the DAO's RxJava
 * streams to coroutine Flows, and the suspend methods call the matching DAO read or write as is.
 * Some methods share a DAO call: both deletes use deleteAccountsById, and updateEditableFields and
 * updateSortIndex use two overloads of updateEditableAccountFields.
 */
package com.welnemex.android.database.account

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountDao
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.model.InstitutionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import java.math.BigDecimal

/**
 * Passes every call straight to the DAO; the caller decides the thread.
 */
class SqliteAccountLocalDataSource(
    private val accountDao: AccountDao
) : AccountLocalDataSource {

    override fun observeAccounts(): Flow<List<Account>> = accountDao.observeAccounts().asFlow()

    /**
     * Each emitted value is unwrapped with orNull, so a missing account arrives as a null element
     * and does not end the flow.
     */
    override fun observeAccount(accountId: AccountId): Flow<Account?> =
        accountDao.observeAccount(accountId).asFlow().map { it.orNull() }

    /**
     * The DAO read is a plain blocking call made directly inside this suspend function.
     */
    override suspend fun getAccounts(): List<Account> = accountDao.readAccounts()

    override suspend fun getAccount(accountId: AccountId): Account? = accountDao.readAccount(accountId)

    override suspend fun getInstitutionAccounts(institutionId: InstitutionId): List<Account> =
        accountDao.readInstitutionAccounts(institutionId)

    override suspend fun updateAccount(account: Account) {
        accountDao.updateAccount(account)
    }

    override suspend fun updateAccounts(accounts: List<Account>) {
        accountDao.updateAccounts(accounts)
    }

    override suspend fun updateEditableFields(
        accountId: AccountId,
        lowFundsAlertEnabled: Boolean,
        lowFundsAlertThreshold: BigDecimal,
        showBalanceAndActivity: Boolean,
        showInApp: Boolean,
        sortIndex: Int?,
    ) {
        accountDao.updateEditableAccountFields(
            accountId,
            lowFundsAlertEnabled,
            lowFundsAlertThreshold,
            showBalanceAndActivity,
            showInApp,
            sortIndex
        )
    }

    override suspend fun updateSortIndex(accountId: AccountId, sortIndex: Int?) {
        // The two-argument overload passes only the sort index; a null sortIndex goes to the DAO
        // unchanged.
        accountDao.updateEditableAccountFields(accountId, sortIndex)
    }

    override suspend fun updateName(accountId: AccountId, name: String) {
        accountDao.updateName(accountId, name)
    }

    override suspend fun deleteAccountById(accountId: AccountId) {
        // A single id is sent as a one-element list through the same DAO delete that
        // deleteAccountsByIds uses.
        accountDao.deleteAccountsById(listOf(accountId))
    }

    override suspend fun deleteAccountsByIds(accountIds: List<AccountId>) {
        accountDao.deleteAccountsById(accountIds)
    }
}
