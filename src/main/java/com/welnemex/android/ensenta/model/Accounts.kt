/*
 * Bundles the selectable accounts with an optional endorsement message and any limit messages.
 */
package com.welnemex.android.ensenta.model

data class Accounts(
    val accounts: List<Account>,
    val endorsementMessage: String?,
    val limitMessages: List<String>
)
