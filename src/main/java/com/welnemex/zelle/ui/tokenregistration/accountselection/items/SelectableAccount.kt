/*
 * Pairs one account with whether it is the chosen one.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection.items

import com.welnemex.zelle.core.common.model.Account

data class SelectableAccount(
    val account: Account,
    val isSelected: Boolean,
)
