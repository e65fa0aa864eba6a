/*
 * Converts advanced card configurations between the network model and the domain model field by
 * field; a null field stays null in either direction.
 */
package com.welnemex.android.paymentcard.mappers

import com.welnemex.android.paymentcard.model.AdvancedCardConfiguration
import com.welnemex.android.paymentcard.model.NetworkAdvancedCardConfiguration

fun NetworkAdvancedCardConfiguration.toDomain() = AdvancedCardConfiguration(
    allTransactions = allTransactions?.let { toRuleType(it) },
    international = international?.let { toRuleType(it) },
    transactionTypes = transactionTypes?.mapNotNull { it.toDomain() },
    merchantTypes = merchantTypes?.mapNotNull { it.toDomain() },
    spendingLimitByMonth = spendingLimitByMonth?.toDomain(),
    spendingLimitByTransaction = spendingLimitByTransaction?.toDomain()
)

/**
 * Uses map rather than mapNotNull, so every domain rule is sent and nothing is filtered on the way
 * out.
 */
fun AdvancedCardConfiguration.toNetwork() = NetworkAdvancedCardConfiguration(
    allTransactions = allTransactions?.let { toNetwork(it) },
    international = international?.let { toNetwork(it) },
    transactionTypes = transactionTypes?.map { it.toNetwork() },
    merchantTypes = merchantTypes?.map { it.toNetwork() },
    spendingLimitByMonth = spendingLimitByMonth?.toNetwork(),
    spendingLimitByTransaction = spendingLimitByTransaction?.toNetwork()
)
