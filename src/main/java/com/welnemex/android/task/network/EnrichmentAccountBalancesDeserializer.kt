/*
 * Builds an EnrichmentAccountBalances wrapper from one JSON node. Fields are copied one-to-one
 * into an AccountEnrichment, and text values are converted into an instant, an account type and
 * local dates along the way.
 */
package com.welnemex.android.task.network

import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.toAccountType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.EnrichmentAccountBalances
import com.welnemex.android.utils.datetime.toInstant
import com.welnemex.android.utils.datetime.toLocalDateTime

/**
 * Deserializes enrichment account balances into an [AccountEnrichment].
 */
class EnrichmentAccountBalancesDeserializer : JsonNodeDeserializer<EnrichmentAccountBalances>(
    type = EnrichmentAccountBalances::class.java
) {
    /**
     * Only id, fetchedDate, accountType and balance go through non-optional getters; the other
     * amounts use optional getters, so SafeJsonNode decides what a missing field yields.
     * paymentDueDate and originationDate keep only the date part of the parsed date-time. They
     * stay null when the text is null or when the conversion to a date-time returns null.
     */
    override fun deserialize(node: SafeJsonNode): EnrichmentAccountBalances =
        EnrichmentAccountBalances(
            accountEnrichment = AccountEnrichment(
                id = node.getElement("id", AccountId::class.java),
                fetchedDate = node.getText("fetchedDate").toInstant(),
                type = node.getText("accountType").toAccountType(),
                subType = node.getOptionalText("accountSubType"),
                balance = node.getDecimalValue("balance"),
                availableBalance = node.getOptionalDecimalValue("availableBalance"),
                availableCredit = node.getOptionalDecimalValue("availableCredit"),
                creditLimit = node.getOptionalDecimalValue("creditLimit"),
                paymentDueDate = node.getNullableText("paymentDueDate")?.let { str -> str.toLocalDateTime()?.toLocalDate() },
                paymentDueAmount = node.getOptionalDecimalValue("paymentDueAmount"),
                minimumPaymentDue = node.getOptionalDecimalValue("minimumPaymentDue"),
                interestRate = node.getOptionalDecimalValue("interestRate"),
                originationDate = node.getNullableText("originationDate")?.let { str -> str.toLocalDateTime()?.toLocalDate() },
                principalAmount = node.getOptionalDecimalValue("principalAmount"),
                interestBalance = node.getOptionalDecimalValue("interestBalance"),
                payoffBalance = node.getOptionalDecimalValue("payoffBalance")
            )
        )
}
