package com.welnemex.android.network.taskmanager

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.reportingCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coordinates the cancellation and completion of tasks belonging in a scope.
 */
class TaskManager(
    private val cancelledListener: OnTasksCancelledListener,
    private val completedListener: OnTasksCompletedListener,
    internal val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Set once a listener has fired. It is never reset, so register always refuses afterwards.
     */
    private var finished: Boolean = false
    private var tasksHaveBeenCancelled = false
    private var tasksHaveBeenCompleted = false

    /**
     * Scope used to launch tasks that need to be managed
     */
    val scope = CoroutineScope(dispatcherProvider.io + SupervisorJob() + reportingCoroutineExceptionHandler())

    /**
     * The tasks that remain to be processed
     */
    private val tasks: MutableList<RegisterableTask> = mutableListOf()

    /**
     * Notify the task manager of a task. When all tasks are done it notifies its listener. If this
     * notification has already occurred or the tasks have been cancelled the task is not added.
     * @return If the task was registered.
     */
    @Synchronized
    fun register(registerableTask: RegisterableTask) = if (finished || ((tasksHaveBeenCancelled || tasksHaveBeenCompleted) && registerableTask.isCancelable)) {
        // Once cancel or completion is requested, cancelable tasks are refused. Non-cancelable
        // ones are still accepted until finished.
        false
    } else {
        tasks.add(registerableTask)
    }

    /**
     * Notify the task manager that a task has been finished.
     */
    @Synchronized
    fun unregister(registerableTask: RegisterableTask) {
        // Only the removal that empties the list fires a listener. Unknown or repeated unregisters
        // do nothing. Cancellation wins over completion when both were requested.
        if (tasks.remove(registerableTask) && tasks.isEmpty()) {
            if (tasksHaveBeenCancelled) {
                finished = true
                cancelledListener.onTasksCancelled()
            } else if (tasksHaveBeenCompleted) {
                finished = true
                completedListener.onTasksCompleted()
            }
        }
    }

    /**
     * Notify the task manager to cancel everything possible.
     */
    @Synchronized
    fun cancelTasks() {
        Logs.logMessage("Cancelling tasks")
        if (!tasksHaveBeenCancelled) {
            tasksHaveBeenCancelled = true

            // With nothing pending, the listener fires at once. Otherwise unregister fires it when
            // the last task, cancelable or not, leaves.
            if (tasks.isEmpty()) {
                finished = true
                cancelledListener.onTasksCancelled()
            } else {
                for (task in tasks) {
                    if (task.isCancelable) {
                        // Tasks from launchRegisteredBackgroundTask have a no-op cancel, so they
                        // still run to the end and unregister.
                        task.cancel()
                    }
                }
            }
        }
    }

    /**
     * Notify the task manager to cancel its completion action. This could be necessary for special
     * circumstances and should not be used unless there is a very good reason to do so.
     * @return If the completion action was successfully cancelled
     */
    @Synchronized
    fun cancelCompletion(): Boolean {
        Logs.logMessage("Cancel Task Completion")
        // Clearing the flag stops the last unregister from firing the completed listener. A later
        // completeTasks can set it again.
        if (tasksHaveBeenCompleted) {
            tasksHaveBeenCompleted = false
        }
        // False once a listener has already fired, since that cannot be undone.
        return !finished
    }

    /**
     * Notify the task manager to complete tasks. If there are no registered tasks the completed
     * trigger fires immediately. If there are tasks the completed trigger will eventually follow
     * repeated callbacks to the unregister() method.
     */
    @Synchronized
    fun completeTasks() {
        // Repeated calls are ignored.
        if (!tasksHaveBeenCompleted) {
            tasksHaveBeenCompleted = true

            if (tasks.isEmpty()) {
                finished = true
                completedListener.onTasksCompleted()
            }
        }
    }

    /**
     * Launch a task that will be managed by this TaskManager. Calling this method after completing
     * or cancelling tasks is not allowed.
     * @return The Job associated with this task or null if the TaskManager is not still waiting for
     * tasks to complete.
     */
    fun launchRegisteredBackgroundTask(block: suspend CoroutineScope.() -> Unit): Job? {
        // A new reference per launch, so each coroutine is tracked and removed on its own.
        val reference = RegisterableReference()
        return if (!register(reference)) {
            null
        } else {
            // The scope has a SupervisorJob, so one failing task does not cancel the others.
            // Failures go to the reporting handler.
            scope.launch {
                try {
                    block()
                } finally {
                    // In finally so the task leaves on success, failure or cancellation. Otherwise
                    // no listener could ever fire.
                    this@TaskManager.unregister(reference)
                }
            }
        }
    }


    /**
     * Launch a usecase that will be managed by this TaskManager. The result will be asynchronously returned
     * through onResult(). Calling this method after completing or cancelling tasks is not allowed.
     * @return The Job associated with this task or null if the TaskManager is not still waiting for
     * tasks to complete.
     */
    fun <T, R> launchRegisteredUseCase(
        useCase: SingleUseCase<T, R>,
        input: T,
        onResult: (R) -> Unit
    ): Job? {
        return launchRegisteredBackgroundTask {
            val result = useCase(input)
            // onResult runs on the main dispatcher, and the task stays registered until it
            // returns.
            withContext(this@TaskManager.dispatcherProvider.main) {
                onResult(result)
            }
        }
    }


    /**
     * Launch a function that will be managed by this TaskManager. The output will be asynchronously returned
     * through onResult(). Calling this method after completing or cancelling tasks is not allowed.
     * @return The Job associated with this task or null if the TaskManager is not still waiting for
     * tasks to complete.
     */
    fun <T, R> launchRegisteredFunction(
        function: suspend (T) -> R,
        input: T,
        onResult: (R) -> Unit
    ): Job? {
        return launchRegisteredBackgroundTask {
            val output = function(input)
            withContext(this@TaskManager.dispatcherProvider.main) {
                onResult(output)
            }
        }
    }


    /**
     * Launch a fire and forget usecase that will be managed by this TaskManager. Calling this method after completing
     * or cancelling tasks is not allowed.
     * @return The Job associated with this task or null if the TaskManager is not still waiting for
     * tasks to complete.
     */
    fun <T> launchRegisteredUseCase(useCase: SingleUseCase<T, Unit>, input: T): Job? =
        launchRegisteredBackgroundTask {
            useCase(input)
        }

    /**
     * Launch a fire and forget usecase that will be managed by this TaskManager. Calling this method after completing
     * or cancelling tasks is not allowed.
     * @return The Job associated with this task or null if the TaskManager is not still waiting for
     * tasks to complete.
     */
    fun launchRegisteredUseCase(useCase: SingleUseCase<Unit, Unit>): Job? =
        launchRegisteredUseCase(useCase, Unit)

    /**
     * A wrapper for a task that can be registered but has no means of cancelling.
     */
    class RegisterableReference : RegisterableTask {
        // Cancelable, so launches are refused once cancel or completion has been requested.
        override val isCancelable
            get() = true

        override fun cancel() {
            //no-op
        }
    }

    /**
     * Implemented by tasks that will be managed by the TaskManager.
     */
    interface RegisterableTask {
        val isCancelable: Boolean
        fun cancel()
    }
}
