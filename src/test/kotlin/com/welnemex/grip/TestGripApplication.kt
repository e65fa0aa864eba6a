package com.welnemex.grip

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor

/**
 * The app as its tests run it. Robolectric creates this class for the manifest's [GripApplication]
 * (the same name with "Test" before it) when `robolectric.properties` names no application. A test
 * run starts no push notifications and collects no analytics ([isApplicationTestRun]). Firebase's
 * default app and WorkManager are set up here, as the manifest's content providers do on a device
 * (Robolectric starts none of them). Maps draw on a stand-in of the renderer that Play services give a device
 * ([StandInMapRenderer]).
 */
class TestGripApplication : GripApplication() {

    companion object {
        /** The first exception of this test's app that reached the default handler: on a device, the app's end. */
        @Volatile
        var uncaught: Throwable? = null
    }

    override val isApplicationTestRun: Boolean = true

    override fun onCreate() {
        // A device's runtime always has a default uncaught-exception handler, which the log file's
        // handler wraps; a test JVM has none, and keeps the handlers of earlier tests' apps, whose
        // log threads are gone: each test starts from the runtime's own, as a new process does.
        // What reaches it ends the app on a device: the first is kept for the test to see ([uncaught]).
        uncaught = null
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> throwable.printStackTrace(); if (uncaught == null) uncaught = throwable }
        // Each test is a new process to the app, as each start is on a device: the managers that the
        // companion kept from the last test's app are dropped, so this app's own are stored.
        GripApplication::class.java.getDeclaredField("gripUserManager").apply { isAccessible = true }.set(null, null)
        startComposeAfresh()
        // A new WorkManager for this app, over an in-memory database, running enqueued work (the app's sync) at
        // once: the library's test set-up, in place of the one the manifest's initializer makes on a device.
        WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        FirebaseApp.initializeApp(this)
        StandInMapRenderer.install()
        super.onCreate()
    }

    /**
     * Robolectric ends each test's app here, but leaves its activities as the test left them: a resumed MainActivity's
     * screens went on hearing the app's background work (the message list, a conversation's sync), and a change that
     * reached the main looper while the next test was set up laid the old screen out there, before that test had an
     * application. As a device stops an app's screens when it leaves them, the activities that the helpers started are
     * stopped, so that their screens hear no more.
     */
    override fun onTerminate() {
        startedActivities.toList().also { startedActivities.clear() }.forEach { started ->
            val state = (started.get() as LifecycleOwner).lifecycle.currentState
            if (state == Lifecycle.State.RESUMED) started.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) started.stop()
        }
        super.onTerminate()
    }

    /**
     * Compose keeps, across the tests of one sandbox, its main-thread dispatcher and the snapshot manager that runs on
     * it, while the main looper's queue is emptied after each test: a dispatch that was posted when the last test
     * ended went with the queue, and the dispatcher would wait for it for ever, so that no state change of this app's
     * screens would show (they stay "Loading…"). A new process has none of the last app's: what the dispatcher holds
     * is dropped, and the snapshot manager starts again with this app's first screen.
     */
    private fun startComposeAfresh() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val field = { type: Class<*>, name: String -> type.getDeclaredField(name).apply { isAccessible = true } }
        synchronized(field(AndroidUiDispatcher::class.java, "lock").get(dispatcher)) {
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(AndroidUiDispatcher::class.java, it).setBoolean(dispatcher, false) }
            listOf("toRunTrampolined", "toRunOnFrame").forEach { (field(AndroidUiDispatcher::class.java, it).get(dispatcher) as MutableCollection<*>).clear() }
        }
        val snapshotManager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        listOf("started", "sent").forEach { (field(snapshotManager, it).get(null) as AtomicBoolean).set(false) }
        field(Class.forName("androidx.compose.runtime.snapshots.SnapshotKt"), "globalWriteObservers").set(null, emptyList<Any>())
    }
}
