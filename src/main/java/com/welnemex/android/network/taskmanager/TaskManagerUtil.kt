package com.welnemex.android.network.taskmanager

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

/**
 * This class contains utilities that allows coordination of RXJava and coroutines.
 */
class TaskManagerUtil {
    /**
     * A transformer for RXJava to register tasks with a TaskManager. Please
     * be aware of the ordering when registering. Register occurs immediately rather than when it
     * reaches your chain, so op order can fail even when schedulers are maintained.
     */
    class TaskManagerTransformer<T>(val taskManager: TaskManager) : FlowableTransformer<T, T>,
        ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer {

        /**
         * Registration happens here, when the chain is assembled, not on subscription. The task
         * leaves only when doFinally runs on completion, error or disposal. If refused, the stream
         * completes empty.
         */
        override fun apply(upstream: Flowable<T>): Publisher<T> {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                upstream.doFinally { taskManager.unregister(task) }
            } else Flowable.empty()
        }

        /**
         * If refused, the Single fails with TaskManagerCanceledException.
         */
        override fun apply(single: Single<T>): SingleSource<T> {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                single.doFinally { taskManager.unregister(task) }
            } else Single.error(TaskManagerCanceledException())
        }

        override fun apply(observable: Observable<T>): ObservableSource<T> {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                observable.doFinally { taskManager.unregister(task) }
            } else Observable.empty()
        }

        /**
         * If refused, the Completable fails with TaskManagerCanceledException rather than
         * completing.
         */
        override fun apply(completable: Completable): CompletableSource {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                completable.doFinally { taskManager.unregister(task) }
            } else Completable.error(TaskManagerCanceledException())
        }
    }

    class TaskManagerCanceledException : Exception()

    /**
     * Used to register a task by RXJava
     */
    class RXRegisterableTask : TaskManager.RegisterableTask {
        /**
         * Non-cancelable, so RX work can still register after cancel or completion is requested,
         * and cancelTasks skips it.
         */
        override val isCancelable: Boolean
            get() = false

        override fun cancel() {
            // cancelTasks never calls this for a non-cancelable task, so a call here throws.
            throw IllegalStateException("Non-Cancelable registry told to cancel")
        }
    }
}
