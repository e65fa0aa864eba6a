/*
 * Fetches one money request for the signed-in user: run reads the stored user id and passes it
 * with the request id to the requests service, whose parsed result comes back unchanged.
 */
package com.welnemex.zelle.core.request.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.ZelleRequestsService

class GetRequestUseCase(
    private val userIdStorage: UserIdStorage,
    private val requestsService: ZelleRequestsService,
) : SuspendUseCase<RequestId, GetRequestUseCase.Result> {

    sealed class Result {
        data class Success(val request: Request) : Result()

        object Error : Result()

        /**
         * The service returns this for an Unauthorized response.
         */
        object HandledError : Result()
    }

    override suspend fun run(params: RequestId): Result =
        requestsService.getRequest(userIdStorage.getUserId(), params)
}
