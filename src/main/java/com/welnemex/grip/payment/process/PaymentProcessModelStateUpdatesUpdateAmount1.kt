/*
 * Parses the typed amount into a BigDecimal and stores it, replacing any earlier amount.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.utils.StringUtil
import java.math.BigDecimal

internal class PaymentProcessModelStateUpdatesUpdateAmount1(private val amount: String) :
    (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(it: PaymentProcessModelState): PaymentProcessModelState {
        val decimalAmount =
            try {
                // A blank string skips parsing and gives null. Otherwise commas are stripped
                // first, so "1,234.50" reaches sanitizing as "1234.50".
                amount.takeIf(String::isNotBlank)
                    ?.replace(",", "")
                    ?.let(StringUtil::sanitizeCurrencyAmount)
                    ?.let(::BigDecimal)
            } catch (e: NumberFormatException) {
                // Text BigDecimal rejects clears the amount instead of keeping the previous value.
                null
            }
        return it.copy(amount = decimalAmount)
    }
}
