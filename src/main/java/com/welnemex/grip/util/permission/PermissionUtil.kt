/*
 * Passes runtime permission requests and rationale checks to ActivityCompat, and compares a grant
 * result with PackageManager.PERMISSION_GRANTED.
 */
package com.welnemex.grip.util.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import javax.inject.Inject

/**
 * Runtime permission requests and the reading of their answers.
 */
class PermissionUtil @Inject constructor() {

    fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        // The answer is not returned here; it comes later to the activity's
        // onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * Any other value, such as PERMISSION_DENIED, counts as not allowed.
     */
    fun isPermissionAllowed(grantResult: Int): Boolean = grantResult == PackageManager.PERMISSION_GRANTED

    fun shouldShowPermissionRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
