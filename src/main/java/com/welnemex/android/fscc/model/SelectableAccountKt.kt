/*
 * Converts domain accounts into SelectableAccount entries for the source-account picker.
 */
@file:JvmName("SelectableAccountKt")

package com.welnemex.android.fscc.model

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.institution.model.PrimaryInstitution

internal fun Account.toSelectableAccount(primaryInstitution: PrimaryInstitution): SelectableAccount {
  // How the balance is shown depends on whether the account belongs to the primary institution,
  // whose balance settings are passed along.
  val isPrimaryInstitution = institutionId == primaryInstitution.id
  val displayBalance =
    AccountFormatting.getDisplayBalance(
      isPrimaryInstitution,
      this,
      primaryInstitution.balanceSettings
    )

  return SelectableAccount.Internal(id, name, numbers, displayBalance)
}

/**
 * Copies fields one to one, and the external account's maskedAccountNumber becomes
 * maskedAccountNumbers.
 */
internal fun ExternalTransferAccount.toSelectableAccount(): SelectableAccount.External {
  return SelectableAccount.External(
    externalTransferAccountId = id,
    name = name,
    institutionName = institutionName,
    maskedAccountNumbers = maskedAccountNumber
  )
}
