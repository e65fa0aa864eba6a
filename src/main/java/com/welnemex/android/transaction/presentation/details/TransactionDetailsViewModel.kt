/*
 * Drives the transaction details screen by merging two observed streams into one LiveData view
 * state and running image work on request. The details stream either fills the transaction fields
 * or fires a not-found event, and its first state with check images enabled starts a provider
 * check-image fetch. The threshold stream only sets a flag. Image fetches and local image uploads
 * each set a progress flag first, then clear it and record the success or failure in the state.
 */
package com.welnemex.android.transaction.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase
import com.welnemex.android.transaction.usecase.TransactionDetailsState
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionDetailsViewModel(
    observeTransactionDetailsStateUseCase: ObserveTransactionDetailsStateUseCase,
    private val getProviderCheckImagesUseCase: GetProviderCheckImagesUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
    isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val transactionId: TransactionId,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starts as an empty placeholder. Every later change goes through update with copy, so any
     * field not named in a copy keeps its last value.
     */
    val viewState = NonNullMutableLiveData(
        TransactionDetailsViewState(
            null, null, emptyList(), emptyList(), false, false, false, emptyList(), false, null, false, null, false
        )
    )
    val transactionNotFound = SingleLiveEvent<Unit>()

    /**
     * Guards against refetching on every emission of the details stream. Retries go through
     * onRetryImagesFetch, which ignores this flag.
     */
    var hasFetchedProviderImages: Boolean = false

    init {
        // A null state fires transactionNotFound once and leaves the view state unchanged.
        observeTransactionDetailsStateUseCase.observe(transactionId)
            .observeWithViewModel(this, dispatchers) { state: TransactionDetailsState? ->
                if (state == null) {
                    // no state for this transaction
                    transactionNotFound.call()
                } else {
                    // The notes value is unwrapped with orNull, so an absent note becomes a null
                    // displayNotes.
                    viewState.update {
                        it.copy(
                            displayTransaction = state.displayTransaction,
                            institutionName = state.institutionName,
                            userImages = state.userImages,
                            isTransactionConversationsEnabled = state.isTransactionConversationsEnabled,
                            similarDisplayTransactions = state.similarDisplayTransactions,
                            hasMoreSimilarTransactions = state.hasMoreSimilarTransactions,
                            displayNotes = state.displayTransaction.transaction.notes.orNull()
                        )
                    }
                    // Suppose the first emission has checkImagesEnabled false and the second has
                    // it true. Then the fetch runs on the second emission only, and no later
                    // emission fetches again.
                    if (!hasFetchedProviderImages && state.checkImagesEnabled) {
                        hasFetchedProviderImages = true
                        fetchProviderImages(state.displayTransaction.account.id)
                    }
                }
            }

        isUserOverAccountThresholdUseCase.observe()
            .observeWithViewModel(this, dispatchers) { isOverThreshold: Boolean ->
                viewState.update {
                    it.copy(isOverThreshold = isOverThreshold)
                }
            }
    }

    fun onRetryImagesFetch() {
        // Does nothing until a transaction has loaded, because displayTransaction starts null.
        viewState.value.displayTransaction?.account?.id?.also {
            fetchProviderImages(it)
        }
    }

    private fun fetchProviderImages(accountId: AccountId) {
        // Resets the failure flag along with setting loading, so a retry shows progress instead of
        // the old error.
        viewState.update {
            it.copy(isLoadingImages = true, failedToLoadImages = false)
        }
        // If a fetch is still running when a retry arrives, it is cancelled before the new one
        // starts.
        getProviderCheckImagesUseCase.cancelExistingWork()
        getProviderCheckImagesUseCase.execute(
            GetProviderCheckImagesUseCase.Params(accountId, transactionId)
        ) { checkImageResult ->
            when (checkImageResult) {
                is Either.Right -> viewState.update {
                    it.copy(
                        providerImages = checkImageResult.value,
                        isLoadingImages = false
                    )
                }
                is Either.Left -> viewState.update {
                    it.copy(isLoadingImages = false, failedToLoadImages = true)
                }
            }
        }
    }

    fun addLocalImageByteArray(array: ByteArray) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        transactionId to viewModelScope.launch {
            viewState.update { it.copy(showUploadImageProgress = true) }
            val result =
                withContext(dispatchers.io) {
                    editTransactionUseCase.run(
                        transactionId,
                        EditTransactionUseCase.EditType.AddImage(array)
                    )
                }
            viewState.update { it.copy(showUploadImageProgress = false) }
            // Only FAILURE produces an error dialog. Any other result simply hides the progress
            // indicator.
            when(result) {
                EditTransactionUseCase.Result.FAILURE -> {
                    viewState.update {
                        it.copy(
                            uploadImageError = ConfirmationDialogViewState(
                                title = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
                                message = StringProvider.stringProviderForResource(R.string.please_try_again),
                                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The clicked button is ignored, so every button acts as a dismissal and clears the upload
     * error dialog.
     */
    fun onDialogButtonClicked(
        button: DialogButton
    ) {
        onDialogDismissed()
    }

    fun onDialogDismissed() {
        viewState.update {
            it.copy(uploadImageError = null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the check-image use case when the view model is destroyed.
        getProviderCheckImagesUseCase.clear()
    }
}
