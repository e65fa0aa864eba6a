package com.welnemex.android.fscc.view.common

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.fscc.model.SelectableAccount
import java.math.BigDecimal

/**
 * An internal checking account with a balance, for previews.
 */
internal val previewInternalSelectableAccount = SelectableAccount.Internal(
    accountId = AccountId("A"),
    name = "Checking",
    numbers = "12345",
    displayBalance = DisplayBalance(BigDecimal.TEN, "Available".asStringProvider()),
)
