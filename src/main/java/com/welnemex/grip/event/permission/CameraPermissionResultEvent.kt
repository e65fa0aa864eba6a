package com.welnemex.grip.event.permission

/**
 * The user answered the request for the camera permission.
 */
class CameraPermissionResultEvent(granted: Boolean, permanentlyDenied: Boolean) :
    PermissionRequestResultEvent(granted, permanentlyDenied)
