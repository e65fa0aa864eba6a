package com.welnemex.android.zelle.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.zelle.ui.R
import kotlinx.parcelize.Parcelize

object ZelleDestinations {

    object HighRiskAuthorization {
        val id: Int = R.id.zelle_destinations_high_risk_authorization

        /** The graph to go on in once the user is authorized. */
        @Parcelize
        data class Args(val navigationGraphId: Int) : Parcelable
    }

    object MainFlow {
        val id: Int = R.id.zelle_destinations_main_flow

        object ActivityOverview {
            val id: Int = R.id.zelle_destinations_activity_overview

            val toActivityDetail: Int = newActionId()

            val toSendMoney: Int = newActionId()

            val toManageTokens: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object ActivityDetail {
            val id: Int = R.id.zelle_destinations_activity_detail

            /** One of the two ids is set: the activity is a payment or a request. */
            @Parcelize
            data class Args(
                val paymentId: ParcelablePaymentId? = null,
                val requestId: ParcelableRequestId? = null,
            ) : Parcelable
        }

        object SendMoneyFlow {
            val id: Int = R.id.zelle_destinations_send_money_flow
        }

        object ManageTokens {
            val id: Int = R.id.zelle_destinations_manage_tokens

            val pop: Int = newActionId()

            val toTokenRegistration: Int = newActionId()
        }

        object TokenRegistrationFlow {
            val id: Int = R.id.zelle_destinations_token_registration_flow

            @Parcelize
            object Args : Parcelable
        }

        object AcceptRequestFlow {
            val id: Int = R.id.zelle_destinations_accept_request_flow

            val pop: Int = newActionId()

            @Parcelize
            data class Args(val requestId: ParcelableRequestId) : Parcelable

            object Loading {
                val id: Int = R.id.zelle_destinations_accept_request_loading

                val toHighRisk: Int = newActionId()

                val toReview: Int = newActionId()
            }

            object Review {
                val id: Int = R.id.zelle_destinations_accept_request_review

                @Parcelize
                object Args : Parcelable
            }
        }
    }

    object SelectRecipientFlow {
        val id: Int = R.id.zelle_destinations_select_recipient_flow

        /** The flow that goes on with the chosen recipient. */
        @Parcelize
        data class Args(val navigationGraphId: Int) : Parcelable

        object SelectRecipient {
            val id: Int = R.id.zelle_destinations_select_recipient

            val toHighRisk: Int = newActionId()
        }

        object SelectContact {
            val id: Int = R.id.zelle_destinations_select_contact

            val pop: Int = newActionId()

            val toAddRecipient: Int = newActionId()
        }

        object AddRecipient {
            val id: Int = R.id.zelle_destinations_add_recipient

            /** The graph the chosen recipient is handed back to. */
            @Parcelize
            data class Args(val navigationGraphId: Int) : Parcelable
        }
    }
}
