package com.welnemex.grip.theme

import com.welnemex.android.common.ui.welnemex.theme.InstitutionTheme
import com.welnemex.grip.R

object InstitutionThemes {

    /**
     * Saved theme names are matched against these names, so renaming one changes what stored
     * values resolve to.
     */
    val allThemes = setOf(
        InstitutionTheme(
            appThemeResource = R.style.AppTheme_Default,
            builder = Default,
            name = "default",
            inDevelopment = true
        ),
    )

}
