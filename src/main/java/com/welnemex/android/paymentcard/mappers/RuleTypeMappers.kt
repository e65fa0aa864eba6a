/*
 * Converts rule types to and from the strings the server uses for them.
 */
package com.welnemex.android.paymentcard.mappers

import com.welnemex.android.paymentcard.model.RuleType

/**
 * Null for a state this client doesn't know.
 */
fun toRuleType(state: String): RuleType? = when (state) {
    "None" -> RuleType.NONE
    "Notify" -> RuleType.NOTIFY
    "Block" -> RuleType.BLOCK
    else -> null
}

/**
 * The exact inverse of toRuleType for every known type.
 */
fun toNetwork(ruleType: RuleType): String = when (ruleType) {
    RuleType.NONE -> "None"
    RuleType.NOTIFY -> "Notify"
    RuleType.BLOCK -> "Block"
}
