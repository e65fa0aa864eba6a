/*
 * Produces the account list for a data-provided loader by blocking on suspend use cases. It
 * requires the primary institution, sorts the enabled display accounts with a comparator built
 * from that institution's id, and converts each account into a renderable account using its
 * institution's name. The initializer injects the use-case fields before provideData reads them.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class AccountListProvider :
    DataProvidedLoader.DataProvider<List<RenderableAccount>> {
    @Inject
    lateinit var getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase

    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    @Inject
    lateinit var getInstitutionsUseCase: GetInstitutionsUseCase

    @Inject
    lateinit var accountUtil: AccountUtil

    init {
        // Fills the lateinit fields; reading any of them before this runs would throw.
        GripApplication.injectableComponent.inject(this)
    }

    override fun provideData(): List<RenderableAccount> =
        runBlocking {
            val primaryInstitution = requirePrimaryInstitutionUseCase.run()

            val comparator = AccountComparator(primaryInstitution.id)
            // Sorting happens before the mapping, and mapNotNull keeps element order, so the
            // output follows the comparator's order.
            val allAccounts = getEnabledDisplayAccountsUseCase.getEnabledDisplayAccounts()
                .sortedWith(comparator)

            // Accounts whose institution is unknown are skipped
            getInstitutionsUseCase.run()
                .associateBy({ it.id }) { it.name }
                .let { institutionIdToName ->
                    allAccounts.mapNotNull { account ->
                        institutionIdToName[account.institutionId]?.let {
                            accountUtil.toRenderableAccount(
                                account,
                                it,
                                primaryInstitution
                            )
                        }
                    }
                }
        }
}
