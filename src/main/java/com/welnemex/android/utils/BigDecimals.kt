package com.welnemex.android.utils

import com.welnemex.android.common.ui.DecimalFormatUtil
import java.math.BigDecimal

/**
 * The amount typed by the user, without grouping commas or a currency sign; null when it is not a
 * number.
 */
fun String.safeToBigDecimal(): BigDecimal? =
    replace(",", "").replace(DecimalFormatUtil.getCurrencySymbol(), "").trim().toBigDecimalOrNull()

@JvmName("safeToBigDecimalOf")
fun safeToBigDecimal(amount: String): BigDecimal? = amount.safeToBigDecimal()

fun String.toBigDecimalOrZero(): BigDecimal = safeToBigDecimal() ?: BigDecimal.ZERO

/**
 * Compares by value, so 0.00 is zero too.
 */
fun BigDecimal.isZero(): Boolean = signum() == 0

fun BigDecimal.formatAsCurrency(): String = DecimalFormatUtil.getCurrencyFormatter().format(this)
