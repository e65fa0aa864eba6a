/*
 * Builds a ViewModelProvider.Factory for the account details screen. This class holds the use
 * cases, the bus and the dispatcher provider once. Each create call combines them with one account
 * id. Every AccountDetailsViewModel it makes gets the same shared dependencies, and only the id
 * differs.
 */
package com.welnemex.android.account.presentation.details

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase
import com.welnemex.android.fscc.usecase.ObserveInMemoryCreditCardRepositoryUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus

class AccountDetailsViewModelFactory(
    private val observeAccountDetailsUseCase: ObserveAccountDetailsUseCase,
    private val getAccountNumberUseCase: GetAccountNumberUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
    private val getCreditCardDetailsUseCase: GetCreditCardDetailsUseCase,
    private val observeInMemoryCreditCardDetailsUseCase: ObserveInMemoryCreditCardRepositoryUseCase,
    private val bus: GripBus,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Each call returns a new factory. The lambda given to viewModelFactory captures accountId, so
     * a view model built from it belongs to that account.
     */
    fun create(accountId: AccountId): ViewModelProvider.Factory = viewModelFactory {
        // Every argument is named, so reordering the view model's parameters cannot silently swap
        // the use cases passed here.
        AccountDetailsViewModel(
            accountId = accountId,
            observeAccountDetailsUseCase = observeAccountDetailsUseCase,
            getAccountNumberUseCase = getAccountNumberUseCase,
            getInstitutionLinkUrlUseCase = getInstitutionLinkUrlUseCase,
            getInstitutionLinkUrlForAccountUseCase = getInstitutionLinkUrlForAccountUseCase,
            getCreditCardDetailsUseCase = getCreditCardDetailsUseCase,
            observeInMemoryCreditCardDetailsUseCase = observeInMemoryCreditCardDetailsUseCase,
            bus = bus,
            dispatchers = dispatchers
        )
    }
}
