package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.runtime.Composable

/**
 * This interface defines all of the composable properties that are used
 * for high-level classes of attributes that can be defined at the [WelnemexMobileTheme]
 * level.
 */
@Suppress("unused")
interface ComposeWelnemexMobileInstitutionThemeBuilder {
    /**
     * Each getter is composable, so implementations may read composition locals or resources.
     * WelnemexMobileTheme calls colors() twice per composition.
     */
    @Composable
    fun strings(): WelnemexMobileInstitutionStrings

    @Composable
    fun images(): WelnemexMobileInstitutionImages

    @Composable
    fun colors(): WelnemexMobileInstitutionColors

    @Composable
    fun colorModes(): WelnemexMobileInstitutionColorModes

    @Composable
    fun visibilities(): WelnemexMobileInstitutionVisibilities

    @Composable
    fun dimensions(): WelnemexMobileInstitutionDimensions
}
