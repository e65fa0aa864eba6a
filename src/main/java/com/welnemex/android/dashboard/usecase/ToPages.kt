package com.welnemex.android.dashboard.usecase

import arrow.core.Either
import com.welnemex.android.account.model.Account
import com.welnemex.android.dashboard.presentation.cardmanagement.DisplayCard

private const val ROWS_PER_PAGE = 4

/**
 * Lays the accounts and their cards out in pages of at most four rows: each account's header row
 * followed by its cards. An account whose cards run past a page starts the next page with its
 * header again.
 */
internal fun Map<Account, List<DisplayCard>>.toPages(): List<List<Either<Account, DisplayCard>>> {
    val pages = mutableListOf<List<Either<Account, DisplayCard>>>()
    var page = mutableListOf<Either<Account, DisplayCard>>()
    forEach { (account, cards) ->
        cards.forEachIndexed { index, card ->
            val needsHeader = index == 0 || page.isEmpty()
            if (page.size + (if (needsHeader) 2 else 1) > ROWS_PER_PAGE && page.isNotEmpty()) {
                pages.add(page)
                page = mutableListOf()
            }
            if (needsHeader || page.isEmpty()) page.add(Either.Left(account))
            page.add(Either.Right(card))
        }
    }
    if (page.isNotEmpty()) pages.add(page)
    return pages
}
