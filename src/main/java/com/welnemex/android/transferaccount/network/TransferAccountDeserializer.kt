/*
 * Turns one transfer account JSON node into the TransferAccount subtype named by its "type" text.
 * The fields every subtype shares are read first for each node. The type then decides which extra
 * fields are read: a linked account adds an account id and holder name, and a transfer-only
 * account adds name, holder, masked number and balance. Any other type still yields an
 * UnrecognizedTransferAccount with the shared fields. isTransferToAccount is always passed as
 * false here.
 */
package com.welnemex.android.transferaccount.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount

/**
 * Builds a TransferAccount by its "type": one of the user's accounts ("LinkedAccount"), an account that is only
 * transferred with ("TransferOnlyAccount"); any other type is kept as unrecognized. Whether an account is a
 * transfer-to account is worked out from the whole list when it is stored.
 */
class TransferAccountDeserializer : JsonNodeDeserializer<TransferAccount>(TransferAccount::class.java) {
    override fun deserialize(node: SafeJsonNode): TransferAccount {
        val id = TransferAccountId(node.getText("id"))
        // Each string goes through the mappers, so one unknown option does not fail the account:
        // ["Immediate", "Weekly"] gives [IMMEDIATE, NOT_RECOGNIZED_BY_CLIENT].
        val fromScheduleOptions = node.getElementList("transferFromScheduleOptions", String::class.java).map { it.toTransferScheduleOption() }
        val toScheduleOptions = node.getElementList("transferToScheduleOptions", String::class.java).map { it.toTransferScheduleOption() }
        val transferTypes = node.getElementList("transferTypes", String::class.java).map { it.toTransferType() }
        // Ids are wrapped as they come, keeping their order and any duplicates.
        val transferToAccounts = node.getElementList("transferToAccounts", String::class.java).map(::TransferAccountId)
        // Fields that only one subtype needs are read inside its branch, so an unrecognized node
        // is never asked for accountId or maskedAccountNumber. Type matching is exact, and any
        // other text takes the else branch.
        return when (node.getText("type")) {
            "LinkedAccount" -> LinkedTransferAccount(
                id, fromScheduleOptions, toScheduleOptions, transferTypes, transferToAccounts, false,
                accountId = AccountId(node.getText("accountId")),
                accountHolderName = node.getOptionalText("accountHolderName"),
            )
            "TransferOnlyAccount" -> TransferOnlyAccount(
                id, fromScheduleOptions, toScheduleOptions, transferTypes, transferToAccounts, false,
                accountName = node.getOptionalText("accountName"),
                accountHolderName = node.getOptionalText("accountHolderName"),
                maskedAccountNumber = node.getText("maskedAccountNumber"),
                balance = node.getOptionalDecimalValue("balance"),
            )
            else -> UnrecognizedTransferAccount(id, fromScheduleOptions, toScheduleOptions, transferTypes, transferToAccounts, false)
        }
    }
}
