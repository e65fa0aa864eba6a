package com.welnemex.grip

import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.welnemex.grip.sync.SyncWorker

/**
 * The app as its tests run it. Robolectric creates this class for the manifest's [GripApplication]
 * (the same name with "Test" before it) when `robolectric.properties` names no application. A test
 * run starts no push notifications and collects no analytics ([isApplicationTestRun]).
 */
class TestGripApplication : GripApplication() {

    override val isApplicationTestRun: Boolean = true

    override fun onCreate() {
        // On a device the manifest's content providers set these up before the application starts;
        // Robolectric starts none of them.
        FirebaseApp.initializeApp(this)
        WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(SyncWorker.Factory()).build())
        super.onCreate()
    }
}
