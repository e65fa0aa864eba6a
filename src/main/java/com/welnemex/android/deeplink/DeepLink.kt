/*
 * Lists the in-app destinations a link can name as a sealed class of Parcelable data classes, so a
 * DeepLink can travel in an Intent or Bundle and a when over it can cover each kind with no else.
 * Each case carries only the ids its screen needs.
 */
package com.welnemex.android.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An in-app destination reached from a link or a push notification. [userId] is the welnemexId of
 * the user the link is for; null opens it for the current user.
 */
sealed class DeepLink : Parcelable {
    /**
     * Nullable so that Dashboard, Zelle and Message can leave it out; every other subclass narrows
     * it to a non-null String.
     */
    abstract val userId: String?

    @Parcelize
    data class Dashboard(override val userId: String?) : DeepLink()

    @Parcelize
    data class Account(override val userId: String, val accountId: String) : DeepLink()

    /**
     * Needs the account id as well as the transaction id to be built.
     */
    @Parcelize
    data class Transaction(
        override val userId: String,
        val accountId: String,
        val transactionId: String
    ) : DeepLink()

    @Parcelize
    data class StartTransfer(override val userId: String, val fromAccountId: String) : DeepLink()

    @Parcelize
    data class StartPayment(override val userId: String, val fromAccountId: String) : DeepLink()

    @Parcelize
    data class Transfers(override val userId: String) : DeepLink()

    @Parcelize
    data class MemberTransfer(override val userId: String) : DeepLink()

    @Parcelize
    data class Payments(override val userId: String) : DeepLink()

    /**
     * One of three links that may name no user, as with Dashboard.
     */
    @Parcelize
    data class Zelle(override val userId: String?) : DeepLink()

    @Parcelize
    data class RemoteDeposits(override val userId: String) : DeepLink()

    @Parcelize
    data class AddRemoteDepositAccount(override val userId: String) : DeepLink()

    @Parcelize
    data class AddConnection(override val userId: String) : DeepLink()

    @Parcelize
    data class InstitutionLink(override val userId: String, val institutionId: String) : DeepLink()

    /**
     * Unlike Account and Transaction, the account id here may be null.
     */
    @Parcelize
    data class Documents(override val userId: String, val accountId: String?) : DeepLink()

    @Parcelize
    data class Messages(override val userId: String) : DeepLink()

    /**
     * The user id is optional but the message id is required.
     */
    @Parcelize
    data class Message(override val userId: String?, val messageId: String) : DeepLink()

    @Parcelize
    data class Alert(override val userId: String, val alertId: String) : DeepLink()

    @Parcelize
    data class Conversation(override val userId: String, val conversationId: String) : DeepLink()

    @Parcelize
    data class StartConversation(override val userId: String) : DeepLink()

    @Parcelize
    data class OrganizeDashboard(override val userId: String) : DeepLink()

    @Parcelize
    data class UserProfile(override val userId: String) : DeepLink()

    @Parcelize
    data class TravelNotices(override val userId: String) : DeepLink()

    @Parcelize
    data class Support(override val userId: String) : DeepLink()
}
