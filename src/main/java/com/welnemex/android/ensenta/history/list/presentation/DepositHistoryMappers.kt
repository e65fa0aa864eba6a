package com.welnemex.android.ensenta.history.list.presentation

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.ensenta.common.presentation.formatDepositDateText
import com.welnemex.android.ensenta.history.common.presentation.displayStatus
import com.welnemex.android.ensenta.model.Deposit

/**
 * The row shows the deposit's current amount, which includes any adjustment the bank made.
 */
fun Deposit.toDisplay() = DisplayDepositHistoryItem(
    id = id,
    dateText = createdAtDateTime.formatDepositDateText(),
    maskedAccountNumber = maskedAccountNumber,
    amountText = DecimalFormatUtil.getCurrencyFormatter().format(currentAmount),
    status = displayStatus(),
)
