package com.welnemex.android.utils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Subscribes with an error handler that reports the error through [Logs] instead of letting it
 * reach RxJava's global handler.
 */
fun Completable.subscribeByDefault(
    onError: (Throwable) -> Unit = Logs::reportException,
    onComplete: () -> Unit = {},
): Disposable = subscribeBy(onError = onError, onComplete = onComplete)

/** The same for a [Single]: its item goes to [onSuccess], its error to [Logs]. */
fun <T : Any> Single<T>.subscribeByDefault(
    onError: (Throwable) -> Unit = Logs::reportException,
    onSuccess: (T) -> Unit = {},
): Disposable = subscribeBy(onError = onError, onSuccess = onSuccess)
