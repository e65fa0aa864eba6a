/*
 * Uploads one batch item for the current user: its amount and the front and back check images as
 * bytes. run gets the welnemexId of the user returned by requireCurrentUserUseCase, calls the
 * service with the batch and item numbers, the amount, the images and the clock, then maps the
 * response to a result.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.UpdateBatchItemResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.time.Clock

class UpdateBatchItemSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
    dispatchers: DispatcherProvider
) : SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>(dispatchers) {
    override suspend fun run(params: UpdateBatchItemUseCaseParams): UpdateBatchItemResult {
        val welnemexId = requireCurrentUserUseCase.run().welnemexId
        return when (val response = ensentaApiService.updateBatchItem(
            welnemexId = welnemexId,
            batchNumber = params.batch,
            itemNumber = params.itemNumber,
            amount = params.amount,
            checkFrontImage = params.checkFrontImageBytes,
            checkBackImage = params.checkBackImageBytes,
            clock = clock
        )) {
            is UpdateBatchItemResponse.Error -> when (response) {
                is UpdateBatchItemResponse.Error.EnsentaSessionExpired -> UpdateBatchItemResult.EnsentaSessionExpired
                else -> UpdateBatchItemResult.Failure
            }
            is UpdateBatchItemResponse.Success -> UpdateBatchItemResult.Success(response.result)
        }
    }
}
