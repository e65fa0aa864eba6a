package com.welnemex.conversations.common.usecase

import com.welnemex.android.utils.UseCase
import com.welnemex.conversations.common.util.Logger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Executes business logic in its execute method and keep tracks of its subscription.
 * It can be configured by appending different observable operators in the
 * buildObservable() method.
 */
abstract class FlowableUseCase<OUT, in Params>(
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val logger: Logger
) : UseCase {

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Builds an [Flowable] which will be used when executing the current [FlowableUseCase].
     */
    abstract fun buildObservable(params: Params): Flowable<OUT>

    /**
     * Executes the current use case.
     *
     * @param observer [DefaultFlowableObserver] which will be listening to the flowable built
     * by [buildObservable].
     * @param params [Params] used to build/execute this use case.
     */
    fun execute(params: Params, observer: DefaultFlowableObserver<OUT> = DefaultFlowableObserver()) {
        // Work runs on ioScheduler, while observer callbacks are delivered on uiScheduler.
        val disposable = buildObservable(params).subscribeOn(ioScheduler).observeOn(uiScheduler)
                .subscribe({ observer.onNext(it) },
                        {
                            // The observer is notified before the error is logged.
                            observer.onError(it)
                            logger.log("Error executing ${this::class}")
                            logger.logError(it)
                        },
                        { observer.onComplete() })
        // Tracked so clear() can cancel it; finished subscriptions stay counted until clear().
        disposables.add(disposable)
    }

    /**
     * True only when nothing is tracked, for example after clear().
     */
    override fun isCleared(): Boolean = disposables.size() == 0

    override fun clear() {
        // clear() rather than dispose() keeps the container usable, so execute() can run again
        // afterwards.
        disposables.clear()
    }

}

/**
 * Executes the use case with [onNext] receiving each value; errors are logged by [execute] only.
 */
fun <OUT, Params> FlowableUseCase<OUT, Params>.execute(params: Params, onNext: (OUT) -> Unit) =
    execute(params, object : DefaultFlowableObserver<OUT>() {
        override fun onNext(value: OUT) = onNext(value)
    })
