/*
 * Opens a new deposit batch for the current user by posting the note and account index. It then
 * turns the service response into a CreateBatchResult: the created batch on success, session
 * expiry on its own, and any other error as a generic failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.PostBatchResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.time.Clock

class CreateBatchSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
    dispatchers: DispatcherProvider
) : SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>(dispatchers) {

    override suspend fun run(params: CreateBatchUseCaseParams): CreateBatchResult {
        val user = requireCurrentUserUseCase.run()
        // Arguments are positional, so params.accountIndex lands in the service's ensentaAccountId
        // parameter.
        val response = ensentaApiService.postBatch(
            user.welnemexId,
            clock,
            params.note,
            params.accountIndex
        )
        return when (response) {
            is PostBatchResponse.Success -> {
                CreateBatchResult.Success(response.batch)
            }
            is PostBatchResponse.Error.EnsentaSessionExpired -> {
                // This branch must come before the general Error branch, or expired sessions would
                // fall through to Failure.
                CreateBatchResult.EnsentaSessionExpired
            }
            is PostBatchResponse.Error -> {
                CreateBatchResult.Failure
            }
        }
    }
}
