package com.welnemex.zelle.ui.common.utils

/** US mobile numbers, the only phone tokens Zelle takes: 10 digits, or 11 starting with 1. */
object PhoneUtil {

    private fun nationalDigits(value: String): String? {
        if (!value.trim().matches(Regex("^\\+?[0-9().\\s-]+$"))) return null
        val digits = value.filter { it.isDigit() }
        return when {
            digits.length == 10 -> digits
            digits.length == 11 && digits.startsWith("1") -> digits.substring(1)
            else -> null
        }
    }

    fun isPhoneNumber(value: String): Boolean = nationalDigits(value) != null

    /** (555) 123-4567 for a phone number; anything else comes back unchanged. */
    fun format(value: String): String =
        nationalDigits(value)?.let { "(${it.substring(0, 3)}) ${it.substring(3, 6)}-${it.substring(6)}" } ?: value
}
