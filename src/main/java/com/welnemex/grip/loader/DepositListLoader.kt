/*
 * Loads recent deposits, each paired with a display form of its deposit account, through a
 * DataProvidedLoader wrapped by StandardViewLoader. A DepositsUpdatedEvent on the bus restarts the
 * load. The loader id comes from the attached LoaderView. The data provider reads the deposits,
 * fetches their accounts by id in one call, and joins the two lists.
 */
package com.welnemex.grip.loader

import androidx.loader.content.Loader
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.usecase.ReadDepositsUseCase
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsByIdsUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.model.DepositsUpdatedEvent
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class DepositListLoader @Inject constructor(bus: GripBus) :
    StandardViewLoader<List<DisplayDeposit>, DepositListLoader.LoaderView>(bus) {

    @Inject
    lateinit var getDepositAccountsByIdsUseCase: GetDepositAccountsByIdsUseCase

    @Inject
    lateinit var readDepositsUseCase: ReadDepositsUseCase

    @Inject
    lateinit var createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase

    /**
     * Otto calls this only while the loader is registered with the bus. The event is never read,
     * so a null event also restarts the load.
     */
    @Subscribe
    fun onDepositsUpdated(event: DepositsUpdatedEvent?) {
        restartLoader()
    }

    override fun getLoader(): Loader<List<DisplayDeposit>> = DataProvidedLoader(
        loaderContext,
        RecentDepositsDataProvider()
    )

    override fun getLoaderId(): Int {
        // Throws NullPointerException if no LoaderView is attached when the id is asked for.
        return loaderView!!.provideLoaderIdProvider().provideDepositsRecentActivityLoaderId()
    }

    interface LoaderView : StandardViewLoader.ViewCallbacks<List<DisplayDeposit>> {
        fun provideLoaderIdProvider(): LoaderIdProvider
    }

    interface LoaderIdProvider {
        fun provideDepositsRecentActivityLoaderId(): Int
    }

    inner class RecentDepositsDataProvider : DataProvidedLoader.DataProvider<List<DisplayDeposit>> {
        /**
         * runBlocking holds the calling thread until both suspend use cases return.
         */
        override fun provideData(): List<DisplayDeposit> = runBlocking {
            val deposits = readDepositsUseCase.run()
            val depositAccountIds = deposits.map { it.depositAccountId }
            // Example: deposits A(account 1), B(account 2) and C(account 1), with only account 1
            // found, give [A, C], each holding its own converted account 1, and B is dropped.
            val depositAccounts = getDepositAccountsByIdsUseCase.run(depositAccountIds)

            // Output keeps the order from readDepositsUseCase, and the first welnemexId match wins. A
            // shared account is converted once per deposit.
            deposits
                .mapNotNull { deposit ->
                    // Deposits without a matching account are skipped.
                    depositAccounts.firstOrNull { deposit.depositAccountId == it.welnemexId }
                        ?.let { deposit to it }
                }
                .map { (deposit, depositAccount) ->
                    deposit to createDisplayDepositAccountUseCase.run(depositAccount)
                }
                .map { (deposit, account) -> DisplayDeposit(deposit, account) }
        }
    }
}
