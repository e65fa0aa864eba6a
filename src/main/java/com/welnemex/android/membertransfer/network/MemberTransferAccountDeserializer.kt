/*
 * Builds a member transfer source account from a JSON node, reading the account number,
 * description, type and available balance. MemberTransferApi registers it as its only
 * deserializer.
 */
package com.welnemex.android.membertransfer.network

import com.welnemex.android.membertransfer.model.MemberTransferAccount
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds an account from {accountNumber, description, type: Share | Loan, availableBalance}. */
class MemberTransferAccountDeserializer :
    JsonNodeDeserializer<MemberTransferAccount>(MemberTransferAccount::class.java) {
    /**
     * The type must equal an apiValue exactly: "Loan" gives LOAN, while "loan", "Share" or any
     * unknown text gives SHARE.
     */
    override fun deserialize(node: SafeJsonNode): MemberTransferAccount =
        MemberTransferAccount(
            number = node.getText("accountNumber"),
            description = node.getText("description"),
            type = node.getText("type").let { type ->
                MemberTransferAccountType.values().firstOrNull { it.apiValue == type } ?: MemberTransferAccountType.SHARE
            },
            availableBalance = node.getDecimalValue("availableBalance"),
        )
}
