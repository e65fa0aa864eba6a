package com.welnemex.android.payee.model

import com.welnemex.android.account.model.AccountId

/** What is sent to add a payee or change one. */
data class PayeeUpdates(
    val name: String,
    val nickname: String?,
    val defaultPayFromAccount: AccountId?,
    val payeeType: PayeeType,
)
