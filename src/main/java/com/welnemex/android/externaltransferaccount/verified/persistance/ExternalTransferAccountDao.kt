/*
 * Declares the local store of verified accounts: bulk and single writes, one-off reads, Flowable
 * reads that follow changes, and deletion by id.
 */
package com.welnemex.android.externaltransferaccount.verified.persistance

import arrow.core.Option
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import io.reactivex.Flowable

/**
 * Stored verified external transfer accounts, keyed by their id.
 */
interface ExternalTransferAccountDao {
    /** Replaces the stored accounts with these. */
    fun saveAccounts(accounts: List<ExternalTransferAccount>)
    fun getAccounts(): List<ExternalTransferAccount>
    /**
     * Returns an Option rather than null for an id that may not be stored.
     */
    fun getAccount(id: ExternalTransferAccountId): Option<ExternalTransferAccount>
    fun saveAccount(account: ExternalTransferAccount)
    fun observeAccounts(): Flowable<List<ExternalTransferAccount>>
    /**
     * Emits each state as an Option, so an absent account arrives as a value.
     */
    fun observeAccount(id: ExternalTransferAccountId): Flowable<Option<ExternalTransferAccount>>
    fun deleteAccount(verifiedAccountId: ExternalTransferAccountId)
}
