/*
 * Bundles an XML theme style resource with a Compose theme builder, a display name and a
 * dark-theme flag.
 */
package com.welnemex.android.common.ui.welnemex.theme

import androidx.annotation.StyleRes

data class InstitutionTheme(
    @StyleRes val styleRes: Int,
    val composeThemeBuilder: ComposeWelnemexMobileInstitutionThemeBuilder,
    val name: String,

    @SuppressWarnings("UnusedPrivateMember")
    val hasDarkTheme: Boolean,
)
