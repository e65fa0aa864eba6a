/*
 * Maps single card rules between network and domain form: the domain id wraps the raw network id,
 * and the state goes through toRuleType one way and toNetwork the other.
 */
package com.welnemex.android.paymentcard.mappers

import com.welnemex.android.paymentcard.model.CardRule
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.NetworkCardRule

// Returns null when the network state doesn't map to a known RuleType.
internal fun NetworkCardRule.toDomain(): CardRule? =
    toRuleType(state)?.let {
        CardRule(
            id = CardRuleId(id),
            description = description,
            name = name,
            state = it
        )
    }

internal fun CardRule.toNetwork(): NetworkCardRule =
    NetworkCardRule(
        id = id.id,
        description = description,
        name = name,
        state = toNetwork(state)
    )
