package com.welnemex.android.utils

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import com.squareup.otto.DeadEvent
import com.squareup.otto.Subscribe
import com.squareup.otto.ThreadEnforcer

/**
 * The app's event bus. Events may be posted from any thread; [postToMainThread] delivers on the
 * main thread. A [GripBusReplayEvent] that nobody receives is kept and delivered again when a
 * subscriber registers with [registerForReplay]. While disabled, posted events are dropped.
 */
class GripBus : Bus(ThreadEnforcer.ANY) {

    /**
     * Marks events that are kept for a later subscriber when nobody is registered for them.
     */
    interface GripBusReplayEvent

    @Volatile
    private var enabled = true

    private val unhandledReplayEvents = mutableListOf<GripBusReplayEvent>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        register(DeadEventCollector())
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun post(event: Any) {
        if (enabled) {
            super.post(event)
        }
    }

    fun postToMainThread(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(event)
        } else {
            mainHandler.post { post(event) }
        }
    }

    /**
     * Registers [subscriber], then posts again every replay event that nobody received so far.
     */
    fun registerForReplay(subscriber: Any) {
        register(subscriber)
        val events = synchronized(unhandledReplayEvents) {
            unhandledReplayEvents.toList().also { unhandledReplayEvents.clear() }
        }
        events.forEach(::post)
    }

    private inner class DeadEventCollector {
        @Subscribe
        fun onDeadEvent(deadEvent: DeadEvent) {
            val event = deadEvent.event
            if (event is GripBusReplayEvent) {
                synchronized(unhandledReplayEvents) { unhandledReplayEvents.add(event) }
            }
        }
    }
}
