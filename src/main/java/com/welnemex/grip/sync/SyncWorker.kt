/*
 * Runs one sync for a single local user as a WorkManager coroutine job. doWork reads the user id
 * from the input data and checks that the session is active. It then takes that user's SyncRunner
 * from the user component and returns success once executeSync returns. getForegroundInfo supplies
 * the silent notification used when WorkManager runs the job as foreground work. Factory builds
 * this worker only for its own class name.
 */
package com.welnemex.grip.sync

import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import java.util.UUID

/**
 * SyncWorker performs a sync for the user given by [KEY_LOCAL_USER_ID] if their session is active.
 */
class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * WorkManager calls this when it must run the work in the foreground, as it does for expedited
     * work on older API levels.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "SYNC_CHANNEL_ID")
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setContentTitle(applicationContext.getString(R.string.syncing))
            .setContentText(applicationContext.getString(R.string.sync_notification_message))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSilent(true)
            .build()
        // The data-sync foreground service type is passed only from API 29 on.
        return if (Build.VERSION.SDK_INT >= 29)
            ForegroundInfo(
                SYNC_NOTIFICATION_ID, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC
            ) else ForegroundInfo(SYNC_NOTIFICATION_ID, notification)
    }

    override suspend fun doWork(): Result {
        // A missing key gives null, but a malformed value makes UUID.fromString throw out of
        // doWork.
        val localUserId = inputData.getString(KEY_LOCAL_USER_ID)?.let(UUID::fromString)
        val application = applicationContext as GripApplication
        // A missing id or an inactive session returns failure without syncing, and WorkManager
        // does not retry it.
        return if (localUserId == null || !application.isUserSessionActive(localUserId)) {
            Result.failure()
        } else {
            val userViewComponent = application.requireUserComponent(localUserId)
            val syncRunner: SyncRunner = userViewComponent.syncRunner
            syncRunner.executeSync()
            Result.success()
        }
    }

    companion object {
        /**
         * The same key is used by the code that enqueues the work, so renaming it on one side only
         * leaves every run with a null id.
         */
        const val KEY_LOCAL_USER_ID = "KEY_LOCAL_USER_ID"
        /**
         * A fixed id means each run replaces the same notification rather than adding another.
         */
        const val SYNC_NOTIFICATION_ID = 1
    }

    class Factory : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? =
            if (workerClassName == SyncWorker::class.java.name) {
                SyncWorker(
                    appContext,
                    workerParameters
                )
            } else null
    }
}
