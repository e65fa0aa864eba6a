package com.welnemex.zelle.ui.common.extensions

import java.math.BigDecimal
import java.text.DecimalFormat

interface CurrencySyntax {

    /** Formats a BigDecimal with grouping separators and two decimal places (e.g. 1,234.50). */
    fun BigDecimal.format(): String = DecimalFormat("#,##0.00").format(this)

    /** The same for any amount; takes Number so that its JVM signature differs from the extension's. */
    fun format(amount: Number): String = BigDecimal(amount.toString()).format()
}
