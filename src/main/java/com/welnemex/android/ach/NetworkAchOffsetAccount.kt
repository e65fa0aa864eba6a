/*
 * Value type for one ACH offset account, carrying both encrypted and masked account numbers.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

/**
 * The generated serializer keys each constructor property by its own name.
 */
@Serializable
public data class NetworkAchOffsetAccount(
    val encryptedAccountNumber: String,
    val maskedOffsetAccountNumber: String,
    val accountType: String,
    val name: String,
    val isDefaultAccount: Boolean,
    val offsetAccountType: String,
)
