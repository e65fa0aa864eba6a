package com.welnemex.android.utils

import io.reactivex.Scheduler

interface SchedulerProvider {
    val io: Scheduler
    val ui: Scheduler
}
