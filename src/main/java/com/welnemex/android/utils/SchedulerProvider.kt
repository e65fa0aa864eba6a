package com.welnemex.android.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Supplies the RxJava schedulers, so tests can replace them.
 */
interface SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    fun single(): Scheduler = Schedulers.single()
}
