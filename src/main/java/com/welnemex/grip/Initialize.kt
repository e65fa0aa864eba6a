package com.welnemex.grip

import android.os.Build
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.grip.versioninfo.appVersion

/**
 * Points the network layer at the application's bank API ([GripApplication.url], which follows the
 * grip.apiUrl setting) and names the app in the User-Agent of every request.
 */
fun initialize(apiServiceVariables: ApiServiceVariables, application: GripApplication) {
    apiServiceVariables.welnemexUrl = application.url
    apiServiceVariables.userAgent =
        "${application.applicationName}/${application.appVersion()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
