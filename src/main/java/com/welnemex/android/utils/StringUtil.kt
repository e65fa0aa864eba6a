package com.welnemex.android.utils

import android.util.Patterns
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

object StringUtil {
    /**
     * "5551234567" and "+1 (555) 123-4567" give "(555) 123-4567". Text that is not a US number
     * is returned unchanged.
     */
    @JvmStatic
    fun formatUSPhoneNumber(phoneNumber: String): String =
        sanitizeUSPhoneNumber(phoneNumber)
            ?.let { "(${it.substring(0, 3)}) ${it.substring(3, 6)}-${it.substring(6)}" }
            ?: phoneNumber

    /**
     * The ten digits of a US number, without a leading country code 1; null when the text holds
     * any other count of digits, or is null.
     */
    @JvmStatic
    fun sanitizeUSPhoneNumber(phoneNumber: String?): String? {
        val digits = phoneNumber.orEmpty().filter(Char::isDigit)
        return when {
            digits.length == 10 -> digits
            digits.length == 11 && digits.startsWith("1") -> digits.substring(1)
            else -> null
        }
    }

    /**
     * The digits typed into an amount field, read as cents: "12" gives "0.12" and "1,234" gives
     * "12.34". Text without digits gives "".
     */
    @JvmStatic
    fun sanitizeCurrencyAmount(amount: String): String {
        val digits = amount.filter(Char::isDigit)
        return if (digits.isEmpty()) "" else BigDecimal(digits).movePointLeft(2).toPlainString()
    }

    @JvmStatic
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Joins the non-blank strings with [delimiter]; when [lastDelimiter] is given it joins the last
     * two instead, as in "a, b and c".
     */
    @JvmStatic
    fun buildDelimitedString(strings: List<String?>, delimiter: String, lastDelimiter: String?): String {
        val parts = strings.filterNot { it.isNullOrBlank() }.map { it!! }
        return if (lastDelimiter == null || parts.size < 2) {
            parts.joinToString(delimiter)
        } else {
            parts.dropLast(1).joinToString(delimiter) + lastDelimiter + parts.last()
        }
    }

    @JvmStatic
    fun buildCommaSeparatedString(strings: List<String?>): String = buildDelimitedString(strings, ", ", null)

    @JvmStatic
    fun buildCommaSeparatedString(vararg strings: String?): String = buildCommaSeparatedString(strings.toList())
}
