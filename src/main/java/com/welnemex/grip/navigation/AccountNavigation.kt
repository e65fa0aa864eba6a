package com.welnemex.grip.navigation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.CardId

/**
 * Implemented by the screen host that can show the accounts, one account, a card's alerts and
 * protections and the add-account page.
 */
interface AccountNavigation {
    fun showAllAccounts()

    fun showAccount(accountId: AccountId)

    fun showCardAlertsAndProtections(cardId: CardId)

    /** The add-account page, with the institution's account opening links. */
    fun showAddAccount()
}
