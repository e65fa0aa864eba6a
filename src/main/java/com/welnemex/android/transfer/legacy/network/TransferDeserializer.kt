/*
 * Reads one transfer object from the server's JSON into the Transfer model. The nested id and
 * frequency are read through the element deserializers registered for their types, and optional
 * fields become Option values.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.network.toTransferType

/**
 * Builds a Transfer. Either account id may be absent (an account the user can't see); dates are
 * "yyyy-MM-dd" days; a missing transferType counts as a regular payment.
 */
class TransferDeserializer : JsonNodeDeserializer<Transfer>(Transfer::class.java) {
    /**
     * The id, amount, startDate, frequency and the three flags are read with required getters.
     * Only the two account ids, nextTransferDate and memo may be missing. The default
     * "RegularPayment" text goes through toTransferType like any value the server sends.
     */
    override fun deserialize(node: SafeJsonNode): Transfer =
        Transfer(
            id = node.getElement("id", TransferId::class.java),
            fromTransferAccountId = node.getOptionalElement("fromTransferAccountId", TransferAccountId::class.java),
            toTransferAccountId = node.getOptionalElement("toTransferAccountId", TransferAccountId::class.java),
            amount = node.getDecimalValue("amount"),
            startDate = node.getDate("startDate"),
            nextTransferDate = node.getOptionalDate("nextTransferDate"),
            frequency = node.getElement("frequency", TransferFrequency::class.java),
            transferType = (node.getNullableText("transferType") ?: "RegularPayment").toTransferType(),
            active = node.getBoolean("active"),
            readOnly = node.getBoolean("readOnly"),
            canDelete = node.getBoolean("canDelete"),
            memo = node.getOptionalText("memo"),
        )
}
