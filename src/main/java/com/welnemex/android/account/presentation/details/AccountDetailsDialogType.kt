/*
 * Tags the dialog in AccountDetailsDialogState by its purpose.
 */
package com.welnemex.android.account.presentation.details

enum class AccountDetailsDialogType {
    META_DATA,
    RETRY_ACCOUNT_NUMBER,
    ERROR,
}
