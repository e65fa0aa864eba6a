/*
 * Orders linked accounts for scheduled transfers by converting each one to a shared comparable
 * form and handing the comparison to the shared account comparator. Each conversion includes a
 * flag for whether the account is at the given primary institution.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.grip.transfer.scheduled.data.LinkedAccountData
import com.welnemex.shared.ComparableAccount

import java.util.Comparator

class AccountComparator(primaryInstitutionId: InstitutionId) : Comparator<LinkedAccountData> {
	private val comparator = object : com.welnemex.shared.AccountComparator<LinkedAccountData>() {
		// Runs on every comparison. The primary-institution flag is true only when the account's
		// institution id equals the id given to the constructor.
		override fun toComparable(account: LinkedAccountData) =
				ComparableAccount(
						account.sortIndex,
						account.id.id,
						account.favorite,
						toSharedAccountType(account.type),
						account.institution.id == primaryInstitutionId,
						account.name)
	}

	/**
	 * The when has no else branch, so adding an AccountType value breaks compilation until it is
	 * mapped here.
	 */
	private fun toSharedAccountType(accountType: AccountType): ComparableAccount.AccountType {
		return when (accountType) {
			AccountType.DEPOSIT -> ComparableAccount.AccountType.DEPOSIT
			AccountType.LINE_OF_CREDIT -> ComparableAccount.AccountType.LINE_OF_CREDIT
			AccountType.DEBT -> ComparableAccount.AccountType.DEBT
			AccountType.INVESTMENT -> ComparableAccount.AccountType.INVESTMENT
			AccountType.BILL_PAY -> ComparableAccount.AccountType.BILL_PAY
			AccountType.OTHER -> ComparableAccount.AccountType.OTHER
			AccountType.UNKNOWN -> ComparableAccount.AccountType.UNKNOWN
		}
	}

	/**
	 * Delegates to the wrapped comparator, which reads both accounts through toComparable.
	 */
	override fun compare(o1: LinkedAccountData, o2: LinkedAccountData) = comparator.compare(o1, o2)
}
