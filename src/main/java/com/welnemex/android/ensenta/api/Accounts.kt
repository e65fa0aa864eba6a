/*
 * Decodes the deposit service's account list, where the endorsement and limit messages may be
 * absent, and maps it to the domain Accounts, converting each account in order.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class Accounts(
    val accounts: List<Account>,
    val endorsementMessage: String? = null,
    val limitMessages: List<String> = emptyList()
)

internal fun Accounts.toDomain() = com.welnemex.android.ensenta.model.Accounts(
    accounts = accounts.map { it.toDomain() },
    endorsementMessage = endorsementMessage,
    limitMessages = limitMessages
)
