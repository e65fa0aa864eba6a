package com.welnemex.grip.logging

import android.content.Context
import android.os.Build
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.versioninfo.appVersion

/**
 * What a log file says about where it was written: app version, device, institution and the
 * active local user.
 */
class LogDataProvider(
    private val context: Context,
    private val userManager: UserManager,
    private val institutionId: InstitutionId,
) {

    fun header(): String = buildString {
        appendLine("App version: ${context.appVersion()}")
        appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        appendLine("Institution: ${institutionId.id}")
        appendLine("Active local user: ${userManager.activeUser.map { it.localId() }.orNull() ?: "none"}")
    }
}
