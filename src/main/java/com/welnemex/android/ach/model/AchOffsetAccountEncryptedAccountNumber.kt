/*
 * Wraps an offset account's encrypted account number string, compared by value.
 */
package com.welnemex.android.ach.model

data class AchOffsetAccountEncryptedAccountNumber(val id: String)
