/*
 * Turns a server task into a cold flow of its events by polling. Each poll asks for events after
 * the version held in TaskRepository, saves the new version, and processes every event before
 * emitting it. Polling stops once a batch holds TaskEnded, and a non-200 answer or an exception
 * becomes one final Left.
 */
package com.welnemex.android.task

import arrow.core.Either
import arrow.core.None
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.task.model.EventPoster
import com.welnemex.android.task.model.TaskEnded
import com.welnemex.android.task.model.TaskEvent
import com.welnemex.android.task.model.TaskEventDependencies
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.network.TaskEventsResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.Logs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Polls a server task's events, handles each one with the common [TaskEventDependencies] and hands
 * it on; the flow ends after [TaskEnded] or with an [Error].
 */
class TaskEventFlowFactory(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val api: TaskApi,
    private val dependencies: TaskEventDependencies,
    private val taskRepository: TaskRepository,
) {
    /**
     * These are the flow's Left values, and each one is the last item emitted.
     */
    sealed class Error {
        /** The server answered a poll with [code]. */
        data class Response(val code: Int) : Error()

        /** A poll or an event's handling failed. */
        data class Exception(val throwable: Throwable) : Error()
    }

    fun observeTaskEvents(taskId: TaskId, taskContext: TaskContext): Flow<Either<Error, TaskEvent>> = flow {
        // Events handled here are what the flow itself emits, so nothing else needs posting.
        val poster = object : EventPoster {
            override suspend fun post(event: Any) = Unit
        }
        try {
            // The user id is read once, before polling starts.
            val welnemexId = requireCurrentUserUseCase.run().welnemexId
            while (true) {
                val response = api.getTaskEvents(welnemexId, taskId.id, taskRepository.version(taskId)).await()
                if (response.code != 200) {
                    defaultApiErrorHandler.handleResponse(response)
                    emit(Error.Response(response.code).left())
                    return@flow
                }
                val taskEvents = response.body(TaskEventsResponse::class.java)
                // The version is saved before the batch is processed, so if processing an event
                // throws, observing the task again resumes after this batch rather than redoing
                // it.
                taskRepository.updateVersion(taskId, taskEvents.version)
                for (event in taskEvents.events) {
                    event.process(taskId.id, None, taskContext, poster, dependencies)
                    emit(event.right())
                }
                // This is checked after the whole batch, so events following TaskEnded in the same
                // batch are still processed and emitted.
                if (taskEvents.events.any { it is TaskEnded }) {
                    // Dropping the version means a later observation of this id starts again from
                    // 0.
                    taskRepository.taskEnded(taskId)
                    return@flow
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown before the general catch, so cancelling the collector stops the flow
            // instead of being reported and emitted as an error.
            throw e
        } catch (e: Exception) {
            Logs.reportException(e)
            emit(Error.Exception(e).left())
        }
    }
}
