/*
 * Runs two use cases in a fixed order: the request first, and the contact only after it succeeds,
 * so a failed request load skips the contact lookup. Their outcomes merge into one result, whose
 * Success always holds a request and may hold a contact.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.request.model.Request
import kotlinx.coroutines.CoroutineScope

/**
 * The request, then the user's contact for its requestor. A requestor the user has no contact for
 * gives a null contact, not a failure.
 */
internal class GetOrFetchRequestAndContactUseCase(
    private val getOrFetchRequestUseCase: GetOrFetchRequestUseCase,
    private val getOrFetchContactUseCase: GetOrFetchContactUseCase,
) : SuspendUseCase<CoroutineScope, GetOrFetchRequestAndContactUseCase.Result> {

    sealed class Result {
        data class Success(val request: Request, val contact: Contact?) : Result()
        object Error : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: CoroutineScope): Result {
        // Either failure returns at once and keeps its kind, so HandledError stays apart from
        // Error.
        val request = when (val result = getOrFetchRequestUseCase.run(Unit)) {
            is GetOrFetchRequestUseCase.Result.Success -> result.request
            is GetOrFetchRequestUseCase.Result.Error -> return Result.Error
            is GetOrFetchRequestUseCase.Result.HandledError -> return Result.HandledError
        }
        // An Error or HandledError from the contact lookup fails the whole result, and the request
        // already loaded is dropped.
        return when (val result = getOrFetchContactUseCase.run(Unit)) {
            is GetOrFetchContactUseCase.Result.Success -> Result.Success(request, result.contact)
            is GetOrFetchContactUseCase.Result.Missing -> Result.Success(request, null)
            is GetOrFetchContactUseCase.Result.Error -> Result.Error
            is GetOrFetchContactUseCase.Result.HandledError -> Result.HandledError
        }
    }
}
