/*
 * A suspending use case from P to R, with a run() shortcut for Unit input.
 */
package com.welnemex.zelle.core.common.domain

interface SuspendUseCase<in P, out R> {
    suspend fun run(params: P): R
}

suspend fun <R> SuspendUseCase<Unit, R>.run(): R = run(Unit)
