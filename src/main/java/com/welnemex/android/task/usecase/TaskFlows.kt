package com.welnemex.android.task.usecase

import arrow.core.Either
import com.welnemex.android.network.model.TaskResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformWhile

/** Suspends until [flow] has a collector. */
internal suspend fun waitForSubscriber(flow: MutableSharedFlow<*>) {
    flow.subscriptionCount.first { it > 0 }
}

/** Ends the flow after the first [TaskResult], which is emitted too. */
internal fun Flow<Either<TaskResult, Any>>.whileNotTerminalEvent(): Flow<Either<TaskResult, Any>> =
    transformWhile {
        emit(it)
        it.isRight()
    }
