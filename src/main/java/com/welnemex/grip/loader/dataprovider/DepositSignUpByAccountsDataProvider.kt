package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.vo.UserAccountResultVo
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The accounts with the given ids that the user may sign up for remote deposit, each with the
 * primary institution's name, in the order of the ids.
 */
class DepositSignUpByAccountsDataProvider(
    private val accountIds: List<AccountId>,
) : DataProvidedLoader.DataProvider<List<UserAccountResultVo>> {
    @Inject
    lateinit var getAccountsByIdUseCase: GetAccountsByIdUseCase

    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    init {
        GripApplication.injectableComponent.inject(this)
    }

    override fun provideData(): List<UserAccountResultVo> = runBlocking {
        val institution = requirePrimaryInstitutionUseCase.run()
        val accounts = getAccountsByIdUseCase.run(accountIds)
        accountIds.mapNotNull { accounts[it] }.map { UserAccountResultVo(institution.name, it) }
    }
}
