/*
 * Turns the flow state into one acceptRequest service call. Only when the result is Success does
 * it write the payment id back to the storage and run a sync; other results are returned
 * unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

/**
 * Accepts the request held in [AcceptRequestFlowStorage.currentState]
 * using the selected funding account.
 *
 * If successful, [AcceptRequestFlowStorage] is updated with the created payment id.
 */
internal class AcceptRequestUseCase(
    private val userIdStorage: UserIdStorage,
    private val acceptRequestFlowStorage: AcceptRequestFlowStorage,
    private val requestService: ZelleRequestsService,
    private val syncUtil: ZelleSyncUtil,
) : SuspendUseCase<Unit, AcceptRequestResult> {
    /**
     * Params are Unit because every input comes from the shared flow storage and the user id
     * storage.
     */
    override suspend fun run(params: Unit): AcceptRequestResult {
        val state = acceptRequestFlowStorage.currentState
        // Throws IllegalArgumentException before any network call when no funding account was
        // chosen; the check also smart-casts fundingAccount so the .id access below compiles.
        requireNotNull(state.fundingAccount) {
            "funding account must be set before accepting a request"
        }

        return requestService.acceptRequest(
            userId = userIdStorage.getUserId(),
            requestId = state.requestId,
            fundingAccountId = state.fundingAccount.id,
            note = state.note,
        ).also {
            // Failure results skip both side effects, so the stored paymentId stays as it was.
            if (it is AcceptRequestResult.Success) {
                acceptRequestFlowStorage.updatePaymentId(it.paymentId)
                // Sync runs only after the payment id is stored, so the flow state already holds
                // it when the sync starts.
                syncUtil.sync()
            }
        }
    }
}
