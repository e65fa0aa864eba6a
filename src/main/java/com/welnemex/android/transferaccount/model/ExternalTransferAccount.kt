/*
 * Models an account at another bank as one kind of TransferAccount, carrying its verification
 * state and sync data. The overrides tag it as EXTERNAL_ACCOUNT and send visitors, plain or
 * suspending, to their overload for this type together with the extra argument t.
 */
package com.welnemex.android.transferaccount.model

import arrow.core.Option
import com.welnemex.android.institution.model.RoutingNumber

/** An account at another bank, verified by micro-deposits. Dates are epoch millis. */
data class ExternalTransferAccount(
    override val id: TransferAccountId,
    override val transferFromScheduleOptions: List<TransferScheduleOption>,
    override val transferToScheduleOptions: List<TransferScheduleOption>,
    override val transferTypes: List<TransferType>,
    override val transferToAccounts: List<TransferAccountId>,
    override val isTransferToAccount: Boolean,
    val accountName: String,
    val maskedAccountNumber: String,
    val routingNumber: Option<RoutingNumber>,
    val institutionName: Option<String>,
    val routingNumberDisassociated: Boolean,
    val externalTransferAccountType: ExternalTransferAccountType,
    val depositVerificationDate: Option<Long>,
    val depositVerificationInitiationDate: Option<Long>,
    val depositVerificationStatus: DepositVerificationStatus,
    val active: Boolean,
    val syncStatus: ExternalTransferAccountSyncStatus,
    val syncTimestamp: Long,
) : TransferAccount() {
    /**
     * A getter, so the type is fixed for this class and is not a constructor field.
     */
    override val type get() = TransferAccountType.EXTERNAL_ACCOUNT
    override fun <T, R> accept(visitor: Visitor<T, R>, t: T): R = visitor.visit(this, t)
    override suspend fun <T, R> suspendAccept(visitor: SuspendVisitor<T, R>, t: T): R = visitor.visit(this, t)
}
