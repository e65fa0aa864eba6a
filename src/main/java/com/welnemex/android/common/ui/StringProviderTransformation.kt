package com.welnemex.android.common.ui

/**
 * A change of case applied to the text a [StringProvider] produces.
 */
enum class StringProviderTransformation {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    DECAPITALIZE,
}
