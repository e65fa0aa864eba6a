package com.welnemex.android.account.model

/**
 * What the user may do with one account; zelle is whether Zelle may be used with it.
 */
data class AccountEntitlements(
    val accountId: AccountId,
    val zelle: Boolean,
)
