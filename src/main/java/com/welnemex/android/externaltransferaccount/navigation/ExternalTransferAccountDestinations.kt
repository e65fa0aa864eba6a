/*
 * Defines the navigation destinations for creating, listing and viewing external transfer accounts
 * as nested objects. Each destination holds a resource destination id, action ids for its outgoing
 * transitions, and Parcelable argument types. The creation process and the details flow name their
 * entry screen by reusing a child's id. Action ids come from newActionId, assigned when each
 * object is first accessed.
 */
package com.welnemex.android.externaltransferaccount.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object ExternalTransferAccountDestinations {

    object CreateExternalTransferAccountProcess {
        @IdRes
        val id: Int = R.id.external_transfer_account_destinations_create_external_transfer_account_process

        @IdRes
        val startingDestinationId: Int = SetupForm.id

        @Parcelize
        object Args : Parcelable

        object SetupForm {
            @IdRes
            val id: Int =
                R.id.external_transfer_account_destinations_create_external_transfer_account_process_setup_form
            val toHighRisk: Int = newActionId()
            val toSuccess: Int = newActionId()
            val toInstitutionSupport: Int = newActionId()
            val toExternalTransferAccountList: Int = newActionId()
        }

        /**
         * Declares only an id, with no action ids or Args of its own.
         */
        object HighRiskAuthorization {
            @IdRes
            val id: Int =
                R.id.external_transfer_account_destinations_create_external_transfer_account_process_high_risk_authorization
        }

        object Success {
            @IdRes
            val id: Int =
                R.id.external_transfer_account_destinations_create_external_transfer_account_process_success
            val toExternalTransferAccountDetails: Int = newActionId()

            /**
             * The pending account id here is non-null, unlike the nullable ids used by the details
             * flow.
             */
            @Parcelize
            data class Args(
                val pendingAccountId: String
            ) : Parcelable
        }
    }

    object ExternalTransferAccountList {
        @IdRes
        val id: Int =
            R.id.external_transfer_account_destinations_external_transfer_account_list

        val toExternalTransferAccountCreation: Int = newActionId()
        val toExternalTransferAccountDetails: Int = newActionId()

        /**
         * Like the creation process Args, this carries no data.
         */
        @Parcelize
        object Args : Parcelable
    }

    object ExternalTransferAccountDetailsFlow {
        @IdRes
        val id: Int =
            R.id.external_transfer_account_destinations_external_transfer_account_details_flow

        @IdRes
        val startingDestinationId: Int = Details.id

        object Details {
            @IdRes
            val id: Int =
                R.id.external_transfer_account_destinations_external_transfer_account_details_flow_details
            val toExternalDetailsSuccess: Int = newActionId()
            val toInstitutionSupport: Int = newActionId()
            val toTransferProcess: Int = newActionId()
        }

        object Success {
            @IdRes
            val id: Int =
                R.id.external_transfer_account_destinations_external_transfer_account_details_flow_success

            /**
             * Mirrors the flow-level Args field for field; neither id is required, so a receiver
             * must handle both being null.
             */
            @Parcelize
            data class Args(
                val externalTransferAccountId: String?,
                val pendingExternalTransferAccountId: String?
            ) : Parcelable
        }

        /**
         * Both ids are nullable, and nothing here enforces that exactly one is set.
         */
        @Parcelize
        data class Args(
            val externalTransferAccountId: String?,
            val pendingExternalTransferAccountId: String?
        ) : Parcelable
    }
}
