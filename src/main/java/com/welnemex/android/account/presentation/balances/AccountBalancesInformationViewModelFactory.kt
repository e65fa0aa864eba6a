/*
 * Holds the use cases and dispatcher provider shared across accounts. For each account id, it
 * produces a ViewModelProvider.Factory that builds an AccountBalancesInformationViewModel from
 * them.
 */
package com.welnemex.android.account.presentation.balances

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class AccountBalancesInformationViewModelFactory(
    private val getAccountUseCase: GetAccountUseCase,
    private val getInstitutionUseCase: GetInstitutionUseCase,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call returns a new factory bound to the given account id. The view model is constructed
     * inside the lambda passed to viewModelFactory, with the same shared dependencies.
     */
    fun create(
        accountId: AccountId,
    ): ViewModelProvider.Factory = viewModelFactory {
        AccountBalancesInformationViewModel(
            accountId,
            getAccountUseCase,
            getInstitutionUseCase,
            getPrimaryInstitutionUseCase,
            dispatchers,
        )
    }
}
