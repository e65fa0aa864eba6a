/*
 * Turns a scheduled transfer and its optional account pairs into the two text lines of a
 * transfers-card row. The first line joins the currency-formatted amount with the destination
 * name, and the second comes from a visitor over the transfer's frequency. name() picks display
 * text for an account pair, so a missing pair or an unrecognized account reads as a lowercase
 * placeholder instead of a blank.
 */
package com.welnemex.android.dashboard.presentation.transfer

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.toLowerCase
import com.welnemex.android.dashboard.R
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.transfer.legacy.model.Transfer

/**
 * A scheduled transfer on the transfers card, with its accounts and their names (null when the
 * account is not known here).
 */
data class DisplayTransfer(
    val transfer: Transfer,
    val fromAccount: Pair<TransferAccount, String>?,
    val toAccount: Pair<TransferAccount, String>?,
)

/**
 * Formats transfer.amount with the shared currency formatter and places it, with the destination
 * account's name, into transfer_amount_to_message.
 */
fun DisplayTransfer.amountAndToAccountDescription(): StringProvider =
    stringProviderForResource(
        R.string.transfer_amount_to_message,
        DecimalFormatUtil.getCurrencyFormatter().format(transfer.amount),
        toAccount.name(),
    )

/**
 * The frequency's accept returns a function for its schedule kind, and that function is then
 * called with this transfer to build the text.
 */
fun DisplayTransfer.scheduleAndFromAccountDescription(): StringProvider =
    transfer.frequency.accept(FromDescriptionVisitor).invoke(this)

/**
 * A null pair means the account is not known here, and it reads as a lowercase external-account
 * label.
 */
fun Pair<TransferAccount, String>?.name(): StringProvider {
    val toAccountName = this?.second
    val toAccount = this?.first
    return when {
        this == null -> stringProviderForResource(R.string.external_account).toLowerCase()
        toAccount == null -> stringProviderForResource(R.string.unknown_account).toLowerCase()
        // The account subtypes are tested before the paired name, so these accounts take their
        // names from their own fields. A transfer-only account falls back from its account name to
        // its holder name, then to a generic transfer-account label.
        toAccount is UnrecognizedTransferAccount ->
            stringProviderForResource(R.string.unknown_account).toLowerCase()
        toAccount is TransferOnlyAccount ->
            toAccount.accountName.orNull()?.asStringProvider()
                ?: toAccount.accountHolderName.orNull()?.asStringProvider()
                ?: stringProviderForResource(R.string.transfer_account)
        toAccount is ExternalTransferAccount -> toAccount.accountName.asStringProvider()
        toAccountName != null -> toAccountName.asStringProvider()
        else -> stringProviderForResource(R.string.unknown_account).toLowerCase()
    }
}
