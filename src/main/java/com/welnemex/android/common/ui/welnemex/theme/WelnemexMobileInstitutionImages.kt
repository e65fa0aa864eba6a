package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.ui.graphics.painter.Painter

/**
 * All five painters are required with no fallback, so every theme must supply each image.
 */
class WelnemexMobileInstitutionImages(
    // The background image to draw above the root of a Nav (Navigation) Graph
    val fiBackground: Painter,
    // The institution's logo on the sign in screen
    val fiLogo: Painter,
    // The institution's logo in the burger menu
    val fiMenuLogo: Painter,
    // The institution's logo on the notification permission pre-prompt
    val fiNotificationIcon: Painter,
    // The institution's icon on the app launcher when the app is installed
    val fiIcon: Painter
)
