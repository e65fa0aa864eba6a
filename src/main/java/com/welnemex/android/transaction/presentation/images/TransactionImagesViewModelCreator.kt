/*
 * Creates the images screen's ViewModel when invoked. It takes its dependencies from the factory
 * and reads the three label texts from the context's resources at that moment. The check label is
 * capitalized using the context's locale.
 */
package com.welnemex.android.transaction.presentation.images

import android.content.Context
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.getLocale
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId

internal class TransactionImagesViewModelCreator(
    private val transactionId: TransactionId,
    private val startingImageId: UserImageId?,
    private val factory: TransactionImagesViewModelFactory,
    private val context: Context
) : () -> ViewModel {

    /**
     * Each call builds a new ViewModel and reads the strings again.
     */
    override fun invoke(): ViewModel = TransactionImagesViewModel(
        transactionId = transactionId,
        startingImageId = startingImageId,
        dispatchers = factory.dispatchers,
        editTransactionUseCase = factory.editTransactionUseCase,
        observeTransactionImagesUseCase = factory.observeTransactionImagesUseCase,
        depositSlipText = context.resources.getString(R.string.deposit_slip),
        checkText = context.resources.getString(R.string.check).capitalize(context.getLocale()),
        uploadedImageText = context.resources.getString(R.string.uploaded_image)
    )
}
