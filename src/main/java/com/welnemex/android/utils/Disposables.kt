package com.welnemex.android.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds this subscription to [disposables], so clearing them disposes it.
 */
fun Disposable.addTo(disposables: CompositeDisposable): Disposable = also { disposables.add(it) }
