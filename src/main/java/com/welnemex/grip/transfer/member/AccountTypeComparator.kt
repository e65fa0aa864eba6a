/*
 * Orders member transfer accounts by their type alone; the type comparison is delegated to the
 * supplied comparator, and a cast to MemberTransferAccount throws for any other element.
 */
package com.welnemex.grip.transfer.member

import com.welnemex.android.membertransfer.model.MemberTransferAccount

class AccountTypeComparator<T>(
    private val comparator: Comparator<Any>
) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return comparator.compare(
            (left as MemberTransferAccount).type,
            (right as MemberTransferAccount).type
        )
    }
}
