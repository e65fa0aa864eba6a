/*
 * Typed wrapper for an account id; equality compares the string value.
 */
package com.welnemex.zelle.core.common.model

data class AccountId(val value: String)
