/*
 * Tracks which registrations are currently on screen and publishes that as ON_SCREEN or
 * NOT_ON_SCREEN. Removing the last registration is deferred by delayAfterLeavingScreen through a
 * job. Registering again before that job runs cancels it, which keeps the state ON_SCREEN. All
 * reads and writes of the set and of the pending jobs happen under the lock on this instance.
 */
package com.welnemex.conversations.sync

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ScreenRegistry(
    private val parentJob: Job,
    private val delayAfterLeavingScreen: Long,
) {
    /**
     * The class has no equals override, so each instance is a distinct key, and callers must reuse
     * the same object for on and off.
     */
    class Registration

    /**
     * Starts empty, so subscribers first see NOT_ON_SCREEN.
     */
    private val screenState = BehaviorProcessor.createDefault(emptySet<Registration>())
    private val cancellations = mutableMapOf<Registration, Job>()

    fun registerOnScreen(registration: Registration) {
        synchronized(this) {
            // If we have a cancellation for this registration, let's cancel
            cancellations.remove(registration)?.cancel()
            screenState.onNext((screenState.value ?: setOf()) + registration)
        }
    }

    fun registerOffScreen(registration: Registration): Unit = synchronized(this) {
        // This set is used only to decide the case. When it is empty, the registration stays
        // published until the delay ends.
        val registrations = (screenState.value ?: setOf()) - registration
        if (registrations.isEmpty()) {
            val cancelJob =
                GlobalScope.launch(parentJob + Dispatchers.Default) {
                    delay(delayAfterLeavingScreen)
                    synchronized(this@ScreenRegistry) {
                        // The check runs under the lock, so a cancel made by registerOnScreen
                        // while this job waited for the lock stops the removal.
                        if (isActive) {
                            cancellations.remove(registration)
                            screenState.onNext((screenState.value ?: setOf()) - registration)
                        }
                    }
                }
            cancellations.put(registration, cancelJob)
        } else {
            // With others still on screen, the removal is immediate because the state cannot
            // change.
            screenState.onNext((screenState.value ?: setOf()) - registration)
        }
    }

    /**
     * Emits a value on every set change, so repeated identical states can follow one another.
     */
    internal fun observeScreenState(): Flowable<ScreenState> =
        screenState.map { if (it.isEmpty()) ScreenState.NOT_ON_SCREEN else ScreenState.ON_SCREEN }
}
