/*
 * Runs a server-side task by polling its event stream and letting each event act on itself until
 * the task ends. The factory implements BusTaskExecutor by building a new Executor for each call,
 * handing over its API, bus, error handler and event dependencies. Executor fetches events from
 * the version it last saw and processes each one with a poster that forwards to the GripBus main
 * thread. It returns success once a batch contains TaskEnded. A non-200 response or a non-fatal
 * exception posts a TaskEndedEvent and returns an error result.
 */
package com.welnemex.android.task.usecase

import arrow.core.Option
import arrow.core.nonFatalOrThrow
import arrow.core.toOption
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.task.model.DefaultTaskEvent
import com.welnemex.android.task.model.EventPoster
import com.welnemex.android.task.model.TaskEnded
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.task.model.TaskEventDependencies
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.network.TaskEventsResponse
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import java.util.UUID

internal class BusTaskExecutorFactory(private val api: TaskApi,
                                      private val bus: GripBus,
                                      private val defaultApiErrorHandler: DefaultApiErrorHandler,
                                      private val taskEventDependencies: TaskEventDependencies) : BusTaskExecutor {

    override suspend fun execute(taskId: TaskId, operationId: UUID?, taskContext: TaskContext): TaskResult {
        return create(taskId.id, operationId, taskContext).execute()
    }

    internal fun create(taskId: String, operationId: UUID?, taskContext: TaskContext): Executor {
        return Executor(taskId, operationId.toOption(), taskContext, defaultApiErrorHandler, bus, api, taskEventDependencies)
    }

    /**
     * Members of TaskEventDependencies, such as requireCurrentUserUseCase, are delegated to the
     * given instance. The Executor passes itself to each event as those dependencies.
     */
    internal class Executor(private val taskId: String,
                            private val operationId: Option<UUID>,
                            private val taskContext: TaskContext,
                            private val defaultApiErrorHandler: DefaultApiErrorHandler,
                            private val bus: GripBus,
                            private val api: TaskApi,
                            private val taskEventDependencies: TaskEventDependencies) : TaskEventDependencies by taskEventDependencies {

        suspend fun execute(): TaskResult {
            val poster = GripBusEventPoster(bus)
            // The user is resolved outside the try block, so a failure here reaches the caller
            // without a TaskEndedEvent being posted.
            val user = requireCurrentUserUseCase.run()
            val welnemexId = user.welnemexId

            try {
                // Starts at 0 and is replaced each round by the version the server returns, so the
                // next request continues from there. For example, a response carrying version 5
                // makes the next call pass 5.
                var version = 0
                while (true) {
                    val welnemexResponse = api.getTaskEvents(welnemexId, taskId, version).await()
                    when (welnemexResponse.code) {
                        200 -> {
                            val response = welnemexResponse.body(TaskEventsResponse::class.java)
                            version = response.version

                            for (event in response.events) {
                                if (event is DefaultTaskEvent) {
                                    // Events logged as ignored still have process called on them
                                    // below.
                                    Logs.logMessage("http", "TaskExecutor: $taskId ignoring   ${event.type}")
                                } else {
                                    Logs.logMessage("http", "TaskExecutor: $taskId processing ${event.javaClass.simpleName}")
                                }

                                event.process(taskId, operationId, taskContext, poster, this@Executor)
                            }

                            // The check runs only after the whole batch is processed, so events
                            // that follow TaskEnded in the same response are still handled.
                            if (response.events.any { it is TaskEnded }) {
                                // successfully got a TaskEnded event from the server
                                return TaskResult.Success(TaskId(taskId))
                            }
                        }
                        else -> {
                            defaultApiErrorHandler.handleResponse(welnemexResponse)

                            poster.post(TaskEndedEvent(taskId, operationId.orNull()))
                            return TaskResult.Error(TaskId(taskId))
                        }
                    }
                }
            } catch (e: Exception) {
                // Fatal throwables are rethrown here; only the remaining exceptions are reported
                // and end the task with an error.
                e.nonFatalOrThrow()
                Logs.reportException(e)
                poster.post(TaskEndedEvent(taskId, operationId.orNull()))
            }
            return TaskResult.Error(TaskId(taskId))
        }
    }

    internal class GripBusEventPoster(private val bus: GripBus) : EventPoster {
        override suspend fun post(event: Any) {
            // Subscribers receive the event on the main thread rather than on the coroutine that
            // calls post.
            bus.postToMainThread(event)
        }
    }
}
