package com.welnemex.android.account.settings.model

/** The account settings that depend on the institution holding the account rather than on the account. */
data class InstitutionLevelAccountSettings(
    val name: String,
    val isPrimaryInstitution: Boolean,
    val requiresUserProfile: Boolean,
    val runningBalanceSetting: RunningBalanceSetting,
    val addExternalTransferAccountsEnabled: Boolean,
    /** The longest account name allowed; 0 when the institution sets no limit. */
    val accountCharacterLimit: Int,
)
