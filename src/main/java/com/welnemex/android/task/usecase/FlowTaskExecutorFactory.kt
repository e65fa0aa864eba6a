/*
 * Polls a server for a task's events and streams them to callers as a Flow of Either values, where
 * Right carries events posted while processing and Left carries a TaskResult outcome. The factory
 * builds an Executor per task, and the Executor's execute launches a background job that
 * repeatedly fetches event batches by version. It hands each event to its own process method and
 * stops once a batch contains TaskEnded or a request fails. The job emits into a shared flow
 * created in execute, so it waits for a subscriber before emitting anything.
 */
package com.welnemex.android.task.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.FlowTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.task.model.DefaultTaskEvent
import com.welnemex.android.task.model.EventPoster
import com.welnemex.android.task.model.TaskEnded
import com.welnemex.android.task.model.TaskEvent
import com.welnemex.android.task.model.TaskEventDependencies
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.network.TaskEventsResponse
import com.welnemex.android.utils.Logs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.UUID

/**
 * Executes a task by polling its events and exposing the results as a [Flow].
 */
class FlowTaskExecutorFactory(
    private val api: TaskApi,
    private val taskManager: TaskManager,
    private val taskEventDependencies: TaskEventDependencies,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) : FlowTaskExecutor {

    override suspend fun execute(
        taskId: TaskId,
        taskContext: TaskContext
    ): Flow<Either<TaskResult, Any>> {
        // Each call gets a new Executor, so polling state such as the task version is never shared
        // between executions.
        val executor = create(taskId.id, taskContext)
        return executor.execute()
    }

    internal fun create(
        taskId: String,
        taskContext: TaskContext
    ): Executor =
        Executor(taskId, taskContext, defaultApiErrorHandler, api, taskManager, taskEventDependencies)

    /**
     * Adapts a flow collector to EventPoster, so events posted during processing reach subscribers
     * wrapped as Right values.
     */
    class FlowEventPoster(private val flow: FlowCollector<Either<TaskResult, Any>>) : EventPoster {
        override suspend fun post(event: Any) {
            flow.emit(event.right())
        }
    }

    /**
     * Delegating TaskEventDependencies lets the Executor pass itself as the dependencies argument
     * when events are processed.
     */
    class Executor(
        val taskId: String,
        val taskContext: TaskContext,
        val defaultApiErrorHandler: DefaultApiErrorHandler,
        val api: TaskApi,
        private val taskManager: TaskManager,
        private val taskEventDependencies: TaskEventDependencies
    ) : TaskEventDependencies by taskEventDependencies {
        fun execute(): Flow<Either<TaskResult, Any>> {
            // These locals belong to this call only, so each execute starts polling from version
            // zero.
            var taskVersion = 0
            var keepPolling = true
            // This is always None here, so every event is processed without an operation id.
            val operationId: Option<UUID> = None
            // A MutableSharedFlow built with default arguments has no replay, so values emitted
            // before anyone collects are lost.
            val flow = MutableSharedFlow<Either<TaskResult, Any>>()
            taskManager.launchRegisteredBackgroundTask {
                // Waiting for a subscriber first keeps early events and results from being dropped
                // by the replay-less flow.
                waitForSubscriber(flow)
                val eventPoster = FlowEventPoster(flow)
                val currentUser = requireCurrentUserUseCase.run()
                try {
                    while (keepPolling) {
                        val response =
                            api.getTaskEvents(currentUser.welnemexId, taskId, taskVersion).await()
                        // Any status other than 200 goes to the shared error handler, emits an
                        // Error result and leaves the polling loop.
                        if (response.code != 200) {
                            defaultApiErrorHandler.handleResponse(response)
                            flow.emit(TaskResult.Error(TaskId(taskId)).left())
                            break
                        }

                        val taskEventsResponse =
                            response.body(TaskEventsResponse::class.java)
                        // The returned version is sent on the next request. For example, a first
                        // request sent with 0 that returns version 5 leads the next request to
                        // send 5.
                        taskVersion = taskEventsResponse.version
                        taskEventsResponse.events.forEach { event: TaskEvent ->
                            if (event is DefaultTaskEvent) Logs.logMessage(
                                "http",
                                "TaskExecutor: " + taskId + " ignoring   " + event.type
                            ) else Logs.logMessage(
                                "http",
                                "TaskExecutor: " + taskId + " processing " + event.javaClass.simpleName
                            )
                            // Events are processed one at a time in list order. Because each call
                            // suspends, a slow subscriber slows down polling.
                            event.process(
                                taskId,
                                operationId,
                                taskContext,
                                eventPoster,
                                this@Executor
                            )
                        }

                        // Stop polling once the task has reported its end.
                        keepPolling =
                            !taskEventsResponse.events.any({ it is TaskEnded })
                    }
                    // Reached after the loop exits, which happens when a batch contains TaskEnded
                    // or after the break.
                    flow.emit(TaskResult.Success(TaskId(taskId)).left())
                } catch (e: Exception) {
                    // Arrow rethrows fatal throwables, such as coroutine cancellation, so only
                    // non-fatal errors are logged and turned into an Error result.
                    e.nonFatalOrThrow()
                    Logs.reportException(e)
                    flow.emit(TaskResult.Error(TaskId(taskId)).left())
                }
            }
            // The caller receives the shared flow wrapped by whileNotTerminalEvent, not the raw
            // flow.
            return flow.whileNotTerminalEvent()
        }
    }
}
