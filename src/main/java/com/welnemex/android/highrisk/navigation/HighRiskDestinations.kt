package com.welnemex.android.highrisk.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object HighRiskDestinations {

    object Authorization {
        val id = R.id.high_risk_destinations_authorization

        /**
         * scopedNavigationGraphId is the graph of the flow that asked for authorization; the
         * shared HighRiskAuthorizationViewModel lives in that graph's scope.
         */
        @Parcelize
        data class Args(val scopedNavigationGraphId: Int) : Parcelable
    }
}
