package com.welnemex.android.account.presentation.balances

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import java.math.BigDecimal

/**
 * The amount as the balances dialog lists it: currency symbol, grouping and two decimals.
 */
internal fun BigDecimal.formatAmount(): StringProvider =
    DecimalFormatUtil.getCurrencyAmountFormatter().format(this).asStringProvider()
