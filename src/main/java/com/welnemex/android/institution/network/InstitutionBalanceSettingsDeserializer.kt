/*
 * Type, label and primary are read as required, while a missing visible flag defaults to true.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/** Builds one balance setting from a node with type, label and primary fields. */
class InstitutionBalanceSettingsDeserializer :
    JsonNodeDeserializer<InstitutionBalanceSettings>(InstitutionBalanceSettings::class.java) {
    override fun deserialize(node: SafeJsonNode): InstitutionBalanceSettings =
        InstitutionBalanceSettings(
            getType(node.getText("type")),
            node.getText("label"),
            node.getBoolean("primary"),
            node.getNullableBoolean("visible") ?: true
        )

    /**
     * Matching is exact and case-sensitive, unlike the lowercasing ability mappers; "balance"
     * gives NOT_RECOGNIZED_BY_CLIENT.
     */
    private fun getType(type: String): BalanceType = when (type) {
        "Balance" -> BalanceType.BALANCE
        "AvailableBalance" -> BalanceType.AVAILABLE_BALANCE
        else -> BalanceType.NOT_RECOGNIZED_BY_CLIENT
    }
}
