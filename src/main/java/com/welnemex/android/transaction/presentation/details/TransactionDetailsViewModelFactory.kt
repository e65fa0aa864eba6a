/*
 * Keeps the per-screen transaction id apart from dependencies that stay the same across screens,
 * so one instance can serve any number of transactions.
 */
package com.welnemex.android.transaction.presentation.details

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Holds the shared use cases; create binds them to one transaction.
 */
class TransactionDetailsViewModelFactory(
    private val observeTransactionDetailsStateUseCase: ObserveTransactionDetailsStateUseCase,
    private val getProviderCheckImagesUseCase: GetProviderCheckImagesUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call returns a new factory whose block captures transactionId together with the held
     * dependencies.
     */
    fun create(transactionId: TransactionId): ViewModelProvider.Factory = viewModelFactory {
        // Arguments are positional and must match the constructor order: transactionId goes fifth,
        // between the threshold use case and dispatchers.
        TransactionDetailsViewModel(
            observeTransactionDetailsStateUseCase,
            getProviderCheckImagesUseCase,
            editTransactionUseCase,
            isUserOverAccountThresholdUseCase,
            transactionId,
            dispatchers,
        )
    }
}
