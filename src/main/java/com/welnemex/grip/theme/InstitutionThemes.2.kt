package com.welnemex.grip.theme

import com.welnemex.android.common.ui.welnemex.theme.InstitutionTheme
import com.welnemex.grip.R

/**
 * Throws if no theme in allThemes uses AppTheme_Default.
 */
val InstitutionThemes.default: InstitutionTheme
    get() = allThemes.first { it.styleRes == R.style.AppTheme_Default }

fun InstitutionThemes.withNameOrDefault(name: String): InstitutionTheme =
    allThemes.find { it.name == name } ?: default
