/*
 * Stores payment cards in a card table and links each card to its accounts through an
 * account-to-card table. Every read queries the card table, then runs one more query per row to
 * collect that card's account ids before building a Card. Every write upserts the card row by its
 * id and then rewrites that card's link rows. The observe methods pass the matching read to
 * observingRead on one of the two tables. Card type and card state are stored as integer codes, so
 * cardTypeMapping, cardStateMapping and Cursor.toCard must agree on them.
 */
package com.welnemex.android.database.paymentcard

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.computations.option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.cursor.DatabaseCursor
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.paymentcard.model.AvailableCardActions
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardState
import com.welnemex.android.paymentcard.persistence.PaymentCardDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase
import io.reactivex.Flowable

/**
 * currentTimeProvider is used only to stamp link rows, so that setAccountIdsForCard can tell fresh
 * rows from stale ones.
 */
class SqlitePaymentCardDao(
    private val databaseManager: AndroidDatabaseManager,
    private val cardTable: CardTable,
    private val accountToCardTable: AccountToCardTable,
    private val currentTimeProvider: DateUtil.CurrentTimeProvider
) : PaymentCardDao {

    /**
     * This is a getter, so databaseManager.database is read again on every access rather than
     * cached here.
     */
    private val database
        get() = databaseManager.database

    /**
     * This map is used in both directions. Reads look up a stored code to get a CardState, and
     * writes pass a state to toDatabase to get its code. A stored code missing from this map makes
     * toCardDisplay return null.
     */
    private val cardStateMapping = mapOf(
        -1 to CardState.NOT_RECOGNIZED_BY_CLIENT,
        0 to CardState.NORMAL,
        1 to CardState.INFO,
        2 to CardState.WARNING
    )

    override fun readCardById(id: CardId): Option<Card> {
        // Stays null when no row matches, which makes the result None.
        var card: Card? = null
        // Matching is by WELNEMEX_ID; more than one matching row is treated as corrupt data and
        // throws rather than picking one.
        database.query(cardTable.name, cardTable.columns, "${CardTable.WELNEMEX_ID} = ?", arrayOf(id.id), null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // count is checked before the first conversion, so a duplicate id throws
                    // without building any Card.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    card = cardFromCursor(cursor)
                } while (cursor.moveToNext())
            }
        }

        return Option.fromNullable(card)
    }

    override fun readCardsSortedByName(): List<Card> {
        val cards = mutableListOf<Card>()
        // Rows with a null NAME are skipped. The early return inside use still closes the cursor,
        // because use is inline and closes in a finally block.
        database.query(false, cardTable.name, cardTable.columns, "${CardTable.NAME} IS NOT NULL", null, null, null, "${CardTable.NAME} ASC", null).use { cursor ->
            if (!cursor.moveToFirst()) return cards.toList()
            do {
                cards.add(cardFromCursor(cursor))
            } while (cursor.moveToNext())
        }

        return cards.toList()
    }

    override fun observeCardsSortedByName(): Flowable<List<Card>> {
        return cardTable.observingRead {
            readCardsSortedByName()
        }
    }

    override fun readCardsForAccountSortedByName(accountId: AccountId): List<Card> {
        // Links are read first, so a card row with no link to this account is never selected.
        val accountCardIds = readCardIdsForAccount(accountId)
        // inArgumentConstructor returns a pair. first is the SQL fragment placed after the id
        // column, and second holds its bound arguments.
        return DaoUtils.inArgumentConstructor(accountCardIds) { cardId: CardId -> cardId.id }
            .let {
                val cards = mutableListOf<Card>()
                // The return inside use leaves the whole method with an empty list. The NAME
                // filter and order match readCardsSortedByName.
                database
                    .query(
                        false,
                        cardTable.name,
                        cardTable.columns,
                        "${CardTable.WELNEMEX_ID} ${it.first} AND ${CardTable.NAME} IS NOT NULL",
                        it.second.toTypedArray(),
                        null,
                        null,
                        "${CardTable.NAME} ASC",
                        null
                    )
                    .use { cursor ->
                        if (!cursor.moveToFirst()) return cards.toList()
                        do {
                            cards.add(cardFromCursor(cursor))
                        } while (cursor.moveToNext())
                    }

                cards.toList()
            }
    }

    /**
     * This observes cardTable, while observeCards runs the same read but observes
     * accountToCardTable.
     */
    override fun observeCardsForAccountSortedByName(accountId: AccountId): Flowable<List<Card>> {
        return cardTable.observingRead {
            readCardsForAccountSortedByName(accountId)
        }
    }

    override fun updateCard(card: Card, overrideDisplay: Boolean) {
        // The upsert is keyed on WELNEMEX_ID. Links are rewritten afterwards so the card's account
        // list matches card.accountIdsList.
        database.updateOrInsertByWelnemexId(cardTable.name, card.toContentValues(overrideDisplay), card.id.id, CardTable.WELNEMEX_ID.columnName)
        setAccountIdsForCard(card.id, card.accountIdsList)
    }

    override fun updateAdvancedCardData(cardId: CardId, display: CardDisplay) {
        // Read, copy with the new display, then write back through updateCard, which also rewrites
        // the card's links. An unknown id does nothing.
        when (val cardOption = readCardById(cardId)) {
            is None -> {
            }
            is Some -> when (val card = cardOption.value) {
                is Card.DebitCard -> updateCard(card.copy(display = display))
                is Card.CreditCard -> updateCard(card.copy(display = display))
            }
        }
    }

    override fun updateAvailableCardActions(cardId: CardId, availableCardActions: AvailableCardActions) {
        // Same read-copy-write path as updateAdvancedCardData, but it replaces only
        // availableCardActions.
        when (val cardOption = readCardById(cardId)) {
            is None -> {
            }
            is Some -> when (val card = cardOption.value) {
                is Card.DebitCard -> updateCard(card.copy(availableCardActions = availableCardActions))
                is Card.CreditCard -> updateCard(card.copy(availableCardActions = availableCardActions))
            }
        }
    }

    override fun reconcileCards(cards: List<Card>) {
        saveCards(cards)
    }

    override fun reconcileCardsAndValidateDisplayValues(cards: List<Card>) {
        // Passing true makes Card.toContentValues write the display columns even when a card's
        // display is null, which puts nulls in all five of them.
        saveCards(cards, true)
    }

    /**
     * Upserts every card, then deletes card rows whose id is not in the list, all in one
     * transaction. If any step throws, setTransactionSuccessful is skipped, so endTransaction
     * rolls the whole batch back. Each updateCard opens a nested transaction in
     * setAccountIdsForCard.
     */
    private fun saveCards(cards: List<Card>, overrideDisplay: Boolean = false) {
        val db = database
        try {
            db.beginTransaction()
            cards.forEach {
                updateCard(it, overrideDisplay)
            }
            database.deleteWhereNotInList(cardTable.name, CardTable.WELNEMEX_ID, cards.map { it.id.id })
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun observeCard(cardId: CardId): Flowable<Option<Card>> {
        return cardTable.observingRead { readCardById(cardId) }
    }

    override fun observeCards(accountId: AccountId): Flowable<List<Card>> {
        return accountToCardTable.observingRead { readCardsForAccountSortedByName(accountId) }
    }

    /**
     * DatabaseCursor wraps the raw cursor so getString can take a column object. No orderBy is
     * given, so the ids come back in whatever order the query yields.
     */
    private fun readCardIdsForAccount(accountId: AccountId): List<CardId> {
        val cardIds = mutableListOf<CardId>()
        DatabaseCursor(
            database
                .query(
                    accountToCardTable.name,
                    accountToCardTable.columns,
                    "${AccountToCardTable.ACCOUNT_ID} = ?",
                    arrayOf(accountId.id),
                    null, // groupBy
                    null, // having
                    null // orderBy
                )
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val cardId = cursor.getString(AccountToCardTable.CARD_ID)
                    cardIds.add(CardId(cardId))
                } while (cursor.moveToNext())
            }
        }
        return cardIds.toList()
    }

    /**
     * Called once for every card row read, so reading N cards issues N extra queries.
     */
    private fun readAccountIdsForCard(cardId: String): List<AccountId> {
        val accountIds = mutableListOf<AccountId>()
        DatabaseCursor(
            database
                .query(
                    accountToCardTable.name,
                    accountToCardTable.columns,
                    "${AccountToCardTable.CARD_ID} = ?",
                    arrayOf(cardId),
                    null, // groupBy
                    null, // having
                    null // orderBy
                )
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val accountId = cursor.getString(AccountToCardTable.ACCOUNT_ID)
                    accountIds.add(AccountId(accountId))
                } while (cursor.moveToNext())
            }
        }
        return accountIds.toList()
    }

    private fun setAccountIdsForCard(cardId: CardId, accountIds: List<AccountId>) {
        // Every link row written in this call gets this same timestamp, which is what lets the
        // delete below find the stale rows.
        val timestamp = currentTimeProvider.currentTime()
        val contentValues = DatabaseColumnContentValues().apply {
            put(AccountToCardTable.CARD_ID, cardId.id)
            put(AccountToCardTable.LAST_UPDATED, timestamp)
        }
        database.beginTransaction()
        try {
            // contentValues is reused, and only ACCOUNT_ID changes between iterations.
            accountIds.forEach { accountId ->
                contentValues.put(AccountToCardTable.ACCOUNT_ID, accountId.id)
                database.updateOrInsert(
                    accountToCardTable.name,
                    contentValues,
                    "${AccountToCardTable.CARD_ID} = ? AND ${AccountToCardTable.ACCOUNT_ID} = ?",
                    arrayOf(cardId.id, accountId.id)
                )
            }
            // Clean up stale entries if any exist
            database.delete(
                accountToCardTable.name,
                "${AccountToCardTable.CARD_ID} = ? AND ${AccountToCardTable.LAST_UPDATED} != ?",
                arrayOf(cardId.id, timestamp.toString())
            )
            // Example: the card is linked to A and B at t1 and is updated with [B, C] at t2. B is
            // updated to t2, C is inserted at t2, and A keeps t1, so the delete removes it. An
            // empty list removes every link for the card.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun cardFromCursor(cursor: Cursor): Card {
        // Takes the id from the current row and queries the link table before converting, so
        // accountIds are ready for toCard.
        val accountIds = readAccountIdsForCard(cursor.getString(CardTable.WELNEMEX_ID.columnName))
        return cursor.toCard(accountIds)
    }

    private fun Card.toContentValues(overrideDisplay: Boolean): DatabaseColumnContentValues {
        val contentValues = DatabaseColumnContentValues()
        contentValues.apply {
            put(CardTable.WELNEMEX_ID, id.id)
            put(CardTable.NAME, name)
            put(CardTable.NUMBER, number)
            put(CardTable.CARD_TYPE, this@SqlitePaymentCardDao.cardTypeMapping(this@toContentValues))
            put(CardTable.CAN_MANAGE_TRAVEL_NOTICES, canManageTravelNotices)
            put(CardTable.IS_PRIMARY, isPrimary)
            putAll(this@toContentValues.availableCardActions.toContentValues())
            // When display is null and overrideDisplay is false, the five display columns are left
            // out of the values entirely, rather than being set to null.
            if (overrideDisplay || display != null) putAll(this@toContentValues.display.toContentValues())
        }

        return contentValues
    }

    /**
     * The receiver is nullable, so a null display puts null into every display column.
     */
    fun CardDisplay?.toContentValues(): DatabaseColumnContentValues {
        val contentValues = DatabaseColumnContentValues()
        contentValues.apply {
            put(CardTable.SHOULD_DISPLAY_TOGGLE, this@toContentValues?.shouldDisplayToggle)
            put(CardTable.IS_CARD_TOGGLE_ACTIVE, this@toContentValues?.isCardToggleActive)
            // Stored as the integer code from cardStateMapping, for example CardState.WARNING
            // becomes 2.
            put(CardTable.CARD_STATE, this@toContentValues?.cardState?.let { this@SqlitePaymentCardDao.cardStateMapping.toDatabase(it) })
            put(CardTable.DISPLAY_FRIENDLY_STATUS, this@toContentValues?.displayFriendlyStatus)
            put(CardTable.SUPPORT_MESSAGE, this@toContentValues?.supportMessage)
        }

        return contentValues
    }

    /**
     * Each flag is put as a Boolean. toCard reads them back as true only when the stored integer
     * is 1.
     */
    fun AvailableCardActions.toContentValues(): DatabaseColumnContentValues {
        val contentValues = DatabaseColumnContentValues()
        contentValues.apply {
            put(CardTable.CAN_REPORT_LOST_STOLEN, this@toContentValues.canReportLostStolen)
            put(CardTable.CAN_REORDER, this@toContentValues.canReorder)
            put(CardTable.CARD_ACTIVATE_NEW, this@toContentValues.canActivateNew)
            put(CardTable.CAN_MANAGE_ALERTS_AND_PROTECTIONS, this@toContentValues.canManageAlertsAndProtections)
        }

        return contentValues
    }

    /**
     * These codes must match the branches in Cursor.toCard, where 0 builds a DebitCard and 1
     * builds a CreditCard.
     */
    private fun cardTypeMapping(card: Card): Int {
        return when (card) {
            is Card.DebitCard -> 0
            is Card.CreditCard -> 1
        }
    }

    private fun Cursor.toCard(accountIds: List<AccountId>): Card {
        // Any code other than 0 or 1 reaches the else branch and throws.
        return when (getInt(CardTable.CARD_TYPE.columnName)) {
            0 -> Card.DebitCard(
                id = CardId(getString(CardTable.WELNEMEX_ID.columnName)),
                name = getString(CardTable.NAME.columnName),
                number = getString(CardTable.NUMBER.columnName),
                canManageTravelNotices = getInt(CardTable.CAN_MANAGE_TRAVEL_NOTICES.columnName) == 1,
                availableCardActions = AvailableCardActions(
                    canReportLostStolen = getInt(CardTable.CAN_REPORT_LOST_STOLEN.columnName) == 1,
                    canReorder = getInt(CardTable.CAN_REORDER.columnName) == 1,
                    canActivateNew = getInt(CardTable.CARD_ACTIVATE_NEW.columnName) == 1,
                    canManageAlertsAndProtections = getInt(CardTable.CAN_MANAGE_ALERTS_AND_PROTECTIONS.columnName) == 1
                ),
                display = toCardDisplay(),
                isPrimary = getInt(CardTable.IS_PRIMARY.columnName) == 1,
                accountIds = accountIds
            )
            1 -> {
                // A credit card holds a single accountId taken from accountIds[0], so it needs at
                // least one link row. With none, the indexing throws.
                Card.CreditCard(
                    id = CardId(getString(CardTable.WELNEMEX_ID.columnName)),
                    name = getString(CardTable.NAME.columnName),
                    number = getString(CardTable.NUMBER.columnName),
                    accountId = accountIds[0],
                    canManageTravelNotices = getInt(CardTable.CAN_MANAGE_TRAVEL_NOTICES.columnName) == 1,
                    availableCardActions = AvailableCardActions(
                        canReportLostStolen = getInt(CardTable.CAN_REPORT_LOST_STOLEN.columnName) == 1,
                        canReorder = getInt(CardTable.CAN_REORDER.columnName) == 1,
                        canActivateNew = getInt(CardTable.CARD_ACTIVATE_NEW.columnName) == 1,
                        canManageAlertsAndProtections = getInt(CardTable.CAN_MANAGE_ALERTS_AND_PROTECTIONS.columnName) == 1
                    ),
                    display = toCardDisplay(),
                    isPrimary = getInt(CardTable.IS_PRIMARY.columnName) == 1,
                )
            }
            else -> {
                // Reached for any CARD_TYPE code that cardTypeMapping never writes.
                throw IllegalStateException("Non supported Card found in Database,")
            }
        }
    }

    // Yields no display when a required display column is empty
    private fun Cursor.toCardDisplay(): CardDisplay? {
        // Each bind on None ends the block early, and orNull turns that into null. Example:
        // CARD_STATE holds 5, which is not in cardStateMapping, so cardState's bind fails and the
        // card gets no display. DISPLAY_FRIENDLY_STATUS and SUPPORT_MESSAGE may be null without
        // affecting this.
        return option.eager<CardDisplay> {
            val shouldDisplayToggle = Option.fromNullable(intOrNull(CardTable.SHOULD_DISPLAY_TOGGLE)).bind()
            val isCardToggleActive = Option.fromNullable(intOrNull(CardTable.IS_CARD_TOGGLE_ACTIVE)).bind()
            val cardStateValue = Option.fromNullable(intOrNull(CardTable.CARD_STATE)).bind()
            // Toggle flags count as true only when the stored value is 1, so 0 and any other
            // integer become false.
            CardDisplay(
                shouldDisplayToggle = shouldDisplayToggle == 1,
                isCardToggleActive = isCardToggleActive == 1,
                cardState = Option.fromNullable(cardStateMapping[cardStateValue]).bind(),
                displayFriendlyStatus = stringOrNull(CardTable.DISPLAY_FRIENDLY_STATUS),
                supportMessage = stringOrNull(CardTable.SUPPORT_MESSAGE)
            )
        }.orNull()
    }

    private fun Cursor.intOrNull(column: DatabaseColumn): Int? {
        // Throws if the column is not in the queried columns. A SQL NULL is returned as Kotlin
        // null rather than the 0 that getInt would give.
        val index = getColumnIndexOrThrow(column.columnName)
        return if (isNull(index)) null else getInt(index)
    }

    private fun Cursor.stringOrNull(column: DatabaseColumn): String? {
        // Same lookup as intOrNull, so a SQL NULL becomes null instead of being passed to
        // getString.
        val index = getColumnIndexOrThrow(column.columnName)
        return if (isNull(index)) null else getString(index)
    }
}
