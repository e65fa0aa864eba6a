/*
 * Wraps an account's id string; equality and hashing follow that string.
 */
package com.welnemex.android.account.model

data class AccountId(val id: String)
