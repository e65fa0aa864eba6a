/*
 * Formats whole numbers with US grouping commas, whatever the device's locale is.
 */
package com.welnemex.android.utils

import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.JvmStatic

object NumberUtil {
    /**
     * 1234567 gives "1,234,567".
     */
    @JvmStatic
    fun convertIntToStringWithCommas(number: Int): String = NumberFormat.getIntegerInstance(Locale.US).format(number)
}
