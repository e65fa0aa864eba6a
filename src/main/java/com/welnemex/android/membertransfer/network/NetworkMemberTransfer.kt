package com.welnemex.android.membertransfer.network

import com.welnemex.android.membertransfer.model.MemberTransfer

/** The body of a member transfer: from one of the user's accounts to another member's, amount as a decimal string. */
data class NetworkMemberTransfer(
    val fromAccountNumber: String,
    val toAccount: NetworkToMemberTransferAccount,
    val amount: String,
) {
    data class NetworkToMemberTransferAccount(
        val memberNumber: String,
        val accountType: String,
        val shareNumber: String,
        val memberName: String,
    )
}

fun MemberTransfer.toNetwork() = NetworkMemberTransfer(
    fromAccountNumber = fromAccountNumber,
    toAccount = NetworkMemberTransfer.NetworkToMemberTransferAccount(
        memberNumber = toAccount.memberNumber,
        accountType = toAccount.accountType.apiValue,
        shareNumber = toAccount.shareNumber,
        memberName = toAccount.memberName,
    ),
    amount = amount.toPlainString(),
)
