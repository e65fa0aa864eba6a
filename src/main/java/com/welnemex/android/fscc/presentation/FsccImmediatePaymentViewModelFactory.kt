/*
 * Creates the immediate-payment view-model factory, holding the initial-state and submit use
 * cases, the dispatcher provider and developer options, and pairing them with the destination
 * account id given to create.
 */
package com.welnemex.android.fscc.presentation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.utils.DispatcherProvider

class FsccImmediatePaymentViewModelFactory(
    private val getInitialFsccStateUseCase: GetInitialFsccStateUseCase,
    private val submitImmediatePaymentUseCase: SubmitImmediatePaymentUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val developerOptionsManager: DeveloperOptionsManager,
) {
    fun create(toAccountId: AccountId) = viewModelFactory {
        // Arguments are positional, so this order must track ImmediatePaymentViewModel's
        // constructor: dispatcher first and account id fourth.
        ImmediatePaymentViewModel(
            dispatcherProvider,
            getInitialFsccStateUseCase,
            submitImmediatePaymentUseCase,
            toAccountId,
            developerOptionsManager,
        )
    }
}
