package com.welnemex.android.utils

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * A use case that streams values. [buildFlowable] holds the work; [observe] subscribes on the io
 * scheduler and delivers each value on the ui scheduler until [clear].
 */
abstract class ObservingUseCase<I, O>(protected val schedulers: SchedulerProvider) : UseCase {

    private val disposables = CompositeDisposable()

    abstract fun buildFlowable(input: I): Flowable<O>

    fun observe(input: I, onNext: (O) -> Unit) {
        disposables.add(
            buildFlowable(input)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(onNext, Logs::reportException)
        )
    }

    override fun isCleared(): Boolean = disposables.size() == 0

    override fun clear() {
        disposables.clear()
    }
}

fun <O> ObservingUseCase<Unit, O>.observe(onNext: (O) -> Unit) = observe(Unit, onNext)
