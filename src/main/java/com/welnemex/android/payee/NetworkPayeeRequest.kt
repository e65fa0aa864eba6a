/*
 * Turns edited payee details into the body sent on both create and edit, keeping only the pay-from
 * account's ID and the network form of the type.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.model.PayeeUpdates

/** The body of a payee create or edit. */
data class NetworkPayeeRequest(
    val name: String,
    val nickname: String?,
    val defaultPayFromAccount: String?,
    val payeeType: NetworkPayeeType,
)

fun PayeeUpdates.toNetwork() = NetworkPayeeRequest(
    name = name,
    nickname = nickname,
    defaultPayFromAccount = defaultPayFromAccount?.id,
    payeeType = payeeType.toNetwork(),
)
