/*
 * Blocks the calling thread on a coroutine to pair each enabled deposit account with its
 * institution's name, looked up through an id-to-name map built from all institutions.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.vo.UserAccountResultVo
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class DepositSignUpAccountsProvider : DataProvidedLoader.DataProvider<List<UserAccountResultVo>> {
    @Inject lateinit var getEnabledDepositAccountsUseCase: GetEnabledDepositAccountsUseCase
    @Inject lateinit var getInstitutionsUseCase: GetInstitutionsUseCase

    init {
        GripApplication.injectableComponent.inject(this)
    }

    /**
     * Never returns null itself; no accounts, or none with a known institution, gives an empty
     * list.
     */
    override fun provideData(): List<UserAccountResultVo>? = runBlocking {
        val accounts = getEnabledDepositAccountsUseCase.run()
        // If two institutions share an id, associate keeps the last one's name.
        val institutions = getInstitutionsUseCase.run().associate { it.id to it.name }
        // Accounts whose institution is unknown are left out
        val userAccounts = accounts.mapNotNull {
            val name = institutions[it.institutionId]
            if (name != null) {
                UserAccountResultVo(name, it)
            } else {
                null
            }
        }
        userAccounts
    }
}
