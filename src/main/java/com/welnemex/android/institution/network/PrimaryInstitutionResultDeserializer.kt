/*
 * Turns a primary institution node into a PrimaryInstitutionResult by reading the same node three
 * ways: PrimaryInstitutionDeserializer for the institution, a Json decode for the eula, and an
 * element list for the static links.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionStaticLink
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.useragreement.network.NetworkInstitutionEula
import com.welnemex.android.useragreement.network.toDomain

/**
 * Reads the institution through [PrimaryInstitutionDeserializer]; a missing eula or staticLinks
 * field means none.
 */
class PrimaryInstitutionResultDeserializer :
    JsonNodeDeserializer<PrimaryInstitutionResult>(PrimaryInstitutionResult::class.java) {
    override fun deserialize(node: SafeJsonNode): PrimaryInstitutionResult =
        PrimaryInstitutionResult(
            PrimaryInstitutionDeserializer().deserialize(node),
            node.getNullable("eula")?.let {
                WelnemexJsonBuilder.sharedJson
                    .decodeFromString(NetworkInstitutionEula.serializer(), it.toString())
                    .toDomain()
            },
            node.getNullableElementList("staticLinks", InstitutionStaticLink::class.java).orEmpty()
        )
}
