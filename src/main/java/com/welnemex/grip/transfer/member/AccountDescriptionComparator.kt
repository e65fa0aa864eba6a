/*
 * Builds a two-level ordering of member transfer accounts: sorting with it orders by whatever the
 * previous comparator compares and then by description within each group.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.membertransfer.model.MemberTransferAccount

// Compares by description only when the previous comparator finds the accounts equal.
class AccountDescriptionComparator<T>(
    private val previous: Comparator<T>,
    private val comparator: Comparator<Any>
) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        val c = previous.compare(left, right)
        if (c == 0) {
            // Both arguments are cast to MemberTransferAccount only on a tie, so a non-account
            // element throws ClassCastException only when the previous comparator returns 0.
            return comparator.compare(
                (left as MemberTransferAccount).description,
                (right as MemberTransferAccount).description
            )
        }
        return c
    }
}
