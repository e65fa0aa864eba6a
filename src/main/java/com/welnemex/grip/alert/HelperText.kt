/*
 * Chooses the lowercased wording that describes a credit or debit for a given kind of account,
 * wrapped as a StringProvider so it is resolved to text later against a context. Only the two
 * transaction alert types produce text; every other pairing yields null.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.toLowerCase
import com.welnemex.grip.R

object HelperText {

  /**
   * Maps from an [AccountType] and [AlertConfigurationType] to the correct helper text for user visibility.
   */
  fun helperText(accountType: AccountType, alertType: AlertConfigurationType) = when(accountType) {
      // Deposit-style accounts, including OTHER and UNKNOWN, call a credit a deposit and a debit a
      // withdrawal; other alert types give null.
      AccountType.DEPOSIT, AccountType.OTHER, AccountType.UNKNOWN -> when(alertType) {
        AlertConfigurationType.TRANSACTION_CREDIT -> StringProvider.stringProviderForResource(R.string.deposit).toLowerCase()
        AlertConfigurationType.TRANSACTION_DEBIT -> StringProvider.stringProviderForResource(R.string.withdrawal).toLowerCase()
        else -> null
      }
      // For borrowing accounts a credit reads as a payment and a debit as a charge, e.g. DEBT with
      // TRANSACTION_DEBIT yields the lowercased charge string.
      AccountType.LINE_OF_CREDIT, AccountType.DEBT -> when (alertType) {
        AlertConfigurationType.TRANSACTION_CREDIT -> StringProvider.stringProviderForResource(R.string.payment).toLowerCase()
        AlertConfigurationType.TRANSACTION_DEBIT -> StringProvider.stringProviderForResource(R.string.charge).toLowerCase()
        else -> null
      }
      // Investment accounts use wider wording covering earnings and fees as well.
      AccountType.INVESTMENT -> when (alertType) {
        AlertConfigurationType.TRANSACTION_CREDIT -> StringProvider.stringProviderForResource(R.string.deposit_or_earning).toLowerCase()
        AlertConfigurationType.TRANSACTION_DEBIT -> StringProvider.stringProviderForResource(R.string.withdrawal_or_fee).toLowerCase()
        else -> null
      }
      // BILL_PAY never has helper text, whatever the alert type.
      AccountType.BILL_PAY -> null
    }
}
