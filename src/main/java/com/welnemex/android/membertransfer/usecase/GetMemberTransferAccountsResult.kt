/*
 * Either the fetched source accounts, or a failure that carries no reason.
 */
package com.welnemex.android.membertransfer.usecase

import com.welnemex.android.membertransfer.model.MemberTransferAccount

sealed class GetMemberTransferAccountsResult {
    data class Success(val accounts: List<MemberTransferAccount>) : GetMemberTransferAccountsResult()
    object Failure : GetMemberTransferAccountsResult()
}
