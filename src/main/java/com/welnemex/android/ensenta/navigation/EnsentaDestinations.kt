package com.welnemex.android.ensenta.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.ensenta.model.RiskFactor
import kotlinx.parcelize.Parcelize

object EnsentaDestinations {

    /**
     * The check deposit flow. Its screens share the flow's view models, scoped to this graph.
     */
    object EnsentaDepositFlow {
        val id: Int = newActionId()

        /** Starts the flow again from its first screen after an error it can't recover from. */
        val restartFlowOnUnrecoverableError: Int = newActionId()

        /** Leaves the flow for the screen it was started from. */
        val exitFlowOnUnrecoverableError: Int = newActionId()

        val confirmCancelDepositFlow: Int = newActionId()
        val cancelDepositFlow: Int = newActionId()
        val showCameraAccessDenied: Int = newActionId()
        val showUnrecoverableError: Int = newActionId()
        val showSessionExpiredDialog: Int = newActionId()
        val showOopsTryAgain: Int = newActionId()

        @Parcelize
        object Args : Parcelable

        /** Loads the accounts the user may deposit into; the flow's first screen. */
        object SessionStart {
            val id: Int = newActionId()

            val accountsFetched: Int = newActionId()
            val toInstitutionSupport: Int = newActionId()
        }

        /** The first check of a deposit: account, amount, note and both images. */
        object AddCheckFlow {
            val id: Int = newActionId()

            @Parcelize
            object Args : Parcelable

            object DepositStart {
                val id: Int = newActionId()

                val selectAccount: Int = newActionId()
                val toDepositNoteDialog: Int = newActionId()
                val processChecks: Int = newActionId()
            }

            object AccountSelectionBottomSheet {
                val id: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object DepositNote {
                val id: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object CheckProcessing {
                val id: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }
        }

        /** Another check added to the deposit's batch. */
        object AddSubsequentCheckFlow {
            val id: Int = newActionId()

            @Parcelize
            object Args : Parcelable

            object AddSubsequentCheck {
                val id: Int = newActionId()

                val processChecks: Int = newActionId()
            }

            object ProcessSubsequentCheck {
                val id: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }
        }

        /** Changes the amount or the images of one check of the batch. */
        object EditCheckFlow {
            val id: Int = newActionId()

            @Parcelize
            data class Args(val checkId: Int, val rejectionReasons: List<RiskFactor>? = null) : Parcelable

            object EditCheck {
                val id: Int = newActionId()

                val deleteCheck: Int = newActionId()
                val reviewImage: Int = newActionId()
                val processEditedCheck: Int = newActionId()
            }

            object ImageReview {
                val id: Int = newActionId()

                @Parcelize
                data class Args(val checkId: Int, val isCheckBack: Boolean) : Parcelable
            }

            object ProcessingCheck {
                val id: Int = newActionId()

                val reviewEditedDeposit: Int = newActionId()
                val checkEditRejected: Int = newActionId()
                val cancelProcessing: Int = newActionId()

                @Parcelize
                data class Args(val checkId: Int) : Parcelable
            }
        }

        /** The checks of the batch, before the deposit is submitted. */
        object DepositReview {
            val id: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        /** A check the deposit service refused; a fixable one can be edited and sent again. */
        object CheckRejected {
            val id: Int = newActionId()

            val toEditRejectedCheck: Int = newActionId()
            val toConfirmCheck: Int = newActionId()
            val toDeleteCheck: Int = newActionId()

            @Parcelize
            data class Args(
                val checkId: Int,
                val isFixable: Boolean,
                val rejectionReasons: List<RiskFactor>,
            ) : Parcelable
        }

        object CancelDeposit {
            val id: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object CameraAccessDenied {
            val id: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object UnrecoverableError {
            val id: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        /** Offers to try again; the answer comes back as a fragment result under [Args.requestKey]. */
        object OopsTryAgain {
            val id: Int = newActionId()

            @Parcelize
            data class Args(val requestKey: String) : Parcelable
        }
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

        /** The user's deposits; the history's first screen. */
        object DepositHistory {
            val id: Int = newActionId()
        }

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
