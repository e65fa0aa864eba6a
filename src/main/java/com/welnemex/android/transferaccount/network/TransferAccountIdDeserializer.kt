/*
 * Deserializes a transfer account id given as a bare JSON string, wrapping the text unchanged.
 */
package com.welnemex.android.transferaccount.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transferaccount.model.TransferAccountId

/** Builds a TransferAccountId from a bare JSON string. */
class TransferAccountIdDeserializer : JsonNodeDeserializer<TransferAccountId>(TransferAccountId::class.java) {
    /**
     * getString reads the node's own value, not a named field, so the node must be the string
     * itself.
     */
    override fun deserialize(node: SafeJsonNode): TransferAccountId = TransferAccountId(node.getString())
}
