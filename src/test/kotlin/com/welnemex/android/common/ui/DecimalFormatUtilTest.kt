/*
 * Checks the formatters that DecimalFormatUtil hands out: a dollar sign, grouping and either two
 * fraction digits or whole dollars. It also checks that each getter returns a separate formatter
 * that can be changed on its own.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class DecimalFormatUtilTest {

    @Test
    fun amountsAreUsDollarsWithTwoDecimals() {
        val currency = DecimalFormatUtil.getCurrencyFormatter()
        assertEquals("$1,234.50", currency.format(BigDecimal("1234.5")))
        assertEquals("-$1,234.50", currency.format(BigDecimal("-1234.5")))
        // 0.005 rounds up to a cent. Half-even rounding would give $0.00 here, so the formatter
        // does not round half-even.
        assertEquals("$0.01", currency.format(BigDecimal("0.005")))
        assertEquals("$0.00", currency.format(BigDecimal.ZERO))

        // Whole dollars round 1234.5 up to 1,235.
        assertEquals("$1,235", DecimalFormatUtil.getWholeDollarFormatter().format(BigDecimal("1234.5")))
        assertEquals("1,234.50", DecimalFormatUtil.getNoSymbolCurrencyFormat().format(BigDecimal("1234.5")))
        assertEquals("$", DecimalFormatUtil.getCurrencySymbol())
    }

    @Test
    fun formattersAreIndependentAndCanDropTheMinus() {
        val debt = DecimalFormatUtil.getCurrencyAmountFormatter()
        // A minus in the positive prefix shows a positive amount as owed, without changing its
        // value.
        debt.positivePrefix = "-" + DecimalFormatUtil.getCurrencySymbol()
        assertEquals("-$12.50", debt.format(BigDecimal("12.5")))
        // Changing one formatter leaves the next one untouched.
        assertEquals("$12.50", DecimalFormatUtil.getCurrencyAmountFormatter().format(BigDecimal("12.5")))

        // also applies removeNegativeNotation to this formatter in place, so -5 prints like a
        // positive amount.
        val unsigned = DecimalFormatUtil.getDecimalFormatter().also(DecimalFormatUtil::removeNegativeNotation)
        assertEquals("$5.00", unsigned.format(BigDecimal("-5")))
    }
}
