/*
 * Loads the stored transfer accounts in the data source's type order and keeps only the external
 * ones, so the result keeps that order.
 */
package com.welnemex.grip.transfer.external

import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject

/** The stored transfer accounts that are outside accounts. */
class ExternalTransferAccountsProvider : DataProvidedLoader.DataProvider<List<ExternalTransferAccount>> {
    @Inject
    lateinit var transferAccountLocalDataSource: TransferAccountLocalDataSource

    init {
        // Fills transferAccountLocalDataSource at construction, before provideData can read it.
        GripApplication.injectableComponent.inject(this)
    }

    override fun provideData(): List<ExternalTransferAccount> =
        transferAccountLocalDataSource.transferAccountsOrderedByType().filterIsInstance<ExternalTransferAccount>()
}
