/*
 * Tests SingleLiveEvent and NonNullMutableLiveData with owners that are resumed as soon as they
 * are created. Observers are therefore active at once, and values set on the test thread reach
 * them right away.
 */
package com.welnemex.android.common.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataEventsTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips LifecycleRegistry's main-thread check. The state is set to RESUMED
         * immediately, so observe delivers without any lifecycle steps.
         */
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val event = SingleLiveEvent<String>()
        val received = mutableListOf<String>()
        event.observe(Owner()) { received += it }
        event.value = "navigate"
        // an observer that subscribes later, as after a rotation, does not get the old event
        val late = mutableListOf<String>()
        // This observer comes after the value was set and already consumed by the first observer.
        event.observe(Owner()) { late += it }

        assertEquals(listOf("navigate"), received)
        assertEquals(emptyList<String>(), late)

        val exit = SingleLiveEvent<Unit>()
        var exits = 0
        exit.observe(Owner()) { exits++ }
        // call sends an event with no value, and the Unit observer still counts it once.
        exit.call()
        assertEquals(1, exits)
    }

    @Test
    fun nonNullLiveDataAlwaysHoldsAValue() {
        val state = NonNullMutableLiveData(3)
        // value reads as a non-null Int, with no null check needed.
        val value: Int = state.value
        state.value = value + 1
        assertEquals(4, state.value)
    }
}
