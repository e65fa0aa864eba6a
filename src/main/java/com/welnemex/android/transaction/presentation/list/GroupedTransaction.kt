/*
 * Holds a transaction, its tags and its place within a list group, which decides the row layout.
 */
package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.transaction.model.Transaction

data class GroupedTransaction(
    val groupPositionType: GroupPositionType,
    val transaction: Transaction,
    val tags: List<String>
) {

    enum class GroupPositionType { ONLY_IN_GROUP, FIRST_IN_GROUP, MIDDLE_OF_GROUP, LAST_IN_GROUP }
}
