/*
 * Mixes two decoders: most fields come from SafeJsonNode getters, while abilities go through
 * kotlinx.serialization with the shared Json. Fields read with non-nullable getters, such as id,
 * name, messages, small business and Reg D settings, are required. Optional text and numbers
 * become null or Option, and lists and flags fall back to empty or false.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionMessages
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.network.mappers.toDomain
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.network.conversion.WelnemexJsonBuilder

/**
 * Builds the primary institution. Links, balance settings, messages, small business and Reg D
 * settings go through their own registered deserializers; abilities decode as
 * [NetworkInstitutionAbilities].
 */
class PrimaryInstitutionDeserializer :
    JsonNodeDeserializer<PrimaryInstitution>(PrimaryInstitution::class.java) {
    override fun deserialize(node: SafeJsonNode): PrimaryInstitution =
        PrimaryInstitution(
            InstitutionId(node.getText("id")),
            node.getText("name"),
            node.getNullableText("routingNumber")?.let(::RoutingNumber),
            node.getNullableText("phoneNumber"),
            node.getNullableText("contactEmail"),
            node.getOptionalText("contactHtml"),
            node.getOptionalText("privacyPolicyUrl"),
            WelnemexJsonBuilder.sharedJson
                .decodeFromString(NetworkInstitutionAbilities.serializer(), node.get("abilities").toString())
                .toDomain(),
            node.getNullableElementList("links", InstitutionLink::class.java).orEmpty(),
            node.getNullableElementList("balanceSettings", InstitutionBalanceSettings::class.java).orEmpty(),
            node.getElement("messages", InstitutionMessages::class.java),
            node.getElement("smallBusinessSettings", SmallBusinessSettings::class.java),
            node.getElement("regDSettings", RegDSettings::class.java),
            TransferMemoSettings(
                node.getNullable("transferMemoSettings")?.getNullableBoolean("immediateInternal") ?: false
            ),
            node.getOptionalDecimalValue("transferFee"),
            node.getOptionalDecimalValue("billPayFee"),
            node.getOptionalDecimalValue("billPayP2PFee"),
            node.getOptionalInt("accountNameCharLimit"),
            node.getNullableBoolean("hasAccountRecovery") ?: false,
            node.getNullableBoolean("debitCardReportLost") ?: false,
            node.getNullableBoolean("debitCardReportStolen") ?: false,
            node.getNullableBoolean("debitCardReorder") ?: false,
            node.getNullableBoolean("debitCardActivation") ?: false,
        )
}
