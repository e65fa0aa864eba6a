/*
 * Runs run() on ioScheduler inside coroutines launched on uiScheduler, so onResult is called back
 * on uiScheduler. Every launch is a child of one SupervisorJob under parentJob, so one failed call
 * leaves the others running. clear() cancels them all, while later execute calls still work
 * because the job itself stays active.
 */
package com.welnemex.conversations.common.usecase

import com.welnemex.android.utils.UseCase
import com.welnemex.conversations.common.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one piece of business logic per execute call: [run] works on ioScheduler and the result is
 * delivered on uiScheduler. Running work is tracked so [clear] can cancel it.
 */
abstract class SingleUseCase<in Params, Result>(
    private val ioScheduler: CoroutineContext,
    private val uiScheduler: CoroutineContext,
    private val logger: Logger,
    parentJob: Job,
) : UseCase {

    private val job = SupervisorJob(parentJob)
    private val scope = CoroutineScope(uiScheduler + job)

    abstract suspend fun run(params: Params): Result

    fun execute(params: Params, onResult: (Result) -> Unit = {}) {
        scope.launch {
            try {
                val result = withContext(ioScheduler) { run(params) }
                onResult(result)
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so clear() ends the coroutine instead of the cancellation being logged
                // as an error.
                throw e
            } catch (e: Throwable) {
                // Any other failure is logged with the class name, and onResult is skipped.
                logger.log("Error executing ${this@SingleUseCase::class}")
                logger.logError(e)
            }
        }
    }

    /**
     * True when no launched work is still running, including before the first execute.
     */
    override fun isCleared(): Boolean = job.children.none()

    override fun clear() {
        job.cancelChildren()
    }
}

fun <Result> SingleUseCase<Unit, Result>.execute(onResult: (Result) -> Unit = {}) = execute(Unit, onResult)
