package com.welnemex.android.membertransfer.navigation

import android.os.Parcelable
import com.welnemex.android.transfer.R
import kotlinx.parcelize.Parcelize

/**
 * The member transfer screen that the dashboard's member transfer quick action opens when the
 * institution gives no link of its own.
 */
object MemberTransferDestinations {

    object MemberTransfer {
        val id = R.id.member_transfer_destinations_member_transfer

        @Parcelize
        object Args : Parcelable
    }
}
