/*
 * Defines the travel notices destination id and an empty parcelable Args object for navigating
 * there.
 */
package com.welnemex.android.paymentcard.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object TravelNoticesDestinations {

    object TravelNotices {
        val id: Int = R.id.travel_notices_destinations_travel_notices

        @Parcelize
        object Args : Parcelable
    }
}
