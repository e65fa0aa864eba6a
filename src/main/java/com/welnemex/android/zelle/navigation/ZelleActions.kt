/*
 * Three flags choosing which Zelle actions a flow opens with; showAllActions sets all three to
 * true.
 */
package com.welnemex.android.zelle.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The Zelle actions a flow opens with. */
@Parcelize
data class ZelleActions(
    val sendMoney: Boolean,
    val requestMoney: Boolean,
    val activity: Boolean,
) : Parcelable {

    companion object {
        fun showAllActions() = ZelleActions(sendMoney = true, requestMoney = true, activity = true)
    }
}
