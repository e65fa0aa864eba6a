package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.ui.unit.Dp

/**
 * The internal constructor keeps instances from being built outside this module.
 */
class WelnemexMobileInstitutionDimensions internal constructor(
    val buttonCornerRadius: Dp,
    val cardCornerRadius: Dp,
    val cardShadow: Dp,
)
