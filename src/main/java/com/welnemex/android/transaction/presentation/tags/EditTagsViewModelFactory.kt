/*
 * Reads the dialog's arguments from the creation extras and wraps the raw transaction id. It then
 * passes the id, together with the injected use cases and dispatchers, to EditTagsViewModel.
 */
package com.welnemex.android.transaction.presentation.tags

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.common.navigation.toParcelable
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Builds the edit tags view model for the transaction named in the dialog's arguments, which the
 * fragment hands over in the creation extras.
 */
class EditTagsViewModelFactory(
    private val getTransactionTagsDataUseCase: GetTransactionTagsDataUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked and modelClass is ignored, so an EditTagsViewModel is returned
     * whatever class was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws IllegalArgumentException when the creation extras carry no default arguments.
        val args = requireNotNull(extras[DEFAULT_ARGS_KEY])
            .toParcelable<TransactionDestinations.EditTagsDialog.Args>()
        return EditTagsViewModel(
            TransactionId(args.transactionId),
            getTransactionTagsDataUseCase,
            editTransactionUseCase,
            dispatchers,
        ) as T
    }
}
