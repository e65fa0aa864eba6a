/*
 * Models an institution account used for transfers. It carries display data: an optional name,
 * holder and balance, and a masked account number that is always present. Like the other subtypes,
 * it sends visitors to their TransferOnlyAccount overload.
 */
package com.welnemex.android.transferaccount.model

import arrow.core.Option
import java.math.BigDecimal

/** An account at the institution that the user may transfer with but does not hold in the app. */
data class TransferOnlyAccount(
    override val id: TransferAccountId,
    override val transferFromScheduleOptions: List<TransferScheduleOption>,
    override val transferToScheduleOptions: List<TransferScheduleOption>,
    override val transferTypes: List<TransferType>,
    override val transferToAccounts: List<TransferAccountId>,
    override val isTransferToAccount: Boolean,
    val accountName: Option<String>,
    val accountHolderName: Option<String>,
    val maskedAccountNumber: String,
    val balance: Option<BigDecimal>,
) : TransferAccount() {
    /**
     * The value is constant for this subtype and matches the overload that accept and
     * suspendAccept choose.
     */
    override val type get() = TransferAccountType.TRANSFER_ONLY_ACCOUNT
    override fun <T, R> accept(visitor: Visitor<T, R>, t: T): R = visitor.visit(this, t)
    override suspend fun <T, R> suspendAccept(visitor: SuspendVisitor<T, R>, t: T): R = visitor.visit(this, t)
}
