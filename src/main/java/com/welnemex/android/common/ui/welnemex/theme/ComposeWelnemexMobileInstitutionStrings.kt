/*
 * Holds institution strings for composables with no default, so a provider must wrap every
 * composable that reads it.
 */
package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalWelnemexMobileInstitutionStrings = staticCompositionLocalOf<WelnemexMobileInstitutionStrings> {
    error("No WelnemexMobileInstitutionStrings container provided")
}
