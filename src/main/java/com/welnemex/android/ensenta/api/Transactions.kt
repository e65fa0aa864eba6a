/*
 * Decodes the deposit list, which is empty when absent, and passes the base URL, user id and
 * header to each deposit's conversion.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class Transactions(val transactions: List<Deposit> = emptyList())

internal fun Transactions.toDomain(
    baseUrl: String,
    userId: String,
    header: Pair<String, String>
) = transactions.map { it.toDomain(baseUrl, userId, header) }
