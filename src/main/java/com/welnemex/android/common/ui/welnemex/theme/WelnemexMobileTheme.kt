/*
 * Installs the institution theme for Compose and lets composables read it back. The
 * WelnemexMobileTheme composable wraps content in a MaterialTheme whose colors all share one
 * value. It then supplies, through composition locals, the institution strings, images, colors,
 * color modes, visibilities and dimensions from
 * ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder, plus fixed font sizes, a
 * ripple configuration and a content color. The WelnemexMobileTheme object reads those same
 * locals, so its getters return the institution values only when called inside that composable's
 * content.
 */
package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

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
        /**
         * The type is an object, so this can only ever yield that single instance.
         */
        @Composable get() = LocalWelnemexMobileFontSizes.current
}

/**
 * Every Material color slot gets the same value; only isLight varies, as the inverse of darkTheme.
 */
@Composable
fun materialThemeColors(color: Color = Color.Magenta, darkTheme: Boolean): Colors {
    return Colors(
        primary = color,
        primaryVariant = color,
        secondary = color,
        secondaryVariant = color,
        background = color,
        surface = color,
        error = color,
        onPrimary = color,
        onSecondary = color,
        onBackground = color,
        onSurface = color,
        onError = color,
        isLight = !darkTheme,
    )
}

/**
 * Typography() and Shapes() with no arguments give Material's default text styles and shapes.
 */
@Composable
fun materialThemeTypography(): Typography {
    return Typography(
    )
}

@Composable
fun materialThemeShapes(): Shapes {
    return Shapes()
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WelnemexMobileTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // darkTheme affects nothing here except the isLight flag of the Material colors.
    MaterialTheme(
        colors = materialThemeColors(darkTheme = darkTheme),
        typography = materialThemeTypography(),
        shapes = materialThemeShapes(),
    ) {
        // The builder's colors() is read twice, once for the colors local and once for
        // linkButtonTextColor, which becomes the ripple color. Content inside sees these values in
        // place of any outer ones for the same locals.
        CompositionLocalProvider(
            LocalWelnemexMobileInstitutionStrings provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.strings(),
            LocalWelnemexMobileInstitutionImages provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.images(),
            LocalWelnemexMobileInstitutionColors provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.colors(),
            LocalWelnemexMobileInstitutionColorModes provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.colorModes(),
            LocalWelnemexMobileInstitutionVisibilities provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.visibilities(),
            LocalWelnemexMobileInstitutionDimensions provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.dimensions(),
            LocalWelnemexMobileFontSizes provides WelnemexMobileFontSizes,
            LocalRippleConfiguration provides WelnemexMobileRippleTheme(ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.colors().linkButtonTextColor).rippleConfiguration(),
            LocalContentColor provides Color.Magenta,
            content = content
        )
    }
}
