/*
 * Holds the account list read from a successful member transfer accounts response.
 */
package com.welnemex.android.membertransfer.network

import com.welnemex.android.membertransfer.model.MemberTransferAccount

data class MemberTransferAccountsResultsVo(val accounts: List<MemberTransferAccount>)
