package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case that produces one result for each call. [run] holds the work; [invoke] runs it on the
 * io dispatcher, and [execute] starts it and hands the result to a callback on the main thread.
 */
abstract class SingleUseCase<P, R>(private val dispatchers: DispatcherProvider) : UseCase {

    private val job = SupervisorJob()

    private val scope by lazy { CoroutineScope(dispatchers.main + job + reportingCoroutineExceptionHandler()) }

    abstract suspend fun run(params: P): R

    suspend operator fun invoke(params: P): R = withContext(dispatchers.io) { run(params) }

    fun execute(params: P, onResult: (R) -> Unit = {}): Job =
        scope.launch { onResult(invoke(params)) }

    /**
     * Cancels the calls still running, so their callbacks never run; later calls run as usual.
     */
    fun cancelExistingWork() {
        job.cancelChildren()
    }

    override fun isCleared(): Boolean = job.children.none()

    override fun clear() = cancelExistingWork()
}

fun <R> SingleUseCase<Unit, R>.execute(onResult: (R) -> Unit = {}): Job = execute(Unit, onResult)
