package com.welnemex.grip.event.permission

/**
 * The user answered the request for the permission to write to external storage.
 */
class WriteExternalStoragePermissionResultEvent(granted: Boolean, permanentlyDenied: Boolean) :
    PermissionRequestResultEvent(granted, permanentlyDenied)
