package com.welnemex.conversations.noun.network

import arrow.core.toOption
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.author.network.NetworkUserType
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounAmount_String
import com.welnemex.conversations.noun.model.NounAmount_TransactionAmount
import com.welnemex.conversations.noun.model.NounAmount_Unit
import com.welnemex.conversations.noun.model.NounAmount_string
import com.welnemex.conversations.noun.model.NounAmount_transactionAmount
import com.welnemex.conversations.noun.model.NounAmount_unit
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.model.TransactionAmount
import java.math.BigDecimal
import java.time.Instant

/**
 * Direction compares only the raw id strings, so a noun whose userId equals currentUserId is
 * OUTGOING and any other is INCOMING. Status is set to SENT for every noun that comes from the
 * network.
 */
fun NetworkNoun.toDomain(currentUserId: UserId): Noun =
    Noun(
        conversationId = ConversationId(conversationId),
        elementId = NounId(elementId),
        author = userDetails.toDomain(UserId(userId.id)),
        timestamp = Instant.ofEpochMilli(timestamp),
        direction = if (currentUserId.id == userId.id) Direction.OUTGOING else Direction.INCOMING,
        source = source,
        type = type,
        referenceId = referenceId,
        title = title,
        details = details.toOption(),
        amount = amount.let {
            // Each network amount variant maps to the domain variant of the same kind, and unit
            // stays unit.
            when(it) {
                is NetworkNounAmount_Unit -> NounAmount_unit(Unit)
                is NetworkNounAmount_String -> NounAmount_string(it.value)
                is NetworkNounAmount_NetworkTransactionAmount -> it.value.let{
                    // BigDecimal(String) throws NumberFormatException for text it cannot parse, so
                    // a malformed amount fails the whole mapping. Account type names other than
                    // the two known ones become OTHER; for example, "SAVINGS" maps to OTHER and
                    // comes back from toNetwork as "OTHER".
                    NounAmount_transactionAmount(
                        TransactionAmount(
                            amount = BigDecimal(it.amount),
                            accountType = when(it.accountType) {
                                "DEPOSIT" -> TransactionAmount.AccountType.DEPOSIT
                                "DEBT_OR_LINE_OF_CREDIT" -> TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT
                                else -> TransactionAmount.AccountType.OTHER
                            },
                            pending = it.pending,
                        )
                    )
                }
            }
        },
        description = description.toOption(),
        status = NounStatus.SENT,
    )

/**
 * The user type is fixed to CONSUMER and userDetails is left null, so only the author's id
 * survives. Status has no network field and is dropped.
 */
fun Noun.toNetwork(): NetworkNoun =
    NetworkNoun(
        conversationId = conversationId.id,
        elementId = elementId.id,
        userId = NetworkUserId(NetworkUserType.CONSUMER, author.userId.id),
        userDetails = null,
        timestamp = timestamp.toEpochMilli(),
        source = source,
        type = type,
        referenceId = referenceId,
        title = title,
        details = details.orNull(),
        amount = amount.let {
            when(it) {
                is NounAmount_Unit -> NetworkNounAmount_unit(Unit)
                is NounAmount_String -> NetworkNounAmount_string(it.value)
                is NounAmount_TransactionAmount -> it.value.let{
                    NetworkNounAmount_networkTransactionAmount(
                        NetworkTransactionAmount(
                            amount = it.amount.toPlainString(),
                            accountType = when(it.accountType) {
                                // Every account type gets an explicit name, including OTHER, so no
                                // domain value maps to an empty string.
                                TransactionAmount.AccountType.DEPOSIT -> "DEPOSIT"
                                TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT -> "DEBT_OR_LINE_OF_CREDIT"
                                TransactionAmount.AccountType.OTHER -> "OTHER"
                            },
                            pending = it.pending,
                        )
                    )
                }
            }
        },
        description = description.orNull(),
    )
