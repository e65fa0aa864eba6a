package com.welnemex.android.transferaccount.model

/**
 * An account that transfers can come from or go to. The subtypes are told apart with a [Visitor].
 */
sealed class TransferAccount {
    abstract val id: TransferAccountId
    abstract val transferFromScheduleOptions: List<TransferScheduleOption>
    abstract val transferToScheduleOptions: List<TransferScheduleOption>
    abstract val transferTypes: List<TransferType>
    /** The accounts money can go to from this one. */
    abstract val transferToAccounts: List<TransferAccountId>
    abstract val isTransferToAccount: Boolean
    abstract val type: TransferAccountType

    abstract fun <T, R> accept(visitor: Visitor<T, R>, t: T): R

    abstract suspend fun <T, R> suspendAccept(visitor: SuspendVisitor<T, R>, t: T): R

    interface Visitor<T, R> {
        fun visit(account: LinkedTransferAccount, t: T): R
        fun visit(account: TransferOnlyAccount, t: T): R
        fun visit(account: ExternalTransferAccount, t: T): R
        fun visit(account: UnrecognizedTransferAccount, t: T): R
    }

    interface SuspendVisitor<T, R> {
        suspend fun visit(account: LinkedTransferAccount, t: T): R
        suspend fun visit(account: TransferOnlyAccount, t: T): R
        suspend fun visit(account: ExternalTransferAccount, t: T): R
        suspend fun visit(account: UnrecognizedTransferAccount, t: T): R
    }
}
