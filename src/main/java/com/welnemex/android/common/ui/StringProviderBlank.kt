package com.welnemex.android.common.ui

/**
 * A provider of the empty string.
 */
val StringProviderBlank: StringProvider = StringProvider.stringProviderForString("")
