/*
 * Models a transfer account tied to one of the user's accounts by AccountId, with an optional
 * holder name. Visitors are answered by calling their LinkedTransferAccount overload.
 */
package com.welnemex.android.transferaccount.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId

/** A transfer account backed by one of the user's own accounts. */
data class LinkedTransferAccount(
    override val id: TransferAccountId,
    override val transferFromScheduleOptions: List<TransferScheduleOption>,
    override val transferToScheduleOptions: List<TransferScheduleOption>,
    override val transferTypes: List<TransferType>,
    override val transferToAccounts: List<TransferAccountId>,
    override val isTransferToAccount: Boolean,
    val accountId: AccountId,
    val accountHolderName: Option<String>,
) : TransferAccount() {
    /**
     * The value is fixed for the subtype, so it always agrees with the overload that accept picks.
     */
    override val type get() = TransferAccountType.LINKED_ACCOUNT
    /**
     * Because this is statically a LinkedTransferAccount, the call resolves to
     * visit(LinkedTransferAccount, t) without any cast.
     */
    override fun <T, R> accept(visitor: Visitor<T, R>, t: T): R = visitor.visit(this, t)
    override suspend fun <T, R> suspendAccept(visitor: SuspendVisitor<T, R>, t: T): R = visitor.visit(this, t)
}
