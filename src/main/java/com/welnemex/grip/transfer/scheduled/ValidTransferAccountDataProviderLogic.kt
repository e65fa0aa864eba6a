/*
 * Builds the sorted list of transfer accounts from three blocking loads: the primary institution
 * id, the user's accounts keyed by id, and the stored transfer accounts. The code first classifies
 * ids in one pass. It then drops removable accounts and strips invalid destination ids from the
 * accounts that remain. Next it flags each remaining account as a destination if any remaining
 * account still lists it, and finally sorts. The order of these steps matters: the destination
 * flags depend on the stripped lists, and both the comparator and the copy helpers rely on
 * unrecognized accounts already being gone.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.computations.nullable
import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import kotlinx.coroutines.runBlocking

object ValidTransferAccountDataProviderLogic {

	fun provideData(
		requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
		transferAccountLocalDataSource: TransferAccountLocalDataSource,
		getAccountsUseCase: GetAccountsUseCase
	): List<TransferAccount> {
		// Each runBlocking blocks the calling thread until its load finishes, so the three loads
		// run one after another.
		val requirePrimaryInstitutionId = runBlocking { requirePrimaryInstitutionUseCase.run().id }
		val accounts = runBlocking { getAccountsUseCase.run() }.associateBy { it.id }
		val transferAccounts = runBlocking { transferAccountLocalDataSource.transferAccountsOrderedByType() }

		// This must see the unfiltered list so that every stored id, including removable ones,
		// counts as available.
		val invalidIdProvider = detectInvalidIds(transferAccounts, accounts)

		val validTransferAccounts = transferAccounts
			.filterNot { invalidIdProvider.isRemovable(it) }
			.map { removeInvalidToAccounts(it, invalidIdProvider) }

		// Only ids still referenced after stripping count, so an account listed only by removed or
		// disassociated accounts is not flagged as a destination.
		val validToAccountIds = validTransferAccounts
			.flatMap { it.transferToAccounts }
			.toHashSet()

		return validTransferAccounts
			.map { updateIsToAccount(it, validToAccountIds.contains(it.id)) }
			.sortedWith(TransferAccountComparator(requirePrimaryInstitutionId, accounts))
	}

	private class TransferAccountComparator(
		private val primaryInstitutionId: InstitutionId,
		private val accounts: Map<AccountId, Account>
	) : Comparator<TransferAccount> {
		override fun compare(transferAccountOne: TransferAccount, transferAccountTwo: TransferAccount): Int {
			// Two linked accounts with known backing accounts are ordered by account; otherwise by type priority
			return nullable.eager<Int> {
				val one = (transferAccountOne as? LinkedTransferAccount).bind()
				val two = (transferAccountTwo as? LinkedTransferAccount).bind()
				val accountOne = accounts[one.accountId].bind()
				val accountTwo = accounts[two.accountId].bind()
				AccountComparator(primaryInstitutionId).compare(accountOne, accountTwo)
			} ?: (typePriority(transferAccountTwo) - typePriority(transferAccountOne))
		}

		private fun typePriority(transferAccount: TransferAccount): Int {
			return when (transferAccount) {
				is ExternalTransferAccount -> 1
				is TransferOnlyAccount -> 2
				is LinkedTransferAccount -> 3
				else -> {
					// UnrecognizedTransferAccounts will have been filtered out above
					throw IllegalStateException("Unrecognized account should have been filtered")
				}
			}
		}
	}

	private fun detectInvalidIds(
		allTransferAccounts: List<TransferAccount>,
		accounts: Map<AccountId, Account>
	): InvalidIdProvider {
		// The ids of every stored transfer account. Destination ids outside this set are stripped
		// later.
		val allTransferAccountIds = allTransferAccounts.map { it.id }.toSet()
		val removableAccountIds = mutableSetOf<TransferAccountId>()
		val routeNumDisassociatedIds = mutableSetOf<TransferAccountId>()

		for (transferAccount in allTransferAccounts) {
			when (transferAccount) {
				is ExternalTransferAccount -> {
					// A disassociated external account stays in the list, but it loses all of its
					// own destinations, and other accounts drop it as a destination.
					if (transferAccount.routingNumberDisassociated) {
						routeNumDisassociatedIds.add(transferAccount.id)
					}
				}
				is TransferOnlyAccount -> {
				}
				is LinkedTransferAccount -> {
					if (accounts[transferAccount.accountId] == null) {
						removableAccountIds.add(transferAccount.id)
					}
				}
				is UnrecognizedTransferAccount -> {
					removableAccountIds.add(transferAccount.id)
				}
			}
		}
		return InvalidIdProvider(allTransferAccountIds, removableAccountIds, routeNumDisassociatedIds)
	}

	data class InvalidIdProvider(
		val availableIds: Set<TransferAccountId>,
		val removableIds: Set<TransferAccountId>,
		val disassociatedIds: Set<TransferAccountId>
	) {
		fun isRemovable(transferAccount: TransferAccount): Boolean {
			return removableIds.contains(transferAccount.id)
		}

		/**
		 * For example, destinations [A, B, C], where A is removable and C is not stored, leave
		 * only B. A disassociated account keeps none of its destinations.
		 */
		fun accountIdsToRemove(transferAccount: TransferAccount): Iterable<TransferAccountId> {
			return if (disassociatedIds.contains(transferAccount.id)) {
				transferAccount.transferToAccounts
			} else{
				val accountIdsToBeStripped = transferAccount
					.transferToAccounts
					.minus(availableIds)

				removableIds + disassociatedIds + accountIdsToBeStripped
			}
		}

	}

	private fun removeInvalidToAccounts(transferAccount: TransferAccount, invalidIdProvider: InvalidIdProvider):
			TransferAccount {
		val accountIdsToRemove = invalidIdProvider.accountIdsToRemove(transferAccount)
		// subtract returns a set, so duplicate destination ids collapse to one. Insertion order is
		// kept.
		val updatedAccountIds = transferAccount.transferToAccounts.subtract(accountIdsToRemove).toList()
		return updateToAccounts(transferAccount, updatedAccountIds)
	}

	/**
	 * The else branch can be reached only by an unrecognized account, and provideData has already
	 * filtered those out.
	 */
	private fun updateToAccounts(transferAccount: TransferAccount, toAccounts: List<TransferAccountId>): TransferAccount {
		return when (transferAccount) {
			is ExternalTransferAccount -> {
				transferAccount.copy(transferToAccounts = toAccounts)
			}
			is LinkedTransferAccount -> {
				transferAccount.copy(transferToAccounts = toAccounts)
			}
			is TransferOnlyAccount -> {
				transferAccount.copy(transferToAccounts = toAccounts)
			}
			else -> {
				throw IllegalStateException()
			}
		}
	}

	/**
	 * The same typed copy as updateToAccounts, applied to the destination flag.
	 */
	private fun updateIsToAccount(transferAccount: TransferAccount, isToAccount: Boolean): TransferAccount {
		return when (transferAccount) {
			is ExternalTransferAccount -> {
				transferAccount.copy(isTransferToAccount = isToAccount)
			}
			is LinkedTransferAccount -> {
				transferAccount.copy(isTransferToAccount = isToAccount)
			}
			is TransferOnlyAccount -> {
				transferAccount.copy(isTransferToAccount = isToAccount)
			}
			else -> {
				throw IllegalStateException("Unknown transfer account type")
			}
		}
	}
}
