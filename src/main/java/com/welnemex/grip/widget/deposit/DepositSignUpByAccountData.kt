package com.welnemex.grip.widget.deposit

import com.welnemex.android.account.model.Account

/**
 * What the sign-up by account screen lists: the accounts that can be enrolled for remote deposits,
 * and the institution's sign-up message shown above them, when it has one.
 */
data class DepositSignUpByAccountData(
    val accounts: List<Account>,
    val rdcSignUpMessage: String?,
)
