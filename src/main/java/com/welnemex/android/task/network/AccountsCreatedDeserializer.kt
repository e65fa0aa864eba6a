/*
 * Turns a JSON node into AccountsCreated. Each element of its "accounts" array is read as a
 * PartialNetworkAccount, then widened to a full NetworkAccount by filling in default values.
 */
package com.welnemex.android.task.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.AccountsCreated

class AccountsCreatedDeserializer : JsonNodeDeserializer<AccountsCreated>(
    type = AccountsCreated::class.java
) {
    override fun deserialize(node: SafeJsonNode): AccountsCreated =
        AccountsCreated(
            networkAccounts = node
                .getElementList("accounts", PartialNetworkAccount::class.java)
                .map(PartialNetworkAccount::toNetworkAccountWithDefaults)
        )
}
