package com.welnemex.zelle.core.token.model

import com.welnemex.zelle.core.common.model.AccountId

/** A token registered with Zelle and the account its payments go to. */
data class EnrolledToken(
    val token: Token,
    val accountId: AccountId,
)
