/*
 * Reads the rewards JSON into AccountRewards; the previous reward and the details link are
 * optional objects that stay null when absent.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountRewards
import com.welnemex.android.account.model.PreviousReward
import com.welnemex.android.account.model.RewardDetailsLink
import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import java.time.Instant

/**
 * Builds an account's rewards; the requirements go through [RewardRequirementDeserializer]. A
 * missing requirement list reads as none.
 */
class AccountRewardsDeserializer : JsonNodeDeserializer<AccountRewards>(AccountRewards::class.java) {
    /**
     * lastUpdated is read by getDateTime and taken as epoch milliseconds.
     */
    override fun deserialize(node: SafeJsonNode): AccountRewards =
        AccountRewards(
            title = node.getText("title"),
            description = node.getText("description"),
            rewardRequirements = node.getNullableElementList("requirements", RewardRequirement::class.java).orEmpty(),
            previousReward = node.getNullable("previousReward")?.let {
                // The previous reward's value is optional; its label is read as required text.
                PreviousReward(it.getText("label"), it.getOptionalDecimalValue("value"))
            },
            lastUpdated = Instant.ofEpochMilli(node.getDateTime("lastUpdated")),
            rewardDetailsLink = node.getNullable("detailsLink")?.let {
                // A details link, when present, takes both its title and its url.
                RewardDetailsLink(it.getText("title"), it.getText("url"))
            },
        )
}
