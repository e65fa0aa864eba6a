/*
 * Groups the parcelable argument types for navigation destinations, so each one can travel as a
 * single typed object inside a Bundle.
 */
package com.welnemex.android.common.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object CommonDestinations {
    object CustomTab {
        @Parcelize
        data class Args(
            val url: String,
        ) : Parcelable
    }

    object Success {
        @Parcelize
        data class Args(
            val configuration: SuccessViewConfiguration,
            val primaryNavigation: SuccessNavigation,
            val styling: SuccessViewStyling,
            val secondaryNavigation: SuccessNavigation? = null,
        ) : Parcelable
    }
}
