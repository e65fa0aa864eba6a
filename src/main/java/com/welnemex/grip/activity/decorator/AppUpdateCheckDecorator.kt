/*
 * Listens on the app's GripBus only while the activity is resumed and turns three bus events into
 * update or migration prompts. A required update and updateApp() both go through startUpdate with
 * the IMMEDIATE type and the store fallback; an optional update uses FLEXIBLE with no fallback.
 * startUpdate asks AppUpdateManager for update info asynchronously and starts the flow with
 * REQUEST_CODE_UPDATE, so the result reaches the activity's onActivityResult. The migration dialog
 * is kept in a field, so a repeated event does not stack a second dialog and the dialog can be
 * dismissed with the activity.
 */
package com.welnemex.grip.activity.decorator

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.squareup.otto.Subscribe
import com.welnemex.android.sync.event.AppMigrationDetectedEvent
import com.welnemex.android.sync.event.AppNeedsUpdateEvent
import com.welnemex.android.sync.event.CheckForOptionalUpdateEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity

/**
 * Starts the store update of the app when the bank says this version is too old, and offers the
 * optional update when [offerOptionalUpdates] is set. Where the in-app update flow is not
 * available, the store listing is opened instead. A move to another app that the bank announces
 * shows its message and the way to the new app's store listing; one that must happen stays over
 * the app.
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
        // Subscribed on resume and removed on pause, so prompts open only over a visible activity.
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
            // A FLEXIBLE update lets the user keep using the app; with no store fallback, an
            // optional update that is unavailable does nothing.
            startUpdate(AppUpdateType.FLEXIBLE, openStoreOtherwise = false)
        }
    }

    private var migrationDialog: AlertDialog? = null

    @Subscribe
    fun onAppMigrationDetected(event: AppMigrationDetectedEvent) {
        // Events that arrive while the dialog is showing are dropped.
        if (migrationDialog?.isShowing == true) return
        // The positive button gets a null listener here and its real listener after show(),
        // because a builder listener dismisses the dialog on click. The later listener keeps a
        // required migration dialog open. A non-cancelable dialog also ignores back presses and
        // outside taps.
        migrationDialog = AlertDialog.Builder(activity)
            .setMessage(event.message)
            .setCancelable(!event.mustMigrate)
            .setPositiveButton(R.string.get_the_new_app, null)
            .apply { if (!event.mustMigrate) setNegativeButton(R.string.no_thanks, null) }
            .show()
            .apply {
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    openStoreListing(event.newPackageName)
                    if (!event.mustMigrate) dismiss()
                }
            }
    }

    override fun onActivityDestroy() {
        // Dismissing the dialog here keeps its window from outliving the activity.
        migrationDialog?.dismiss()
    }

    fun updateApp() {
        startUpdate(AppUpdateType.IMMEDIATE, openStoreOtherwise = true)
    }

    /**
     * Both conditions must hold. For example, an update that is available but allows only FLEXIBLE
     * does not start an IMMEDIATE flow; it falls to the store listing when openStoreOtherwise is
     * true.
     */
    private fun startUpdate(updateType: Int, openStoreOtherwise: Boolean) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                    appUpdateManager.startUpdateFlowForResult(info, updateType, activity, REQUEST_CODE_UPDATE)
                } else if (openStoreOtherwise) {
                    // Opens the store listing for this app's own package by default.
                    openStoreListing()
                }
            }
            .addOnFailureListener {
                if (openStoreOtherwise) {
                    openStoreListing()
                }
            }
    }

    /**
     * The market: scheme needs a store app; without one, the ActivityNotFoundException sends the
     * user to the web listing instead.
     */
    private fun openStoreListing(packageName: String = activity.packageName) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        /**
         * Passed to startUpdateFlowForResult; the activity receives it back in onActivityResult.
         */
        const val REQUEST_CODE_UPDATE = 1001
    }
}
