package com.welnemex.android.zelle.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.zelle.ui.R
import kotlinx.parcelize.Parcelize

object ZelleDestinations {

    object HighRiskAuthorization {
        val id: Int = R.id.zelle_destinations_high_risk_authorization

        /** To the app's password check, whose outcome the step reads. */
        val toAuthorization: Int = newActionId()

        /** On in the graph once the user is authorized: a request to its review, a new recipient to adding it. */
        val toAuthorized: Int = newActionId()

        /** The graph to go on in once the user is authorized. */
        @Parcelize
        data class Args(val navigationGraphId: Int) : Parcelable
    }

    object MainFlow {
        val id: Int = R.id.zelle_destinations_main_flow

        /** Leaves the whole Zelle flow. */
        val close: Int = newActionId()

        /** What the flow starts with, and the account it pays from or into, if one was chosen. */
        @Parcelize
        data class Args(
            val startingAction: ZelleActions,
            val accountIdToFrom: String? = null,
        ) : Parcelable

        object ActivityOverview {
            val id: Int = R.id.zelle_destinations_activity_overview

            val toActivityDetail: Int = newActionId()

            val toSendMoney: Int = newActionId()

            val toRequestMoney: Int = newActionId()

            val toManageTokens: Int = newActionId()

            @Parcelize
            object Args : Parcelable
        }

        object ActivityDetail {
            val id: Int = R.id.zelle_destinations_activity_detail

            val toAcceptRequest: Int = newActionId()

            /** One of the two ids is set: the activity is a payment or a request. */
            @Parcelize
            data class Args(
                val paymentId: ParcelablePaymentId? = null,
                val requestId: ParcelableRequestId? = null,
            ) : Parcelable
        }

        object SendMoneyFlow {
            val id: Int = R.id.zelle_destinations_send_money_flow

            /** Leaves the flow. */
            val pop: Int = newActionId()

            /** A contact already chosen skips recipient selection; the account pays. */
            @Parcelize
            data class Args(
                val contact: ParcelableContact? = null,
                val accountId: String? = null,
            ) : Parcelable

            object Loading {
                val id: Int = newActionId()

                /** Also the way on from recipient selection. */
                val toEnterAmount: Int = newActionId()

                val toSelectRecipient: Int = newActionId()
            }

            object EnterAmount {
                val id: Int = newActionId()

                val toReviewAndSend: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object ReviewAndSend {
                val id: Int = newActionId()

                val toConfirmation: Int = newActionId()
            }

            object Confirmation {
                val id: Int = newActionId()
            }
        }

        object RequestMoneyFlow {
            val id: Int = R.id.zelle_destinations_request_money_flow

            /** Leaves the flow once the request is sent. */
            val pop: Int = newActionId()

            /** A contact already chosen skips recipient selection; the account receives. */
            @Parcelize
            data class Args(
                val contact: ParcelableContact? = null,
                val accountId: String? = null,
            ) : Parcelable

            object Loading {
                val id: Int = newActionId()

                /** Also the way on from recipient selection. */
                val toEnterAmount: Int = newActionId()

                val toSelectRecipient: Int = newActionId()
            }

            object EnterAmount {
                val id: Int = newActionId()

                val toReviewAndSend: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object ReviewAndSend {
                val id: Int = newActionId()

                val toConfirmation: Int = newActionId()
            }

            object Confirmation {
                val id: Int = newActionId()
            }
        }

        object ManageTokens {
            val id: Int = R.id.zelle_destinations_manage_tokens

            val pop: Int = newActionId()

            val toTokenRegistration: Int = newActionId()
        }

        object TokenRegistrationFlow {
            val id: Int = R.id.zelle_destinations_token_registration_flow

            val resetToActivityOverview: Int = newActionId()

            object TokenSelection {
                val id: Int = newActionId()

                val toAddNewToken: Int = newActionId()

                val toAccountSelection: Int = newActionId()
            }

            object AddNewToken {
                val id: Int = newActionId()

                val toTokenValidation: Int = newActionId()

                /** A token the user already holds needs no code. */
                val toAccountSelection: Int = newActionId()
            }

            object TokenValidation {
                val id: Int = newActionId()

                val toAccountSelection: Int = newActionId()
            }

            object AccountSelection {
                val id: Int = newActionId()

                val toTokenConfirmation: Int = newActionId()
            }

            object TokenConfirmation {
                val id: Int = newActionId()

                /** Registers another token. */
                val toTokenSelection: Int = newActionId()
            }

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

                val toConfirmation: Int = newActionId()

                @Parcelize
                object Args : Parcelable
            }

            object Confirmation {
                val id: Int = newActionId()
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

            /** The graph whose scoped dependencies the step uses. */
            @Parcelize
            data class Args(val scopedNavigationGraphId: Int) : Parcelable
        }

        object AddRecipient {
            val id: Int = R.id.zelle_destinations_add_recipient

            /** To the device's contacts, whose pick comes back as a new add-recipient page. */
            val toSelectContact: Int = newActionId()

            /** The graph the chosen recipient is handed back to. */
            @Parcelize
            data class Args(val navigationGraphId: Int) : Parcelable
        }
    }
}
