/*
 * Carries institution images through composition, and composables outside any provider throw
 * instead of getting a default.
 */
package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalWelnemexMobileInstitutionImages = staticCompositionLocalOf<WelnemexMobileInstitutionImages> {
    error("No WelnemexMobileInstitutionImages container provided")
}
