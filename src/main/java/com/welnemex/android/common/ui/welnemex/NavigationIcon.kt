/*
 * Sealed set of three singleton cases, so a when over it can be exhaustive.
 */
package com.welnemex.android.common.ui.welnemex

sealed class NavigationIcon {
    object UpArrow : NavigationIcon()
    object Drawer : NavigationIcon()
    object Cancel : NavigationIcon()
}
