/*
 * Returns the request for the accept-request flow, taking it from AcceptRequestFlowStorage when
 * one is already held there. Otherwise it fetches the request through GetRequestUseCase using the
 * stored requestId. The fetch's Error and HandledError results are passed on as this class's
 * matching results.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.model.Request

/**
 * Returns the Request held in the flow storage, or fetches it by its ID and stores it.
 */
internal class GetOrFetchRequestUseCase(
    private val storage: AcceptRequestFlowStorage,
    private val getRequestUseCase: GetRequestUseCase,
) : SuspendUseCase<Unit, GetOrFetchRequestUseCase.Result> {
    sealed class Result {
        object Error : Result()
        data class Success(val request: Request) : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: Unit): Result {
        val requestId = storage.currentState.requestId
        val request = storage.currentState.request
        if (request != null) return Result.Success(request)

        val getResult = getRequestUseCase.run(requestId)

        return when (getResult) {
            is GetRequestUseCase.Result.Success -> {
                // Storing the fetched request first means the next run returns it from storage
                // without fetching again.
                storage.updateRequest(getResult.request)
                Result.Success(getResult.request)
            }

            is GetRequestUseCase.Result.Error -> Result.Error
            is GetRequestUseCase.Result.HandledError -> Result.HandledError
        }
    }
}
