/*
 * Builds the view-model factory for the create-autopay screen: it holds the two use cases and the
 * dispatcher provider, and passes them to CreateAutoPayViewModel along with the destination
 * account id given to each create call.
 */
package com.welnemex.android.fscc.presentation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class CreateAutoPayViewModelFactory(
    private val createAutoPayUseCase: CreateAutoPayUseCase,
    private val getInitialFsccStateUseCase: GetInitialFsccStateUseCase,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * The lambda captures toAccountId, so the view model it builds is tied to the account passed
     * in this call.
     */
    fun create(toAccountId: AccountId) = viewModelFactory {
        CreateAutoPayViewModel(
            toAccountId,
            getInitialFsccStateUseCase,
            createAutoPayUseCase,
            dispatcherProvider
        )
    }
}
