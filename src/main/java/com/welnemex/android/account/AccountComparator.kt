/*
 * Orders Account values by turning each one into a ComparableAccount through a local adapter over
 * the shared AccountComparator, and sending every compare call to that adapter.
 */
package com.welnemex.android.account

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.shared.ComparableAccount

class AccountComparator(primaryInstitutionId: InstitutionId) : Comparator<Account> {
  private val comparator =
      object : com.welnemex.shared.AccountComparator<Account>() {
        // Whether an account is primary is decided here against the constructor's
        // primaryInstitutionId, so one account can rank differently under comparators built with
        // different ids; a missing sortIndex is passed as null.
        override fun toComparable(account: Account): ComparableAccount {
          return ComparableAccount(
              account.sortIndex.orNull(),
              account.id.id,
              account.favorite,
              account.type.toSharedAccountType(),
              account.institutionId == primaryInstitutionId,
              account.name,
          )
        }
      }

  override fun compare(o1: Account, o2: Account): Int = comparator.compare(o1, o2)

  /**
   * This when is exhaustive, so a new AccountType constant stops compilation until it is mapped
   * here.
   */
  private fun AccountType.toSharedAccountType(): ComparableAccount.AccountType =
      when (this) {
        AccountType.DEPOSIT -> ComparableAccount.AccountType.DEPOSIT
        AccountType.LINE_OF_CREDIT -> ComparableAccount.AccountType.LINE_OF_CREDIT
        AccountType.DEBT -> ComparableAccount.AccountType.DEBT
        AccountType.INVESTMENT -> ComparableAccount.AccountType.INVESTMENT
        AccountType.BILL_PAY -> ComparableAccount.AccountType.BILL_PAY
        AccountType.OTHER -> ComparableAccount.AccountType.OTHER
        AccountType.UNKNOWN -> ComparableAccount.AccountType.UNKNOWN
      }
}
