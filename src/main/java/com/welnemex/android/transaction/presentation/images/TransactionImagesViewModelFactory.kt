/*
 * Reads the navigation arguments and the application from the creation extras and wraps the raw
 * ids in their model types. Construction is then handed to TransactionImagesViewModelCreator,
 * along with this factory, whose dispatchers and use cases are public fields.
 */
package com.welnemex.android.transaction.presentation.images

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import com.welnemex.android.common.navigation.toParcelable
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Builds the images screen's view model for the transaction named in the screen's arguments,
 * which the fragment hands over in the creation extras.
 */
class TransactionImagesViewModelFactory(
    val dispatchers: DispatcherProvider,
    val editTransactionUseCase: EditTransactionUseCase,
    val observeTransactionImagesUseCase: ObserveTransactionImagesUseCase,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked and modelClass is never looked at, so the images view model comes back
     * whatever class was asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // requireNotNull throws IllegalArgumentException when the fragment supplied no default
        // arguments.
        val args = requireNotNull(extras[DEFAULT_ARGS_KEY])
            .toParcelable<TransactionDestinations.TransactionImages.Args>()
        // This is required too, so a provider that leaves the application out of the extras makes
        // creation fail here.
        val application = requireNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        // A null userImageId stays null as startingImageId; any other value is wrapped as a
        // UserImageId.
        return TransactionImagesViewModelCreator(
            transactionId = TransactionId(args.transactionId),
            startingImageId = args.userImageId?.let(::UserImageId),
            factory = this,
            context = application,
        ).invoke() as T
    }
}
