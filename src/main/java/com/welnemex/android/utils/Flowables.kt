/*
 * Extension helpers for RxJava streams: they unwrap Arrow Some values while dropping None,
 * subscribe with default callbacks, and combine ten Flowables into one typed function. The
 * Observable subscribe form turns the stream into a Flowable that buffers under backpressure and
 * then delegates to the Flowable form, so both forms share the same three default lambdas.
 */
package com.welnemex.android.utils

import arrow.core.Option
import arrow.core.Some
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException

/**
 * Emit just the value of [Some].
 * Omits any Nones
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<Option<T>>.ofSomeType(): Flowable<T> =
    ofType(Some::class.java)
        .map { (it.value) as T }

/**
 * Emit just the value of [Some].
 * Omits any Nones
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<Option<T>>.ofSomeType(): Observable<T> =
    ofType(Some::class.java)
        .map { (it.value) as T }

/**
 * These defaults are shared by both subscribeByDefault forms; because the item lambda is typed
 * Any?, one value serves as the onNext handler for any T.
 */
private val onNextUnit: (Any?) -> Unit = {}
private val onCompleteUnit: () -> Unit = {}
/**
 * When the caller gives no error handler, the error is wrapped in OnErrorNotImplementedException
 * and thrown from the onError callback.
 */
private val onErrorThrow: (Throwable) -> Unit = { throw OnErrorNotImplementedException(it) }

/**
 * Each Kotlin function is wrapped in a lambda that converts to RxJava's Consumer or Action,
 * because subscribe takes those types.
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
public fun <T> Flowable<T>.subscribeByDefault(
    onError: (Throwable) -> Unit = onErrorThrow,
    onComplete: () -> Unit = onCompleteUnit,
    onNext: (T) -> Unit = onNextUnit
): Disposable = subscribe(
    { onNext(it) },
    { onError(it) },
    { onComplete() })

/**
 * The same defaults as the Flowable form: errors are thrown, completion and items are ignored.
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
public fun <T> Observable<T>.subscribeByDefault(
    onError: (Throwable) -> Unit = onErrorThrow,
    onComplete: () -> Unit = onCompleteUnit,
    onNext: (T) -> Unit = onNextUnit
): Disposable = toFlowable(BackpressureStrategy.BUFFER).subscribeByDefault(onError, onComplete, onNext)

/**
 * combineLatest over a list hands the latest items over as an array, so each slot is cast back by
 * its position, and the list order must match indices 0 to 9. Nothing is emitted until every
 * source has emitted once. combineFunction is marked crossinline because it is called inside the
 * combiner lambda.
 */
@CheckReturnValue
@SchedulerSupport(value = SchedulerSupport.NONE)
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any, T10 : Any, R : Any> combineLatestFlowables(
    source1: Flowable<T1>,
    source2: Flowable<T2>,
    source3: Flowable<T3>,
    source4: Flowable<T4>,
    source5: Flowable<T5>,
    source6: Flowable<T6>,
    source7: Flowable<T7>,
    source8: Flowable<T8>,
    source9: Flowable<T9>,
    source10: Flowable<T10>,
    crossinline combineFunction: (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> R
): Flowable<R> =
    Flowable.combineLatest(
        listOf(
            source1, source2, source3, source4, source5, source6, source7, source8, source9, source10
        )
    ) {
        // T1 to T10 are erased at runtime, so these casts go unchecked.
        @Suppress("UNCHECKED_CAST")
        combineFunction(
            it[0] as T1,
            it[1] as T2,
            it[2] as T3,
            it[3] as T4,
            it[4] as T5,
            it[5] as T6,
            it[6] as T7,
            it[7] as T8,
            it[8] as T9,
            it[9] as T10
        )
    }
