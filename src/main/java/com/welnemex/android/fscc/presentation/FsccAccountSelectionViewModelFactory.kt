/*
 * Supplies the account-selection screen with a view-model factory. The shared use case, dispatcher
 * provider, in-memory card-details repository and developer options are held here. The destination
 * account and any preselected source account come with each create call. All of them go unchanged
 * to AccountSelectionViewModel.
 */
package com.welnemex.android.fscc.presentation

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.fscc.usecase.ObserveFsccAccountSelectionStateUseCase
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.utils.DispatcherProvider

class FsccAccountSelectionViewModelFactory(
    private val observeFsccAccountSelectionStateUseCase: ObserveFsccAccountSelectionStateUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val inMemoryCache: InMemoryCreditCardDetailsRepository,
    private val developerOptionsManager: DeveloperOptionsManager
) {
    /**
     * initiallySelectedAccount is either an internal AccountId (Left) or an
     * ExternalTransferAccountId (Right); it is nullable and passed through as given.
     */
    fun create(
        toAccountId: AccountId,
        initiallySelectedAccount: Either<AccountId, ExternalTransferAccountId>?
    ) = viewModelFactory {
        // Arguments are positional, so this order must follow AccountSelectionViewModel's
        // constructor: the cache comes before the dispatcher here, unlike the field order above.
        AccountSelectionViewModel(
            toAccountId,
            initiallySelectedAccount,
            observeFsccAccountSelectionStateUseCase,
            inMemoryCache,
            dispatcherProvider,
            developerOptionsManager,
        )
    }
}
