/*
 * Requests the current user's transfer accounts with a stored ETag, so the server can answer that
 * nothing changed. A 200 response carries a task id, and the bus task executor runs that task in
 * the Sync context. A 304 response counts as success without running any task. Any other code goes
 * to the default error handler and becomes a failed sync result.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.GripBus

import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.net.HttpURLConnection.HTTP_OK
import java.util.UUID

class SyncTransferAccounts(
    private val api: SyncApi,
    internal val taskExecutor: BusTaskExecutor,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val etagRepository: EtagRepository,
    internal val bus: GripBus,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    /**
     * The optional operationId is only forwarded to the task executor and defaults to null.
     */
    suspend fun run(operationId: UUID? = null): SyncResult {
        val welnemexId = requireCurrentUserUseCase.run().welnemexId
        // The ETag key is the base URL plus the user path, so user id 42 looks up welnemexUrl +
        // "users/42/transfers/accounts".
        val etag = etagRepository.getEtag(ApiServiceVariables.welnemexUrl + "users/$welnemexId/transfers/accounts")
        val response = api.getTransferAccounts(welnemexId, etag).await()
        return when (response.code) {
            HTTP_OK ->
                Either.catch {
                    // A body that fails to parse is caught as a Left rather than thrown, and
                    // process decides the result for both the parsed and the failed case.
                    response.body(TaskIdResponse::class.java)
                }.process { taskIdResponse ->
                    taskExecutor.execute(TaskId(taskIdResponse.taskId), operationId, TaskContext.Sync).toSyncResult()
                }
            // Not modified means the accounts already stored are current, so success is returned
            // without executing a task.
            HTTP_NOT_MODIFIED -> SyncResult.Success
            else -> {
                // The error handler runs before the response is turned into the failed sync
                // result.
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
