package com.welnemex.android.utils

import io.reactivex.Scheduler

/** The Rx schedulers that work and its results run on. */
interface SchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}
