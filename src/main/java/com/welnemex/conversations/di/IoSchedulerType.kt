package com.welnemex.conversations.di

import io.reactivex.Scheduler

import org.kodein.di.TypeReference

/**
 * The type token of the "io" Scheduler for a lookup by TT.
 */
class IoSchedulerType constructor() : TypeReference<Scheduler>()
