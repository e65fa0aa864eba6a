package com.welnemex.conversations.di

import io.reactivex.Scheduler

import org.kodein.di.TypeReference

/**
 * The type token of the "ui" Scheduler for a lookup by TT.
 */
class UiSchedulerType constructor() : TypeReference<Scheduler>()
