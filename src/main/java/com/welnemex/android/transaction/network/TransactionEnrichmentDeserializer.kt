/*
 * Builds a TransactionEnrichment from a JSON node by reading each field through SafeJsonNode
 * getters. The optional getters feed Option or nullable fields, and getElementList reads the
 * arrays. The type and pendingStatus strings go through the shared domain mappers, and the date
 * string goes through DateUtil. The display name is read separately so that a missing key, an
 * explicit null and a string stay three distinct results.
 */
package com.welnemex.android.transaction.network

import arrow.core.None
import arrow.core.Some

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transaction.model.TransactionEnrichment
import com.welnemex.android.transaction.model.TransactionEnrichmentDisplayName
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.network.mappers.pendingStatusToDomain
import com.welnemex.android.transaction.network.mappers.transactionTypeToDomain
import com.welnemex.android.utils.DateUtil

/**
 * Supplies the target class to JsonNodeDeserializer and implements only the node-level
 * deserialize.
 */
class TransactionEnrichmentDeserializer :
    JsonNodeDeserializer<TransactionEnrichment>(TransactionEnrichment::class.java) {
    /**
     * Every getter and extractDisplayName runs against this node through with(node). The id and
     * accountId strings are wrapped in their id types, and each userImageIds element becomes a
     * UserImageId.
     */
    override fun deserialize(node: SafeJsonNode): TransactionEnrichment =
        with(node) {
            TransactionEnrichment(
                id = TransactionId(getText("id")),
                tags = getElementList("tags", String::class.java),
                amount = getDecimalValue("amount"),
                memo = getOptionalText("memo"),
                type = getText("type").transactionTypeToDomain(),
                checkNumber = getOptionalText("checkNumber"),
                currency = getOptionalText("currency"),
                notes = getOptionalText("notes"),
                accountId = getText("accountId").let(::AccountId),
                filteredMemo = getOptionalText("filteredMemo"),
                displayName = extractDisplayName(),
                displayCity = getOptionalText("displayCity"),
                displayState = getOptionalText("displayState"),
                date = DateUtil.getDateFromString(getText("date")),
                pendingStatus = getText("pendingStatus").pendingStatusToDomain(),
                userImageIds = getElementList("userImageIds", String::class.java).map(::UserImageId),
                runningBalance = getOptionalDecimalValue("runningBalance"),
                sequence = getOptionalLong("sequence"),
            )
        }

    /**
     * Checks hasMember first, so a missing key maps to Absent and never reaches getOptionalText.
     * Only when the key exists does None mean an explicit null (Empty) and Some mean a string
     * (NonEmpty).
     */
    private fun SafeJsonNode.extractDisplayName(): TransactionEnrichmentDisplayName =
        if (hasMember("displayName")) {
            when (val displayName = getOptionalText("displayName")) {
                is None ->
                    // "displayName": null
                    TransactionEnrichmentDisplayName.Empty

                is Some ->
                    // "displayName": "Apple"
                    TransactionEnrichmentDisplayName.NonEmpty(displayName.value)
            }
        } else {
            // "displayName" key not present in response
            TransactionEnrichmentDisplayName.Absent
        }
}
