package com.welnemex.android.utils

import io.reactivex.Completable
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
