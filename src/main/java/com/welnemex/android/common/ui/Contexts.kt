package com.welnemex.android.common.ui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import java.util.Locale

/**
 * The first locale of the context's current configuration.
 */
fun Context.getLocale(): Locale = resources.configuration.locales[0]

/**
 * The string that the theme sets for [attr]; empty when the theme does not set it.
 */
fun Context.getStringFromAttr(@AttrRes attr: Int): String {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.coerceToString()?.toString().orEmpty() else ""
}
