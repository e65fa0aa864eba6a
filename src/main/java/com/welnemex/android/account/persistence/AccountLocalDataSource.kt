/*
 * Declares suspend reads and writes of the stored accounts plus Flow streams of them. Unlike
 * AccountDao, the editable-field flags here are non-null.
 */
package com.welnemex.android.account.persistence

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionId
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * Local data source for [Account] objects
 */
interface AccountLocalDataSource {

    fun observeAccounts(): Flow<List<Account>>

    /**
     * Emits null while no account has the id.
     */
    fun observeAccount(accountId: AccountId): Flow<Account?>

    suspend fun getAccounts(): List<Account>

    /**
     * Null when no account has the id.
     */
    suspend fun getAccount(accountId: AccountId): Account?

    suspend fun getInstitutionAccounts(institutionId: InstitutionId): List<Account>

    suspend fun updateAccount(account: Account)

    suspend fun updateAccounts(accounts: List<Account>)

    /**
     * Sets every editable field in one call; sortIndex may be null.
     */
    suspend fun updateEditableFields(
        accountId: AccountId,
        lowFundsAlertEnabled: Boolean,
        lowFundsAlertThreshold: BigDecimal,
        showBalanceAndActivity: Boolean,
        showInApp: Boolean,
        sortIndex: Int?,
    )

    /**
     * Takes only the sort index, for reordering without the other editable fields.
     */
    suspend fun updateSortIndex(accountId: AccountId, sortIndex: Int?)

    suspend fun updateName(accountId: AccountId, name: String)

    suspend fun deleteAccountById(accountId: AccountId)

    /**
     * The batch form of deleteAccountById.
     */
    suspend fun deleteAccountsByIds(accountIds: List<AccountId>)
}
