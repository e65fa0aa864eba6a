package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds an AccountId from a bare JSON string. */
class AccountIdDeserializer : JsonNodeDeserializer<AccountId>(AccountId::class.java) {
    override fun deserialize(node: SafeJsonNode): AccountId = AccountId(node.getString())
}
