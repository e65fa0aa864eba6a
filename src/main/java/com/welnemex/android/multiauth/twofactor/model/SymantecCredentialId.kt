/*
 * Typed wrapper for a Symantec credential id. Equality compares the string, and the repository
 * removes credentials by this equality.
 */
package com.welnemex.android.multiauth.twofactor.model

data class SymantecCredentialId(val id: String)
