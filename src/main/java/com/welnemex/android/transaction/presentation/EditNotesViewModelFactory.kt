/*
 * Keeps the notes and edit use cases and the dispatcher provider so that a caller supplies only a
 * transaction id and gets back a ViewModelProvider.Factory for an EditNotesViewModel.
 */
package com.welnemex.android.transaction.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase
import com.welnemex.android.utils.DispatcherProvider

class EditNotesViewModelFactory(private val getTransactionNotesUseCase: GetTransactionNotesUseCase,
                                private val editTransactionUseCase: EditTransactionUseCase,
                                private val dispatchers: DispatcherProvider) {
    /**
     * Each call returns a new factory bound to the given id, with the held dependencies passed
     * into the EditNotesViewModel it builds.
     */
    fun create(transactionId: TransactionId): ViewModelProvider.Factory {
        return viewModelFactory {
            EditNotesViewModel(transactionId, getTransactionNotesUseCase, editTransactionUseCase, dispatchers)
        }
    }
}
