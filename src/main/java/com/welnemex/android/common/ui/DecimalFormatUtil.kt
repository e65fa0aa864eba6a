package com.welnemex.android.common.ui

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Amounts are US dollars. Each getter returns a new formatter, since callers change prefixes on
 * theirs and DecimalFormat is not thread-safe.
 */
object DecimalFormatUtil {
    private val locale = Locale.US

    @JvmStatic
    fun getCurrencySymbol(): String = Currency.getInstance(locale).getSymbol(locale)

    /**
     * "$1,234.50" and "-$1,234.50".
     */
    @JvmStatic
    fun getCurrencyFormatter(): DecimalFormat = currencyFormat("#,##0.00")

    /**
     * A transaction amount, in the form of [getCurrencyFormatter].
     */
    @JvmStatic
    fun getCurrencyAmountFormatter(): DecimalFormat = currencyFormat("#,##0.00")

    /**
     * A balance, in the form of [getCurrencyFormatter].
     */
    @JvmStatic
    fun getDecimalFormatter(): DecimalFormat = currencyFormat("#,##0.00")

    /**
     * Whole dollars, rounded half up: "$1,235".
     */
    @JvmStatic
    fun getWholeDollarFormatter(): DecimalFormat = currencyFormat("#,##0")

    /**
     * "1,234.50" and "-1,234.50", without the currency symbol.
     */
    @JvmStatic
    fun getNoSymbolCurrencyFormat(): DecimalFormat =
        DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(locale)).apply {
            roundingMode = RoundingMode.HALF_UP
        }

    /**
     * Negative amounts are shown like positive ones, without the minus sign.
     */
    @JvmStatic
    fun removeNegativeNotation(format: DecimalFormat) {
        format.negativePrefix = format.positivePrefix
        format.negativeSuffix = format.positiveSuffix
    }

    private fun currencyFormat(number: String): DecimalFormat {
        val symbol = getCurrencySymbol()
        return DecimalFormat("$symbol$number;-$symbol$number", DecimalFormatSymbols.getInstance(locale)).apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }
}
