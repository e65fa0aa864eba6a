/*
 * Starts a server-side sync for the current user under the primary institution and runs a started
 * sync task to completion. startSync requires the primary institution and the current user, sends
 * the start request and waits for the response. Only an HTTP 200 with a readable body gives
 * Success with the task id, and it also posts a SyncTaskStartedEvent to the main thread. Every
 * other outcome gives Failure with a reason string. processSyncTask takes a TaskId, such as the
 * one in Success, and hands it to the bus task executor in the Sync context.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either

import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.sync.event.SyncTaskStartedEvent
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.failureReason

import java.net.HttpURLConnection

class SyncStarter(
    private val api: SyncApi,
    private val bus: GripBus,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val taskExecutor: BusTaskExecutor,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    sealed class Result {
        data class Success(
            val taskId: TaskId,
        ) : Result()

        data class Failure(
            val failureReason: String,
        ) : Result()
    }

    /**
     * with makes the institution the receiver, so abilities.billPaySync is read from the primary
     * institution and sent as the request header.
     */
    suspend fun startSync(): Result =
        with(requirePrimaryInstitutionUseCase.run()) {
            requireCurrentUserUseCase.run()
                .let { user ->
                    api.startSync(
                        userWelnemexId = user.welnemexId,
                        header = abilities.billPaySync,
                    ).await()
                }
                .let { response ->
                    when (response.code) {
                        // Only 200 counts as success here, so a 201 or 204 response falls to the
                        // else branch and becomes a Failure.
                        HttpURLConnection.HTTP_OK ->
                            Either.catch {
                                // If the body cannot be read as TaskIdResponse, Either.catch turns
                                // the throwable into a Failure instead of letting it escape, and
                                // no started event is posted.
                                response.body(TaskIdResponse::class.java)
                            }.fold(
                                ifLeft = { throwable -> Result.Failure(throwable.failureReason()) },
                                ifRight = { taskIdResponse ->
                                    bus.postToMainThread(SyncTaskStartedEvent(taskIdResponse.taskId))
                                    Result.Success(TaskId(taskIdResponse.taskId))
                                },
                            )
                        else -> {
                            // The default handler sees the raw response before the Failure is
                            // built from it.
                            defaultApiErrorHandler.handleResponse(response)
                            // orEmpty turns a null reason into a string, so Failure never holds
                            // null.
                            Result.Failure(response.failureReason().orEmpty())
                        }
                    }
                }
        }

    /**
     * No operation id is passed, so this path never links the task to one.
     */
    suspend fun processSyncTask(taskId: TaskId): SyncResult =
        taskExecutor.execute(taskId, null, TaskContext.Sync).toSyncResult()
}
