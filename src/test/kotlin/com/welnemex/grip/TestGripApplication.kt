package com.welnemex.grip

import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp

/**
 * The app as its tests run it. Robolectric creates this class for the manifest's [GripApplication]
 * (the same name with "Test" before it) when `robolectric.properties` names no application. A test
 * run starts no push notifications and collects no analytics ([isApplicationTestRun]). Firebase's
 * default app and WorkManager are set up here, as the manifest's content providers do on a device
 * (Robolectric starts none of them).
 */
class TestGripApplication : GripApplication() {

    override val isApplicationTestRun: Boolean = true

    override fun onCreate() {
        // A device's runtime always has a default uncaught-exception handler, which the log file's
        // handler wraps; a test JVM has none.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, throwable -> throwable.printStackTrace() }
        }
        // Each test is a new process to the app, as each start is on a device: the managers that the
        // companion kept from the last test's app are dropped, so this app's own are stored.
        GripApplication::class.java.getDeclaredField("gripUserManager").apply { isAccessible = true }.set(null, null)
        // The same for the WorkManager of the last test's app.
        val workManagerImpl = Class.forName("androidx.work.impl.WorkManagerImpl")
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            workManagerImpl.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(this, Configuration.Builder().build())
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
