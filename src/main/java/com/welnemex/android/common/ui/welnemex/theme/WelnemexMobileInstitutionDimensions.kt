package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The internal constructor keeps instances from being built outside this module.
 */
class WelnemexMobileInstitutionDimensions internal constructor(
    val buttonCornerRadius: Dp,
    val cardCornerRadius: Dp,
    val cardShadow: Dp,
    /** The stroke width of a progress spinner. */
    val defaultSpinnerThickness: Dp = 2.dp,
)
