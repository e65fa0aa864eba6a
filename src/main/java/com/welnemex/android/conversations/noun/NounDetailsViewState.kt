package com.welnemex.android.conversations.noun

import arrow.core.Option
import arrow.core.getOrElse
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.conversations.R
import com.welnemex.android.institution.model.AllConversationsAbilities
import com.welnemex.conversations.noun.model.Noun

/**
 * A noun of a conversation with what the app can do with it. A noun is a snapshot when the app
 * can't open what it names: the item is no longer here, or the institution has turned that kind
 * of noun off; then only the copy kept in the conversation is shown.
 */
data class NounDetailsViewState(
    val noun: Option<Noun>,
    val abilities: AllConversationsAbilities,
    val localNavigation: LocalNavigationData,
) {
    val nounDetails: Option<Noun> get() = noun

    private val isEnabled: Boolean
        get() = noun.map {
            when {
                NounInfoCreator.isWelnemexTransaction(it) -> abilities.transactionNounsEnabled
                NounInfoCreator.isWelnemexAccount(it) -> abilities.accountNounsEnabled
                NounInfoCreator.isWelnemexPayment(it) -> abilities.billPayEnabled
                else -> false
            }
        }.getOrElse { false }

    val isSnapshot: Boolean
        get() = localNavigation is LocalNavigationData.Unit || !isEnabled

    val snapshotText: StringProvider get() = R.string.noun_snapshot_description.asStringProvider()

    val title: StringProvider
        get() = when (localNavigation) {
            is LocalNavigationData.TransactionIdData -> R.string.noun_transaction
            is LocalNavigationData.AccountId -> R.string.noun_account
            is LocalNavigationData.PartialPayment -> R.string.noun_payment
            is LocalNavigationData.Unit -> R.string.noun_details
        }.asStringProvider()

    val icon: Int?
        get() = when (localNavigation) {
            is LocalNavigationData.TransactionIdData -> R.drawable.icon_transactions_24
            is LocalNavigationData.PartialPayment -> R.drawable.icon_bill_24
            else -> null
        }

    val detailsButtonText: Int?
        get() = when (localNavigation) {
            is LocalNavigationData.TransactionIdData -> R.string.view_transaction_details
            is LocalNavigationData.AccountId -> R.string.view_account_details
            is LocalNavigationData.PartialPayment -> R.string.view_payment_details
            is LocalNavigationData.Unit -> null
        }
}
