/*
 * The factory holds the edit use case, the application and the dispatchers for its lifetime and
 * takes only the transaction id from each creation request.
 */
package com.welnemex.android.transaction.presentation.camera

import android.app.Application
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.common.navigation.toParcelable
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Builds the camera view model for the transaction named in the screen's arguments, which the
 * fragment hands over in the creation extras.
 */
class TransactionCameraViewModelFactory(
    private val editTransactionUseCase: EditTransactionUseCase,
    private val application: Application,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because the model built here does not depend on modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // requireNotNull throws IllegalArgumentException when the extras carry no default
        // arguments; otherwise toParcelable reads them as the camera Args.
        val args = requireNotNull(extras[DEFAULT_ARGS_KEY])
            .toParcelable<TransactionDestinations.TransactionCamera.Args>()
        // modelClass is not consulted: every call returns a TransactionCameraViewModel for the id
        // in the args.
        return TransactionCameraViewModel(
            TransactionId(args.transactionId),
            editTransactionUseCase,
            application,
            dispatchers,
        ) as T
    }
}
