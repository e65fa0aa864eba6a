package com.welnemex.grip.activity.decorator

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.squareup.otto.Subscribe
import com.welnemex.android.sync.event.AppNeedsUpdateEvent
import com.welnemex.android.sync.event.CheckForOptionalUpdateEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.activity.BaseActivity

/**
 * Starts the store update of the app when the bank says this version is too old, and offers the
 * optional update when [offerOptionalUpdates] is set. Where the in-app update flow is not
 * available, the store listing is opened instead.
 */
class AppUpdateCheckDecorator<T : BaseActivity>(
    activity: T,
    private val appUpdateManager: AppUpdateManager,
    private val bus: GripBus,
    private val offerOptionalUpdates: Boolean,
) : ActivityDecorator<T>(activity) {

    interface AppUpdateHandlingActivity {
        fun onUpdateApp()
    }

    override fun onActivityResume() {
        bus.registerForReplay(this)
    }

    override fun onActivityPause() {
        bus.unregister(this)
    }

    @Subscribe
    fun onAppNeedsUpdate(event: AppNeedsUpdateEvent) {
        updateApp()
    }

    @Subscribe
    fun onCheckForOptionalUpdate(event: CheckForOptionalUpdateEvent) {
        if (offerOptionalUpdates) {
            startUpdate(AppUpdateType.FLEXIBLE, openStoreOtherwise = false)
        }
    }

    fun updateApp() {
        startUpdate(AppUpdateType.IMMEDIATE, openStoreOtherwise = true)
    }

    private fun startUpdate(updateType: Int, openStoreOtherwise: Boolean) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                    appUpdateManager.startUpdateFlowForResult(info, updateType, activity, REQUEST_CODE_UPDATE)
                } else if (openStoreOtherwise) {
                    openStoreListing()
                }
            }
            .addOnFailureListener {
                if (openStoreOtherwise) {
                    openStoreListing()
                }
            }
    }

    private fun openStoreListing() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        const val REQUEST_CODE_UPDATE = 1001
    }
}
