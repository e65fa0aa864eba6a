/*
 * kotlinx.serialization body with one field, the requested account name.
 */
package com.welnemex.android.account

import kotlinx.serialization.Serializable

@Serializable
data class RenameAccountRequest(val name: String)
