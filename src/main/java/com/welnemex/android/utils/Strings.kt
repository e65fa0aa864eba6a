package com.welnemex.android.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun String.formatUSPhoneNumber(): String = StringUtil.formatUSPhoneNumber(this)

@JvmName("formatUSPhoneNumberOf")
fun formatUSPhoneNumber(phoneNumber: String): String = phoneNumber.formatUSPhoneNumber()

fun isValidUSNumber(phoneNumber: String?): Boolean =
    phoneNumber != null && StringUtil.sanitizeUSPhoneNumber(phoneNumber) != null

/**
 * Nine digits become a ZIP+4 such as "12345-6789"; any other text is returned unchanged.
 */
fun String.formatZipCode(): String {
    val digits = filter(Char::isDigit)
    return if (digits.length == 9 && digits.length == length) "${digits.substring(0, 5)}-${digits.substring(5)}" else this
}

@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}

/**
 * True for an empty string too.
 */
fun String.containsOnlyDigits(): Boolean = all(Char::isDigit)
