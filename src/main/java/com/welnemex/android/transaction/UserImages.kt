/*
 * Turns a user image id into a displayable image whose URL is built from the owning user, account
 * and transaction ids.
 */
package com.welnemex.android.transaction

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.user.model.UserId

/**
 * baseUrl is joined with no separator, so it must end in a slash: "base/" gives
 * "base/users/1/accounts/2/transactions/3/images/4".
 */
fun UserImageId.toDisplayUserImage(baseUrl: String, userId: UserId, accountId: AccountId, transactionId: TransactionId): DisplayUserImage = DisplayUserImage(this, "${baseUrl}users/${userId.id}/accounts/${accountId.id}/transactions/${transactionId.id}/images/${id}")
