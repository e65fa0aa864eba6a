package com.welnemex.android.membertransfer.model

/** The kind of account at the institution a member transfer goes from or to. */
enum class MemberTransferAccountType(val apiValue: String) {
    SHARE("Share"),
    LOAN("Loan"),
}
