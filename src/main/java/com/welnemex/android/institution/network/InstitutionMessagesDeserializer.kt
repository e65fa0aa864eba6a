/*
 * Each text is read as nullable and replaced by an empty string when absent, so no missing message
 * fails the parse.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionMessages
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds the institution's texts; a text the server leaves out reads as empty. */
class InstitutionMessagesDeserializer :
    JsonNodeDeserializer<InstitutionMessages>(InstitutionMessages::class.java) {
    /**
     * Arguments follow the constructor order of InstitutionMessages, and the last one fills
     * accountIdentifierLabelText.
     */
    override fun deserialize(node: SafeJsonNode): InstitutionMessages =
        InstitutionMessages(
            node.getNullableText("accountOpeningLinksLabelText").orEmpty(),
            node.getNullableText("availableBalanceMessage").orEmpty(),
            node.getNullableText("addressChangeRequestText").orEmpty(),
            node.getNullableText("lostStolenCardText").orEmpty(),
            node.getNullableText("cardReorderMessage").orEmpty(),
            node.getNullableText("accountIdentifierLabelText").orEmpty(),
        )
}
