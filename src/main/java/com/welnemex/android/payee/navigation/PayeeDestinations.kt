/*
 * Holds the ids for the create-payee navigation flow. Each nested object gives its screen's
 * destination id from a generated resource id and its outgoing action ids from newActionId(), and
 * the graph builder reads both to wire screens to actions.
 */
package com.welnemex.android.payee.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object PayeeDestinations {
    object CreatePayeeProcess {
        /**
         * The getter reads the private value on each access, so it works even though that value is
         * declared further down.
         */
        val id: Int get() = createPayeeProcessId

        private val createPayeeProcessId = R.id.payee_destinations_create_payee_process
        /**
         * Stored when this object is first used, which also initializes PayeeTypeSelection; the
         * graph uses it as the flow's first screen.
         */
        val startingDestinationId: Int = PayeeTypeSelection.id

        /**
         * Has no fields, so launching the flow passes no data.
         */
        @Parcelize
        object Args : Parcelable

        object PayeeTypeSelection {
            val id: Int get() = payeeTypeSelectionId

            /**
             * Each action id is taken by one newActionId() call when this object is initialized.
             */
            val toPayeeInfo: Int = newActionId()
            val toHighRisk: Int = newActionId()

            private val payeeTypeSelectionId = R.id.payee_destinations_create_payee_process_payee_type_selection
        }

        object HighRiskAuthorization {
            val id: Int get() = highRiskAuthorizationId

            private val highRiskAuthorizationId = R.id.payee_destinations_create_payee_process_high_risk_authorization
        }

        object PayeeInfo {
            val id: Int get() = payeeInfoId

            val toPayeeAddress: Int = newActionId()
            val toHighRisk: Int = newActionId()
            val toSuccess: Int = newActionId()

            private val payeeInfoId = R.id.payee_destinations_create_payee_process_payee_info

            /**
             * Carries the payee type picked on the selection screen into the info screen; being
             * Parcelable lets it travel inside navigation arguments.
             */
            @Parcelize
            data class Args(val selectedType: PayeeSelectionType) : Parcelable
        }

        object Success {
            val id: Int get() = successId

            val toPayments: Int = newActionId()

            private val successId = R.id.payee_destinations_create_payee_process_success
        }
    }
}
