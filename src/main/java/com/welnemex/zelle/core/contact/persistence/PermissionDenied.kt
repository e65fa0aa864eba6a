package com.welnemex.zelle.core.contact.persistence

/** The user has not let the app read the device's contacts. */
object PermissionDenied
