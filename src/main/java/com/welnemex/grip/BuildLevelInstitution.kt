/*
 * Build-time constants naming this build's institution and app, plus a library configuration that
 * reports Ensenta as disabled.
 */
package com.welnemex.grip

import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration

object BuildLevelInstitution {
    const val id = "00000000-0000-0000-0000-000000000000"

    const val name = "Sample Bank"

    const val appName = "Sample Bank"

    const val oneSignalAppId = "YOUR_ONESIGNAL_APP_ID"

    /**
     * A plain val rather than const, so it is read at runtime instead of being inlined.
     */
    val nuDetectClientId = "YOUR_NUDETECT_CLIENT_ID"


    val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration = object : BuildTimeLibraryConfiguration {

        override val isEnsentaEnabled: Boolean = false
    }
}
