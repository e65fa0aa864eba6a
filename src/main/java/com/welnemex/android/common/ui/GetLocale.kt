package com.welnemex.android.common.ui

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The first locale of this context's configuration, or the default locale when it has none.
 */
fun Context.getLocale(): Locale =
    ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
