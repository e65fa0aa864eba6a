package com.welnemex.android.common.ui

/**
 * A case change that a [StringProvider] applies to the text it provides.
 */
enum class StringProviderTransformation {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    DECAPITALIZE,
}
