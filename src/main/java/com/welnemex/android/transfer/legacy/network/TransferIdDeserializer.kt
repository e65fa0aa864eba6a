/*
 * Turns an id node into a TransferId.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transfer.legacy.model.TransferId

/** Builds a TransferId from a bare JSON string. */
class TransferIdDeserializer : JsonNodeDeserializer<TransferId>(TransferId::class.java) {
    /**
     * Expects the node itself to be the string, not an object holding an id field.
     */
    override fun deserialize(node: SafeJsonNode): TransferId = TransferId(node.getString())
}
