/*
 * Loads the data for one deposit's details by blocking the calling thread on a coroutine: the
 * stored deposit, its linked deposit account in display form, and the current user's welnemexId.
 * Dependencies are injected when the object is built, so they are set before provideData reads
 * them. A missing deposit or account gives null instead of partial data.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class DepositDataProvider(private val depositId: DepositId) : DataProvidedLoader.DataProvider<DepositDataProvider.DepositDetailsData> {

    @Inject lateinit var createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase
    @Inject lateinit var depositLocalDataSource: DepositLocalDataSource
    @Inject lateinit var getDepositAccountsByIdsUseCase: GetDepositAccountsByIdsUseCase
    @Inject lateinit var requireCurrentUserUseCase: RequireCurrentUserUseCase

    /**
     * Must run at construction because the lateinit fields are read in provideData and would throw
     * if still unset.
     */
    init {
        GripApplication.injectableComponent.inject(this)
    }

    override fun provideData(): DepositDetailsData? = runBlocking {
        val deposit = depositLocalDataSource.readDeposit(depositId) ?: return@runBlocking null
        // Only one id is requested, so the first result is the linked account; an empty result
        // ends with null.
        val account = getDepositAccountsByIdsUseCase.run(listOf(deposit.depositAccountId))
                .firstOrNull() ?: return@runBlocking null
        val displayDeposit = DisplayDeposit(deposit = deposit,
                depositAccount = createDisplayDepositAccountUseCase.run(account))
        // Runs only after both lookups succeed, so the user is not fetched when there is nothing
        // to show.
        val user = requireCurrentUserUseCase.run()
        DepositDetailsData(displayDeposit, user.welnemexId)
    }

    data class DepositDetailsData(
            val displayDeposit: DisplayDeposit,
            val userId: String)
}
