package com.welnemex.android.membertransfer.model

/** Another member's account, named by their member number, the account's type and share number, and their name. */
data class ToMemberTransferAccount(
    val memberNumber: String,
    val accountType: MemberTransferAccountType,
    val shareNumber: String,
    val memberName: String,
)
