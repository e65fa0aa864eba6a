/*
 * Applies an institution theme to Compose, through a shared builder, and to the activity's View
 * theme.
 */
package com.welnemex.android.common.ui.welnemex.theme

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setTheme(theme: InstitutionTheme) {
    ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder = theme.composeThemeBuilder
    setTheme(theme.styleRes)
}
