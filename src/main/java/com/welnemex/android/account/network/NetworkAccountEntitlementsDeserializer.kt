/*
 * Builds NetworkAccountEntitlements from a JSON node, wrapping the accountId text in AccountId and
 * using defaults when optional fields are absent.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class NetworkAccountEntitlementsDeserializer :
    JsonNodeDeserializer<NetworkAccountEntitlements>(NetworkAccountEntitlements::class.java) {
    override fun deserialize(node: SafeJsonNode): NetworkAccountEntitlements {
        // A missing or null zelle flag becomes false, and a missing links array becomes an empty
        // list, so neither field is ever null.
        return NetworkAccountEntitlements(
            accountId = AccountId(node.getText("accountId")),
            zelle = node.getNullableBoolean("zelle") ?: false,
            links = node.getNullableElementList("links", InstitutionLink::class.java)
                ?: emptyList()
        )
    }
}
