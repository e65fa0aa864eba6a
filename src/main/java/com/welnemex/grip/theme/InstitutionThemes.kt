/*
 * Registers the app's single theme and resolves stored names against it.
 */
package com.welnemex.grip.theme

import com.welnemex.android.common.ui.welnemex.theme.InstitutionTheme
import com.welnemex.grip.R

object InstitutionThemes {

    val allThemes = setOf(
        InstitutionTheme(
            styleRes = R.style.AppTheme_Default,
            composeThemeBuilder = Default,
            name = "default",
            hasDarkTheme = false
        ),
    )

    /**
     * Found by style resource, not name.
     */
    val default: InstitutionTheme
        get() = allThemes.first { it.styleRes == R.style.AppTheme_Default }

    /**
     * Null or unknown names, e.g. "blue", fall back to default.
     */
    fun withNameOrDefault(name: String?): InstitutionTheme =
        allThemes.find { it.name == name } ?: default

}
