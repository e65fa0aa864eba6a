/*
 * Carries the account name the server stored after a successful rename.
 */
package com.welnemex.android.account.model

data class RenameAccountSuccess(val newAccountName: String)
