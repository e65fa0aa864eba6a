package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId
import java.math.BigDecimal

/** The user-editable settings of one account. */
data class UpdateAccountRequest(
    val accountId: AccountId,
    val lowFundsAlertEnabled: Boolean,
    val lowFundsAlertThreshold: BigDecimal,
    val showBalanceAndActivity: Boolean,
    val disabled: Boolean,
    val sortIndex: Int?
)
