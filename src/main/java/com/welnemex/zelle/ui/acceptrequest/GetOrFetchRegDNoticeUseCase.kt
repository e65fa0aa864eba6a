/*
 * Gets the notice text for the accept-request flow, from its storage or, when nothing is stored
 * yet, from the payments service. A fetched notice is cached so later runs return it without a
 * call.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import kotlinx.coroutines.CoroutineScope

/** The institution's Regulation D notice, fetched once per flow. */
internal class GetOrFetchRegDNoticeUseCase(
    private val storage: AcceptRequestFlowStorage,
    private val userIdStorage: UserIdStorage,
    private val paymentsService: ZellePaymentsService,
) : SuspendUseCase<CoroutineScope, GetOrFetchRegDNoticeUseCase.Result> {

    sealed class Result {
        data class Success(val notice: String) : Result()
        object Error : Result()
    }

    override suspend fun run(params: CoroutineScope): Result {
        storage.currentState.notice?.let { return Result.Success(it) }
        // A null from the service becomes Error and is not cached, so the next run asks again; a
        // non-null notice is stored before Success is built.
        return paymentsService.getRegDNotice(userIdStorage.getUserId())
            ?.also { storage.updateNotice(it) }
            ?.let { Result.Success(it) }
            ?: Result.Error
    }
}
