/*
 * Ties documents settings to one account; whether the account is enrolled depends only on the
 * settings' delivery method.
 */
package com.welnemex.android.document.model

import com.welnemex.android.account.model.AccountId

data class AccountDocumentsSettings(
    val accountId: AccountId,
    val settings: DocumentsSettings,
)

fun AccountDocumentsSettings.isEnrolled(): Boolean = settings.isEnrolled()
