/*
 * Splits a raw phone number into its country calling code and national number as digit strings,
 * using libphonenumber; any parse failure is logged and gives null.
 */
package com.welnemex.android.common.ui

import arrow.core.Either

import com.welnemex.android.utils.Logs
import com.google.i18n.phonenumbers.PhoneNumberUtil

fun parsePhoneNumber(rawPhoneNumber: String): Pair<String, String>? {
    // With no default region, parsing succeeds only when the input carries its own country code,
    // such as a leading "+"; otherwise parse throws and the result is null.
    val formattedNumber =
        Either.catch { PhoneNumberUtil.getInstance().parse(rawPhoneNumber, /* defaultRegion=*/ null) }
            .fold(
                { throwable ->
                    Logs.logException(throwable)
                    null
                },
                { it.countryCode.toString() to it.nationalNumber.toString() }
            )
    return formattedNumber
}
