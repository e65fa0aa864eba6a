/*
 * Holds navigation destination ids for the small business ACH and wires screens, each paired with
 * an argument-free parcelable Args object.
 */
package com.welnemex.android.smallbusiness.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object SmallBusinessDestinations {
    object Ach {
        val id: Int = R.id.small_business_destinations_ach

        @Parcelize
        object Args: Parcelable
    }

    object Wires {
        val id: Int = R.id.small_business_destinations_wires

        @Parcelize
        object Args: Parcelable
    }
}
