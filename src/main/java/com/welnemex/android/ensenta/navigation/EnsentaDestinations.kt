package com.welnemex.android.ensenta.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object EnsentaDestinations {

    /**
     * The check deposit flow. Its screens share the flow's view models, scoped to this graph.
     */
    object EnsentaDepositFlow {
        val id: Int = newActionId()

        /** Starts the flow again from its first screen after an error it can't recover from. */
        val restartFlowOnUnrecoverableError: Int = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    /**
     * The deposit history: the list, a deposit's items, an item's sheet and a check image.
     */
    object EnsentaHistoryFlow {
        val id: Int = newActionId()

        val toEnsentaDeposit: Int = newActionId()
        val toDepositDetails: Int = newActionId()
        val toDepositItemBottomSheet: Int = newActionId()
        val toSessionExpired: Int = newActionId()

        /** Starts the history again from the list after an error it can't recover from. */
        val restartFlowOnUnrecoverableError: Int = newActionId()

        @Parcelize
        object Args : Parcelable

        object DepositDetails {
            val id: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object DepositItemBottomSheet {
            val id: Int = newActionId()

            val toCheckImageDetails: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object CheckImageDetails {
            val id: Int = newActionId()

            @Parcelize
            data class Args(val isCheckBack: Boolean) : Parcelable
        }
    }

    /**
     * Tells the user the Ensenta session ran out; [Args.destination] names the flow to start
     * again (EnsentaSessionExpiredDialog.DESTINATION_DEPOSIT or DESTINATION_HISTORY).
     */
    object SessionExpired {
        val id: Int = newActionId()

        @Parcelize
        data class Args(val destination: String) : Parcelable
    }
}
