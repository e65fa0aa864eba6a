/*
 * Navigation destination for one account's alerts: a layout id, plus parcelable arguments that
 * name the account.
 */
package com.welnemex.android.alert.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import com.welnemex.android.common.ui.R
import kotlinx.parcelize.Parcelize

object AlertDestinations {
    /**
     * The balance and transaction alerts of one account.
     */
    object AccountAlertsAndProtections {
        @IdRes
        val id = R.id.alert_destinations_account_alerts_and_protections

        /**
         * Parcelable so that the account id can travel in a navigation bundle.
         */
        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }
}
