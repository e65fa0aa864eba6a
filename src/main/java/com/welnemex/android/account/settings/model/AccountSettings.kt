package com.welnemex.android.account.settings.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink

/** The settings of one account the user may see and change. */
data class AccountSettings(
    val accountId: AccountId,
    val accountName: String,
    val accountNumber: String,
    val type: AccountType,
    val showAccountInApp: Boolean,
    val showAccountBalanceAndActivity: Boolean,
    val alertFeature: AccountAlertFeature,
    val documentsStatus: AccountDocumentsStatus,
    val canRenameAccount: Boolean,
    val documentsLink: DocumentsSettingsLink?,
    val overdraftProtectionLink: InstitutionLink?,
    val institutionId: InstitutionId? = null,
)
