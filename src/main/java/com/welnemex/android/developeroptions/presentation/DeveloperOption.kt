package com.welnemex.android.developeroptions.presentation

/**
 * One switch of the developer options list.
 */
data class DeveloperOption(
    val label: String,
    val checked: Boolean,
    val enabled: Boolean,
)
