/*
 * Declares the deposit-process container as a navigation target, with its destination id and the
 * Parcelable arguments it receives.
 */
package com.welnemex.android.deposit.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object DepositDestinations {

    object DepositProcessContainer {
        val id = R.id.deposit_destinations_deposit_process_container

        /**
         * Parcelize generates the Parcelable code so these arguments can travel in a Bundle, and
         * every field has a default, so Args() is valid.
         */
        @Parcelize
        data class Args(
            val depositId: String? = null,
            val startProcess: Boolean = false,
            val startAddAccount: Boolean = false,
        ) : Parcelable
    }

}
