/*
 * Turns transactions into GroupedTransaction rows that carry their tags and their position inside
 * a group. Institution-pending transactions form one leading group, and the rest are grouped by
 * calendar day. Each group goes through organizeItemsWithinGroup, which picks one of four position
 * builders by index.
 */
package com.welnemex.android.transaction.usecase.list

import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import org.joda.time.DateTime

internal suspend fun List<Transaction>.organizeItemsIntoGroups(
    tagLocalDataSource: TagLocalDataSource,
): List<GroupedTransaction> {
    val groupedItems = mutableListOf<GroupedTransaction>()
    // The whole tag table is read once per call and shared by every group.
    val tags = tagLocalDataSource.readTags()

    // partition keeps input order on each side, so pending rows move ahead of all posted rows
    // whatever their dates.
    val (pendingTransactions, postedTransactions) = partition { transaction ->
        transaction.pendingStatus == TransactionPendingStatus.INSTITUTION_PENDING
    }

    // An empty pending list adds no rows, because mapIndexed on an empty list returns an empty
    // list.
    groupedItems += organizeItemsWithinGroup(pendingTransactions, tags)

    postedTransactions
        // Grouped by day, then positioned within each day's group
        .groupBy { transaction ->
            DateTime(transaction.date).withTimeAtStartOfDay()
        }
        .forEach { (_, eachDaysGroup) ->
            groupedItems += organizeItemsWithinGroup(eachDaysGroup, tags)
        }

    return groupedItems
}

private fun organizeItemsWithinGroup(
    items: List<Transaction>,
    tagLookupTable: Map<TransactionId, List<String>>
): List<GroupedTransaction> {
    // A lone item is both first and last, so it gets its own type. With two items, index 0 is
    // first and index 1 is last; three or more give first, middles, last.
    return if (items.size == 1) {
        listOf(asOnlyInGroup(items.first(), tagLookupTable))
    } else {
        items.mapIndexed { index, transaction ->
            when (index) {
                0 -> asFirstInGroup(transaction, tagLookupTable)
                items.lastIndex -> asLastInGroup(transaction, tagLookupTable)
                else -> asMiddleOfGroup(transaction, tagLookupTable)
            }
        }
    }
}

private fun asOnlyInGroup(
    transaction: Transaction,
    tagLookupTable: Map<TransactionId, List<String>>,
): GroupedTransaction {
    return GroupedTransaction(
        groupPositionType = GroupedTransaction.GroupPositionType.ONLY_IN_GROUP,
        transaction = transaction,
        tags = tagLookupTable[transaction.id].orEmpty()
    )
}

private fun asFirstInGroup(
    transaction: Transaction,
    tagLookupTable: Map<TransactionId, List<String>>,
): GroupedTransaction {
    return GroupedTransaction(
        groupPositionType = GroupedTransaction.GroupPositionType.FIRST_IN_GROUP,
        transaction = transaction,
        tags = tagLookupTable[transaction.id].orEmpty()
    )
}

private fun asMiddleOfGroup(
    transaction: Transaction,
    tagLookupTable: Map<TransactionId, List<String>>,
): GroupedTransaction {
    return GroupedTransaction(
        groupPositionType = GroupedTransaction.GroupPositionType.MIDDLE_OF_GROUP,
        transaction = transaction,
        tags = tagLookupTable[transaction.id].orEmpty()
    )
}

private fun asLastInGroup(
    transaction: Transaction,
    tagLookupTable: Map<TransactionId, List<String>>,
): GroupedTransaction {
    return GroupedTransaction(
        groupPositionType = GroupedTransaction.GroupPositionType.LAST_IN_GROUP,
        transaction = transaction,
        tags = tagLookupTable[transaction.id].orEmpty()
    )
}
