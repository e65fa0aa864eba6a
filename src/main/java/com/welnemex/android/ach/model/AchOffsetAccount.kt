package com.welnemex.android.ach.model

/**
 * Offset account of an ACH company.
 *
 * @param encryptedAccountNumber the encrypted account number
 * @param maskedOffsetAccountNumber the masked account number
 * @param accountType the type of the account
 * @param name the name of the account
 * @param isDefaultAccount True if this is the default offset account, false otherwise.
 * @param offsetAccountType The configuration type for this offset account.
 */
data class AchOffsetAccount(
  val encryptedAccountNumber: AchOffsetAccountEncryptedAccountNumber,
  val maskedOffsetAccountNumber: String,
  val accountType: AchOffsetAccountType,
  val name: String,
  val isDefaultAccount: Boolean,
  val offsetAccountType: AchCompanyType,
)
