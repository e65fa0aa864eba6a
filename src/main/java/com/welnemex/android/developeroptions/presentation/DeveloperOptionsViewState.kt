package com.welnemex.android.developeroptions.presentation

/**
 * The developer options: the switches, whether they are on at all, the environment the app
 * talks to, and whether test transactions can be added.
 */
data class DeveloperOptionsViewState(
    val options: List<DeveloperOption>,
    val enableDeveloperOptions: Boolean,
    val environmentName: String,
    val canAddTransactionTestData: Boolean,
)
