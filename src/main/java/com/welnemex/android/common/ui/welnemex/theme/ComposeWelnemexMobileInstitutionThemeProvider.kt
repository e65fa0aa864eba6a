package com.welnemex.android.common.ui.welnemex.theme

object ComposeWelnemexMobileInstitutionThemeProvider {
    /**
     * Assign before WelnemexMobileTheme first composes; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var institutionThemeBuilder: ComposeWelnemexMobileInstitutionThemeBuilder
}
