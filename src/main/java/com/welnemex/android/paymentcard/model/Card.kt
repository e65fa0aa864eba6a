/*
 * Models debit and credit cards behind one sealed type, so a when over Card covers both without an
 * else branch. Each subclass fixes its own CardType and exposes its linked accounts through
 * accountIdsList, so callers can read accounts without checking the kind.
 */
package com.welnemex.android.paymentcard.model

import com.welnemex.android.account.model.AccountId

sealed class Card {
    abstract val id: CardId
    abstract val name: String
    abstract val number: String
    abstract val type: CardType
    abstract val canManageTravelNotices: Boolean
    abstract val availableCardActions: AvailableCardActions
    abstract val display: CardDisplay?
    abstract val isPrimary: Boolean
    abstract val accountIdsList: List<AccountId>

    data class DebitCard(
        override val id: CardId,
        override val name: String,
        override val number: String,
        override val canManageTravelNotices: Boolean,
        override val availableCardActions: AvailableCardActions,
        override val display: CardDisplay?,
        override val isPrimary: Boolean,
        val accountIds: List<AccountId>
    ) : Card() {
        // type is declared in the body rather than the constructor, so it takes no part in the
        // generated equals, hashCode or copy.
        override val type = CardType("Debit")
        override val accountIdsList = accountIds
    }

    data class CreditCard(
        override val id: CardId,
        override val name: String,
        override val number: String,
        override val canManageTravelNotices: Boolean,
        override val availableCardActions: AvailableCardActions,
        override val display: CardDisplay?,
        override val isPrimary: Boolean,
        val accountId: AccountId
    ) : Card() {
        override val type = CardType("Credit")
        /**
         * Wraps the single accountId, so a credit card's accountIdsList always has exactly one
         * element.
         */
        override val accountIdsList = listOf(accountId)
    }
}
