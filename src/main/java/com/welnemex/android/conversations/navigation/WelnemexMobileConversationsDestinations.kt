package com.welnemex.android.conversations.navigation

import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.conversations.R
import kotlinx.parcelize.Parcelize

object WelnemexMobileConversationsDestinations {

    object AskUsAboutThisNounDialog {
        val id = R.id.welnemex_mobile_conversations_destinations_ask_us_about_this_noun_dialog

        val toConversationDetails = newActionId()

        /**
         * The noun asked about: a transaction, an account or a payment, the first one set winning.
         * overrideTopicId is the payment that a payment's details ask about, the payment noun
         * unless paymentId names another.
         */
        @Parcelize
        data class Args(
            val transactionId: String? = null,
            val accountId: String? = null,
            val overrideTopicId: String? = null,
            val paymentId: String? = overrideTopicId,
        ) : Parcelable
    }
}
