/*
 * Keeps a value in a BehaviorProcessor so that it can be read synchronously and changed through a
 * function of the current value. Observers receive only the latest value under backpressure,
 * delivered on the io scheduler.
 */
package com.welnemex.android.utils

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class ObservableProperty<T>(
    val scheduler: SchedulerProvider,
    initialValue: T
) {

    private val backingFlowable: BehaviorProcessor<T> = BehaviorProcessor.createDefault(initialValue)

    fun update(update: (T) -> T) =
        backingFlowable.onNext(
            update(backingFlowable.requiredValue())
        )

    val sync: T get() = backingFlowable.requiredValue()
    fun observe(): Flowable<T> = backingFlowable.onBackpressureLatest().observeOn(scheduler.io())

    private fun BehaviorProcessor<T>.requiredValue(): T =
        value!!
}
