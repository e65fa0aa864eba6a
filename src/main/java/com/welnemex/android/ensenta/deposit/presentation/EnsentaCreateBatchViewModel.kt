/*
 * processCheck first gets a batch, either from its own field or by creating one for the account
 * index and note. It then adds the check to that batch and maps the add result through
 * toCheckProcessingViewState. Both steps run in one coroutine in viewModelScope, and each outcome
 * ends in a single view state.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.CreateBatchResult
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.toBigDecimalOrZero
import kotlinx.coroutines.launch

/**
 * Opens the deposit's batch for the chosen account and adds the first check to it. A batch
 * already opened (a retry after the check failed) is used again.
 */
class EnsentaCreateBatchViewModel(
    private val createBatchUseCase: SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>,
    private val addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
) : ViewModel() {

    val viewState = NonNullMutableLiveData<EnsentaCheckProcessingViewState>(
        EnsentaCheckProcessingViewState.ReadyToProcess
    )

    /**
     * This is set only after a successful create. Once it is set, later calls skip creation and
     * ignore their accountIndex and depositNote.
     */
    private var batch: Batch? = null

    fun processCheck(
        accountIndex: Int,
        depositNote: String?,
        checkAmount: String,
        checkFrontImage: ByteArray,
        checkBackImage: ByteArray,
    ) {
        viewState.value = EnsentaCheckProcessingViewState.Processing
        viewModelScope.launch {
            // A null note is sent as an empty string.
            val batch = batch ?: when (val created = createBatchUseCase(CreateBatchUseCaseParams(depositNote.orEmpty(), accountIndex))) {
                is CreateBatchResult.Success -> created.batch.also { batch = it }
                // A failed create leaves batch null, so the next call tries to create it again;
                // return@launch stops before any check is sent.
                CreateBatchResult.EnsentaSessionExpired -> {
                    viewState.value = EnsentaCheckProcessingViewState.EnsentaSessionExpired
                    return@launch
                }
                CreateBatchResult.Failure -> {
                    viewState.value = EnsentaCheckProcessingViewState.Error
                    return@launch
                }
            }
            val params = AddBatchItemUseCaseParams(batch, checkAmount.toBigDecimalOrZero(), checkFrontImage, checkBackImage)
            // Example: the create succeeds and the add fails, which shows Error; the retry finds
            // batch set and only adds the check.
            viewState.value = addBatchItemUseCase(params).toCheckProcessingViewState(batch, checkAmount)
        }
    }
}
