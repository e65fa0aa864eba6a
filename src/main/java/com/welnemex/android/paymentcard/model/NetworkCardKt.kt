/*
 * Maps a NetworkCard to a domain Card, picking the subtype from the type string and from which
 * account field is filled. Any other combination returns null.
 */
@file:JvmName("NetworkCardKt")

package com.welnemex.android.paymentcard.model

import com.welnemex.android.account.model.AccountId

fun NetworkCard.toDomain(): Card? =
    when {
        // A debit card needs a non-empty accountIds, so type "Debit" with an empty list yields
        // null. The network isPrimary is ignored and set to false.
        type == "Debit" && !accountIds.isNullOrEmpty() ->
            Card.DebitCard(
                id = CardId(id),
                name = name,
                number = number,
                canManageTravelNotices = canManageTravelNotices,
                availableCardActions = availableCardActions.toDomain(),
                display = display?.toDomain(),
                isPrimary = false,
                accountIds = accountIds.map { AccountId(it) },
            )

        // The match is case-sensitive, so type "credit" yields null. A null isPrimary counts as
        // false.
        type == "Credit" && accountId != null ->
            Card.CreditCard(
                id = CardId(id),
                name = name,
                number = number,
                canManageTravelNotices = canManageTravelNotices,
                availableCardActions = availableCardActions.toDomain(),
                display = display?.toDomain(),
                isPrimary = isPrimary == true,
                accountId = AccountId(accountId),
            )

        else -> null
    }
