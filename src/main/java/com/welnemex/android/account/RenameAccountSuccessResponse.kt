/*
 * kotlinx.serialization body holding the account name returned after renaming.
 */
package com.welnemex.android.account

import kotlinx.serialization.Serializable

@Serializable
data class RenameAccountSuccessResponse(val newAccountName: String)
