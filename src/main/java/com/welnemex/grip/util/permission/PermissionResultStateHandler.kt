package com.welnemex.grip.util.permission

/**
 * Reacts to the user's answer to a permission request.
 */
interface PermissionResultStateHandler {
    fun onPermissionGranted()
    fun onPermissionDenied()

    /**
     * Denied with "don't ask again": only the system settings can grant it now.
     */
    fun onPermissionPermanentlyDenied()
}
