/*
 * Reads one reward requirement and its icon from JSON, with fallbacks so that unknown kinds or
 * icons from the server still give a requirement.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * Builds one reward requirement, told apart by "type": "Count" or "Boolean"; any other type is
 * kept as [RewardRequirement.NotRecognizedByClientValue].
 */
class RewardRequirementDeserializer :
    JsonNodeDeserializer<RewardRequirement>(RewardRequirement::class.java) {
    /**
     * icon, label and isMet are read for every type before the type is checked, so they are needed
     * even for unrecognized kinds.
     */
    override fun deserialize(node: SafeJsonNode): RewardRequirement {
        val icon = getIcon(node.getNullableText("icon"))
        val label = node.getText("label")
        val isMet = node.getBoolean("isMet")
        // Matching is exact: "count" falls to NotRecognizedByClientValue, and the count fields are
        // read only for "Count".
        return when (node.getText("type")) {
            "Count" -> RewardRequirement.CountValue(
                icon, label, isMet, node.getInt("currentCount"), node.getInt("requiredCount")
            )
            "Boolean" -> RewardRequirement.BooleanValue(
                icon, label, isMet, node.getText("metLabel"), node.getText("unmetLabel")
            )
            else -> RewardRequirement.NotRecognizedByClientValue(icon, label, isMet)
        }
    }

    /**
     * A missing or unknown icon name, matched case-sensitively, gives the empty star.
     */
    private fun getIcon(icon: String?): RewardRequirement.Icon = when (icon) {
        "DebitCard" -> RewardRequirement.Icon.DEBIT_CARD
        "DirectDeposit" -> RewardRequirement.Icon.DIRECT_DEPOSIT
        "EStatements" -> RewardRequirement.Icon.E_STATEMENTS
        "Login" -> RewardRequirement.Icon.LOGIN
        else -> RewardRequirement.Icon.NOT_RECOGNIZED_BY_CLIENT
    }
}
