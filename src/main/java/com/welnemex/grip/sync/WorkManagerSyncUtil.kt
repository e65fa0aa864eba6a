package com.welnemex.grip.sync

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.welnemex.android.sync.usecase.SyncUtil
import java.util.UUID

class WorkManagerSyncUtil(
    private val localUserId: UUID,
    private val applicationContext: Context
) : SyncUtil {

    override fun sync() {
        // Expedite the SyncWorker so it runs as soon as possible, given our current constraints
        // With no constraints, it should run ~immediately
        val inputData = workDataOf(SyncWorker.KEY_LOCAL_USER_ID to localUserId.toString())
        // If the expedited quota is used up, the request is dropped rather than queued as ordinary
        // work.
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<SyncWorker>()
            .setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)
            .setInputData(inputData)
            .build()

        // KEEP ignores this request while one for the same user is pending or running. Naming the
        // work per user keeps users from blocking each other.
        WorkManager.getInstance(applicationContext)
            .beginUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
            .enqueue()
    }

    private val uniqueWorkName: String
        get() = "${localUserId}Sync"
}
