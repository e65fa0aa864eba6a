/*
 * Names three outcomes of a permission request: granted, denied, or permanently denied.
 */
package com.welnemex.conversations.conversation

sealed class RequestPermissionResult {
    object Granted : RequestPermissionResult()
    object Denied : RequestPermissionResult()
    object PermanentlyDenied : RequestPermissionResult()
}
