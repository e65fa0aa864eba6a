/*
 * What a card rule does: nothing, notify the user, or block.
 */
package com.welnemex.android.paymentcard.model

enum class RuleType {
    NONE,
    NOTIFY,
    BLOCK,
}
