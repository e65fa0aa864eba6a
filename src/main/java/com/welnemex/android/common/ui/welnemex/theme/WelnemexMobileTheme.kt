package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.runtime.Composable

/**
 * Each getter reads a CompositionLocal, so it works only during composition. It returns the value
 * from the nearest enclosing provider.
 */
object WelnemexMobileTheme {
    val strings: WelnemexMobileInstitutionStrings
        @Composable get() = LocalWelnemexMobileInstitutionStrings.current
    val images: WelnemexMobileInstitutionImages
        @Composable get() = LocalWelnemexMobileInstitutionImages.current
    val colors: WelnemexMobileInstitutionColors
        @Composable get() = LocalWelnemexMobileInstitutionColors.current
    val colorModes: WelnemexMobileInstitutionColorModes
        @Composable get() = LocalWelnemexMobileInstitutionColorModes.current
    val visibilities: WelnemexMobileInstitutionVisibilities
        @Composable get() = LocalWelnemexMobileInstitutionVisibilities.current
    val dimensions: WelnemexMobileInstitutionDimensions
        @Composable get() = LocalWelnemexMobileInstitutionDimensions.current
    val fontSizes: WelnemexMobileFontSizes
        @Composable get() = LocalWelnemexMobileFontSizes.current
}
