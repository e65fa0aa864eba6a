/*
 * One auth method listed as supported, wrapped as a value.
 */
package com.welnemex.android.multiauth.twofactor.model

data class SupportedAuthMethod(val authMethod: AuthMethod)
