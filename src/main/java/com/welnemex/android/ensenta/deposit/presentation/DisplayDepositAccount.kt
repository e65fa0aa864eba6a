package com.welnemex.android.ensenta.deposit.presentation

/**
 * An Ensenta account as the deposit screens list it: its name with the masked number, and its
 * available balance. [index] is the number the deposit service knows the account by.
 */
data class DisplayDepositAccount(
    val id: Int,
    val accountName: String,
    val accountBalance: String,
    val index: Int,
)
