/*
 * Turns a list of transactions into display rows, each marked with its position in a visual group.
 * Every transaction is paired with its account and tags. Pending ones form a single leading group,
 * and posted ones are grouped by the start of their day. organizeItemsWithinGroup then labels each
 * row as first, middle, last or only in its group.
 */
@file:JvmName("TransactionQueryPagingSourceKt")

package com.welnemex.android.transaction.usecase.search

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import org.joda.time.DateTime

internal suspend fun List<Transaction>.organizeItemsIntoGroups(
	accountLocalDataSource: AccountLocalDataSource,
	allTags: Map<TransactionId, List<String>>,
): List<GroupedSearchTransaction> {
	val accountsById = accountLocalDataSource.getAccounts().associateBy { it.id }
	// Transactions whose account id matches no loaded account are dropped, so the result can be
	// shorter than the input.
	val paired = mapNotNull { transaction ->
		val account = accountsById[transaction.accountId]
		if (account != null) {
			DisplayTransaction(
				account = account,
				transaction = transaction,
				tags = allTags[transaction.id].orEmpty(),
			)
		} else {
			null
		}
	}
	// partition keeps input order within each half, and groupBy keeps days in order of first
	// appearance.
	val (pendingTransactions, postedTransactions) = paired.partition { displayTransaction ->
		TransactionUtil.isTransactionPending(displayTransaction.transaction.pendingStatus)
	}

	// pending transactions form one group, posted ones are grouped by day
	return pendingTransactions.organizeItemsWithinGroup() + postedTransactions.groupBy { displayTransaction ->
		DateTime(displayTransaction.transaction.date).withTimeAtStartOfDay()
	}.flatMap { (_, group) -> group.organizeItemsWithinGroup() }
}

/**
 * Example: three items become FIRST, MIDDLE, LAST, and an empty list yields an empty list.
 */
private fun List<DisplayTransaction>.organizeItemsWithinGroup(): List<GroupedSearchTransaction> {
	return if (size == 1) {
		listOf(
			GroupedSearchTransaction(
				GroupedSearchTransaction.GroupPositionType.ONLY_IN_GROUP,
				first(),
			),
		)
	} else {
		mapIndexed { index, transaction ->
			GroupedSearchTransaction(
				when (index) {
					0 -> GroupedSearchTransaction.GroupPositionType.FIRST_IN_GROUP
					// Index 0 is matched first, so a two-item group becomes FIRST then LAST.
					lastIndex -> GroupedSearchTransaction.GroupPositionType.LAST_IN_GROUP
					else -> GroupedSearchTransaction.GroupPositionType.MIDDLE_OF_GROUP
				},
				transaction,
			)
		}
	}
}
