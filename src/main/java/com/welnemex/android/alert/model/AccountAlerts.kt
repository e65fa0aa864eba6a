package com.welnemex.android.alert.model

/**
 * The alerts an account offers ([available]) and the ones the user has set up on it ([configured]).
 */
data class AccountAlerts(
    val available: List<AvailableAccountAlert>,
    val configured: List<ConfiguredAccountAlert>,
)
