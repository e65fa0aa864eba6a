/*
 * A fixed list of the open-source projects the app credits, each with the full address of its
 * license. `VersionInfoViewState` uses it as the default for its `licenses`, so the version screen
 * shows this list unless a caller passes another one.
 */
package com.welnemex.android.settings.presentation.versioninfo

/**
 * The open-source projects the app is built with, each with the address of its license.
 */
object LicenseUtil {

    /**
     * `urlPath` holds a full address with its scheme, not a path relative to some base.
     */
    data class License(
        val projectName: String,
        val urlPath: String,
    )

    /**
     * Fourteen entries, sorted by project name with case ignored ("libphonenumber" sits between
     * "Ktor" and "OkHttp"); a new project should go in its sorted place.
     */
    val LICENSES: List<License> = listOf(
        License("Android Jetpack", "https://www.apache.org/licenses/LICENSE-2.0"),
        License("Arrow", "https://github.com/arrow-kt/arrow/blob/main/LICENSE"),
        License("Coil", "https://github.com/coil-kt/coil/blob/main/LICENSE.txt"),
        License("Dagger", "https://github.com/google/dagger/blob/master/LICENSE.txt"),
        License("Epoxy", "https://github.com/airbnb/epoxy/blob/master/LICENSE"),
        License("Glide", "https://github.com/bumptech/glide/blob/master/LICENSE"),
        License("Gson", "https://github.com/google/gson/blob/main/LICENSE"),
        License("Joda-Time", "https://www.joda.org/joda-time/licenses.html"),
        License("Kotlin", "https://github.com/JetBrains/kotlin/blob/master/license/LICENSE.txt"),
        License("Ktor", "https://github.com/ktorio/ktor/blob/main/LICENSE"),
        License("libphonenumber", "https://github.com/google/libphonenumber/blob/master/LICENSE"),
        License("OkHttp", "https://github.com/square/okhttp/blob/master/LICENSE.txt"),
        License("Retrofit", "https://github.com/square/retrofit/blob/trunk/LICENSE.txt"),
        License("uCrop", "https://github.com/Yalantis/uCrop/blob/develop/LICENSE"),
    )
}
