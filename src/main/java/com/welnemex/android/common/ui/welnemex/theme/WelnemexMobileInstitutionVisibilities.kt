package com.welnemex.android.common.ui.welnemex.theme

import com.welnemex.android.common.ui.VisibilityAttribute

/**
 * A single-field holder, read through WelnemexMobileTheme.visibilities.
 */
class WelnemexMobileInstitutionVisibilities(
    // Does the Dashboard's Navigation Bar show the institution's own logo? Or some other logo (such
    // as Welnemex's or none at all).
    val dashboardNavigationBarLogo: VisibilityAttribute,
)
