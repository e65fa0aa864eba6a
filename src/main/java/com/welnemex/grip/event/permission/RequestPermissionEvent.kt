package com.welnemex.grip.event.permission

/**
 * Asks the foreground activity to request a permission from the user; the answer comes back as a
 * [PermissionRequestResultEvent].
 */
class RequestPermissionEvent(private val permission: String) {
    fun requestedPermission(): String = permission
}
