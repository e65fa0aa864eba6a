/*
 * Converts Noun models to and from rows of the nouns table: toContentValues flattens a Noun for
 * writing, and toDatabaseNoun rebuilds one from the cursor's current row, using toNounAmount to
 * pick the amount variant from the stored kind. Both directions must keep the same encodings, so a
 * change on one side needs the matching change on the other.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import arrow.core.toOption
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounAmount
import com.welnemex.conversations.noun.model.NounAmount_string
import com.welnemex.conversations.noun.model.NounAmount_transactionAmount
import com.welnemex.conversations.noun.model.NounAmount_unit
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.model.TransactionAmount
import java.math.BigDecimal

/**
 * The amount is kept in three columns: its kind (unit, string or transaction), its text, and for
 * transaction amounts the account type and pending flag.
 */
internal fun Noun.toContentValues() = DatabaseColumnContentValues().apply {
    put(NounTable.WELNEMEX_ID, elementId.id)
    put(NounTable.CONVERSATION_ID, conversationId.id)
    put(NounTable.AUTHOR_ID, author.userId.id)
    // Read back with getInstantFromLong, so both sides must use the same time unit.
    put(NounTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
    // Stored as 1 for OUTGOING and 0 otherwise; on read, only 1 becomes OUTGOING.
    put(NounTable.IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
    put(NounTable.SOURCE, source)
    put(NounTable.TYPE, type)
    put(NounTable.REFERENCE_ID, referenceId)
    put(NounTable.TITLE, title)
    // An empty Option becomes null, and toOption turns null back into an empty Option.
    put(NounTable.DETAILS, details.orNull())
    // A unit amount writes only its kind, leaving AMOUNT, ACCOUNT_TYPE and PENDING unset.
    when (amount) {
        is NounAmount.Unit -> put(NounTable.AMOUNT_TYPE, AMOUNT_UNIT)
        is NounAmount.String -> {
            put(NounTable.AMOUNT_TYPE, AMOUNT_STRING)
            put(NounTable.AMOUNT, amount.value)
        }
        is NounAmount.TransactionAmount -> {
            put(NounTable.AMOUNT_TYPE, AMOUNT_TRANSACTION)
            // toPlainString avoids exponent form: an amount of 1E+3 is stored as 1000, which
            // BigDecimal parses back to the same numeric value.
            put(NounTable.AMOUNT, amount.value.amount.toPlainString())
            // The enum name is stored so valueOf can restore it on read, so renaming a constant
            // breaks rows already written.
            put(NounTable.ACCOUNT_TYPE, amount.value.accountType.name)
            put(NounTable.PENDING, if (amount.value.pending) 1 else 0)
        }
    }
    put(NounTable.DESCRIPTION, description.orNull())
    // Only SENT is stored as 1; every other status becomes 0 and is read back as PENDING.
    put(NounTable.STATUS, if (status == NounStatus.SENT) 1 else 0)
}

internal fun Cursor.toDatabaseNoun() = Noun(
    conversationId = ConversationId(getString(NounTable.CONVERSATION_ID)),
    elementId = NounId(getString(NounTable.WELNEMEX_ID)),
    author = Author(UserId(getString(NounTable.AUTHOR_ID))),
    timestamp = getInstantFromLong(NounTable.TIMESTAMP),
    direction = if (getInt(NounTable.IS_OUTGOING) == 1) Direction.OUTGOING else Direction.INCOMING,
    source = getString(NounTable.SOURCE),
    type = getString(NounTable.TYPE),
    referenceId = getString(NounTable.REFERENCE_ID),
    title = getString(NounTable.TITLE),
    details = getNullableString(NounTable.DETAILS).toOption(),
    amount = toNounAmount(),
    description = getNullableString(NounTable.DESCRIPTION).toOption(),
    status = if (getInt(NounTable.STATUS) == 1) NounStatus.SENT else NounStatus.PENDING,
)

/**
 * Any kind other than string or transaction, unit included, yields the unit amount.
 */
private fun Cursor.toNounAmount(): NounAmount = when (getString(NounTable.AMOUNT_TYPE)) {
    AMOUNT_STRING -> NounAmount_string(getString(NounTable.AMOUNT))
    AMOUNT_TRANSACTION -> NounAmount_transactionAmount(
        TransactionAmount(
            amount = BigDecimal(getString(NounTable.AMOUNT)),
            accountType = TransactionAmount.AccountType.valueOf(getString(NounTable.ACCOUNT_TYPE)),
            pending = getInt(NounTable.PENDING) == 1,
        )
    )
    else -> NounAmount_unit(Unit)
}

/**
 * These values are written to disk; changing the string or transaction value would make stored
 * rows fall through to unit.
 */
private const val AMOUNT_UNIT = "unit"
private const val AMOUNT_STRING = "string"
private const val AMOUNT_TRANSACTION = "transaction"
