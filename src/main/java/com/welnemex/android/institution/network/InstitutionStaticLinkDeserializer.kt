package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionStaticLink
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds an InstitutionStaticLink from a node with title and url fields. */
class InstitutionStaticLinkDeserializer :
    JsonNodeDeserializer<InstitutionStaticLink>(InstitutionStaticLink::class.java) {
    override fun deserialize(node: SafeJsonNode): InstitutionStaticLink =
        InstitutionStaticLink(node.getText("title"), node.getText("url"))
}
