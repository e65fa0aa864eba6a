package com.welnemex.grip.vo

import com.welnemex.android.account.model.Account

/**
 * One of the user's accounts with the name of the institution that holds it.
 */
data class UserAccountResultVo(
    val institutionName: String,
    val account: Account,
)
