package com.welnemex.android.transaction.network.mappers

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.ProviderImageId
import com.welnemex.android.transaction.network.NetworkTransactionCheckImage

import java.math.BigDecimal

fun List<NetworkTransactionCheckImage>.toDomain(
    userId: String,
    accountId: String,
): List<ProviderImage> = map { it.toDomain(userId, accountId) }

/**
 * No separator is added after welnemexUrl, so it must end with "/". For example, user u1, account a1
 * and image 42 give "users/u1/accounts/a1/check-image/42". An empty checkNumber becomes null.
 */
internal fun NetworkTransactionCheckImage.toDomain(
    userId: String,
    accountId: String,
): ProviderImage =
    ProviderImage(
        providerImageId = ProviderImageId(id),
        url = "${ApiServiceVariables.welnemexUrl}users/$userId/accounts/$accountId/check-image/$id",
        amount = amount?.let(::BigDecimal),
        checkNumber = checkNumber?.ifEmpty { null },
    )
