/*
 * Tests the task manager's two ways of winding down. completeTasks waits for registered work
 * before it reports completion, and cancelTasks reports cancellation. Both listeners append to one
 * shared events list, so each test checks which notice fired, and how often, by comparing that
 * list. The io dispatcher is Unconfined, so work launched on it begins in the calling thread
 * instead of on a pool.
 */
package com.welnemex.android.network.taskmanager

import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskManagerTest {
    private val events = mutableListOf<String>()
    private val manager = TaskManager(
        object : OnTasksCancelledListener { override fun onTasksCancelled() { events += "cancelled" } },
        object : OnTasksCompletedListener { override fun onTasksCompleted() { events += "completed" } },
        object : DispatcherProvider { override val io: CoroutineDispatcher = Dispatchers.Unconfined },
    )

    @Test
    fun completionWaitsForRunningTasksAndCanBeCalledOff() = runBlocking {
        val release = CompletableDeferred<Unit>()
        // The task suspends on release, so it stays registered until the test completes the
        // deferred. The !! asserts that the launch was accepted, which holds because no completion
        // had been requested yet.
        val job = manager.launchRegisteredBackgroundTask { release.await() }!!
        manager.completeTasks()
        // Completion is requested while the task is still suspended, so no completed event may
        // fire yet.
        assertEquals(emptyList<String>(), events)
        // Cancelable work is refused once completion is requested; Rx work still registers.
        assertNull(manager.launchRegisteredBackgroundTask { })
        assertTrue(manager.register(TaskManagerUtil.RXRegisterableTask()))
        // The call returns true because a completion request is pending. Completion is then
        // requested again while the Rx task is still registered.
        assertTrue(manager.cancelCompletion())

        manager.completeTasks()
        release.complete(Unit)
        job.join()
        assertEquals(emptyList<String>(), events) // the Rx task is still registered
    }

    @Test
    fun cancellingWithNothingRunningFiresAtOnceAndOnlyOnce() {
        manager.cancelTasks()
        manager.cancelTasks()
        // Two cancelTasks calls give one cancelled event. With nothing registered the first call
        // fires at once, and the second adds nothing.
        assertEquals(listOf("cancelled"), events)
        // After cancellation there is no completion left to call off, and registration is refused,
        // so both calls return false.
        assertFalse(manager.cancelCompletion())
        assertFalse(manager.register(TaskManagerUtil.RXRegisterableTask()))
    }
}
