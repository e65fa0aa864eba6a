/*
 * Holds only the shared transfer fields for an account whose type the client cannot map. The
 * deserializer therefore keeps such accounts rather than dropping them.
 */
package com.welnemex.android.transferaccount.model

/** A transfer account of a kind this client does not know. */
data class UnrecognizedTransferAccount(
    override val id: TransferAccountId,
    override val transferFromScheduleOptions: List<TransferScheduleOption>,
    override val transferToScheduleOptions: List<TransferScheduleOption>,
    override val transferTypes: List<TransferType>,
    override val transferToAccounts: List<TransferAccountId>,
    override val isTransferToAccount: Boolean,
) : TransferAccount() {
    /**
     * Lets callers spot this fallback from type alone, without writing a visitor.
     */
    override val type get() = TransferAccountType.UNRECOGNIZED_ACCOUNT
    override fun <T, R> accept(visitor: Visitor<T, R>, t: T): R = visitor.visit(this, t)
    override suspend fun <T, R> suspendAccept(visitor: SuspendVisitor<T, R>, t: T): R = visitor.visit(this, t)
}
