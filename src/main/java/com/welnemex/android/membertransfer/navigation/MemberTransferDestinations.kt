package com.welnemex.android.membertransfer.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The member transfer screen that the dashboard's member transfer quick action opens when the
 * institution gives no link of its own.
 */
object MemberTransferDestinations {

    object MemberTransfer {
        @Parcelize
        object Args : Parcelable
    }
}
