/*
 * Supplies a list of transfer accounts to a DataProvidedLoader by passing its three injected
 * dependencies to ValidTransferAccountDataProviderLogic, which builds the list. The class keeps no
 * state of its own beyond those dependencies.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject

/**
 * Returns the usable transfer accounts.
 */
class ValidTransferAccountDataProvider @Inject constructor(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
    private val getAccountsUseCase: GetAccountsUseCase
) : DataProvidedLoader.DataProvider<List<TransferAccount>> {

    /**
     * Each call delegates again, with nothing cached here, so repeated calls reflect whatever the
     * dependencies return at that moment.
     */
    override fun provideData(): List<TransferAccount> = ValidTransferAccountDataProviderLogic
        .provideData(requirePrimaryInstitutionUseCase, transferAccountLocalDataSource, getAccountsUseCase)
}
