/*
 * The source account is a wrapped SelectableAccount, unknown, or not chosen yet.
 */
package com.welnemex.android.fscc.model

sealed class FromAccount {
    data class ValidAccount(val selectableAccount: SelectableAccount): FromAccount()

    object UnknownAccount: FromAccount()

    object NoAccountSelected: FromAccount()
}
