/*
 * Stores institution links in one SQLite table and reads them back as InstitutionLink values. Rows
 * fall into two groups by their ACCOUNT_IDS column: plain links, where it is empty or null, and
 * account links, which hold a comma-joined list of account ids. Each write replaces one group
 * inside a transaction. It upserts every link with one shared timestamp, then deletes the rows of
 * that group whose LAST_UPDATED differs. Reads pick a group with the same checkIds filter and turn
 * cursor rows into links through linkTypeMapping; the observe methods wrap these reads in
 * table.observingRead or table.flowingRead.
 */
package com.welnemex.android.database.institutionlinks

import android.database.Cursor
import androidx.annotation.CheckResult
import androidx.annotation.VisibleForTesting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

class SqliteInstitutionLinkDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: InstitutionLinkTable,
    private val currentTimeProvider: DateUtil.CurrentTimeProvider
) : InstitutionLinkDao {

    /**
     * Fetched from databaseManager on every access rather than kept in a field, so each call uses
     * whatever database the manager exposes at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    private val linkTypeMapping = mapOf(
        -1 to InstitutionLinkType.NOT_RECOGNIZED_BY_CLIENT,
        0 to InstitutionLinkType.ACCOUNT_OPENING,
        1 to InstitutionLinkType.BUDGET_TOOLS,
        2 to InstitutionLinkType.CHECK_REORDERING,
        3 to InstitutionLinkType.DOCUMENTS,
        4 to InstitutionLinkType.DOCUMENTS_SETTINGS,
        5 to InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT,
        6 to InstitutionLinkType.LOAN_ACCOUNT_OPENING,
        7 to InstitutionLinkType.CU_REWARDS,
        8 to InstitutionLinkType.MANAGE_CREDIT_CARD,
        9 to InstitutionLinkType.CREDIT_CARD_FEATURES,
        10 to InstitutionLinkType.RESPONSIVE_BILL_PAY,
        11 to InstitutionLinkType.MORTGAGE_SERVICES,
        12 to InstitutionLinkType.BILL_PAY,
        13 to InstitutionLinkType.BROKERAGE_TOOLS,
        14 to InstitutionLinkType.CASH_MANAGEMENT,
        15 to InstitutionLinkType.CREDIT_CARD_CONTROLS,
        16 to InstitutionLinkType.E_STATUS_CONNECT,
        17 to InstitutionLinkType.FORMS,
        18 to InstitutionLinkType.INVOICES,
        19 to InstitutionLinkType.LOAN_PAYMENT,
        20 to InstitutionLinkType.NETTELLER,
        21 to InstitutionLinkType.REWARDS,
        22 to InstitutionLinkType.POWER_CHANGE_ADDRESS,
        23 to InstitutionLinkType.POWER_LOAN,
        24 to InstitutionLinkType.POWER_LOAN_APPLICATION,
        25 to InstitutionLinkType.POWER_OVERDRAFT,
        26 to InstitutionLinkType.POWER_SHARE,
        27 to InstitutionLinkType.POWER_SKIP_PAYMENT,
        28 to InstitutionLinkType.POWER_WITHDRAW_CHECK,
        29 to InstitutionLinkType.TEXT_BANKING,
        30 to InstitutionLinkType.CREDIT_SCORE,
        31 to InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT,
        32 to InstitutionLinkType.CHARITABLE_GIVING,
        33 to InstitutionLinkType.DEBT_RELIEF,
        34 to InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM,
        35 to InstitutionLinkType.REWARDS_MAIN,
        36 to InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT,
        37 to InstitutionLinkType.DOCUMENTS_BY_ACCOUNT,
        38 to InstitutionLinkType.POWER_CD_RENEW,
        39 to InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS,
        40 to InstitutionLinkType.BROKERAGE_TOOLS_2,
        41 to InstitutionLinkType.FOREIGN_CURRENCY,
        42 to InstitutionLinkType.PORTFOLIO_MANAGEMENT,
        43 to InstitutionLinkType.CHECK_PROCESSING,
        44 to InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION,
        45 to InstitutionLinkType.POWER_REWARDS,
        46 to InstitutionLinkType.POWER_MAIN_REWARDS,
        47 to InstitutionLinkType.CARD_CONTROLS,
        48 to InstitutionLinkType.POWER_PERKS,
        49 to InstitutionLinkType.POWER_PAYMENTS,
        50 to InstitutionLinkType.POWER_NOTICE_SETTINGS,
        51 to InstitutionLinkType.POWER_FORMS,
        52 to InstitutionLinkType.POWER_DOCUMENTS,
        53 to InstitutionLinkType.POWER_CARD_CONTROLS,
    )

    /**
     * Covers only plain links. If there are no rows, moveToFirst returns false and the list stays
     * empty; use closes the cursor once the list is built or if a read throws.
     */
    override fun getInstitutionLinks(): List<InstitutionLink> {
        return readInstitutionLinks().use { cursor ->
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        add(cursor.asInstitutionLink())
                    } while (cursor.moveToNext())
                }
            }
        }
    }

    /**
     * Plain links are written without an ACCOUNT_IDS value, and the stale-row delete is limited to
     * rows whose ACCOUNT_IDS is empty or null, so account links stay untouched.
     */
    override fun setInstitutionLinks(links: List<InstitutionLink>) {
        updateLinks(links, ::getContentValues, false)
    }

    /**
     * Every map key gets the plain columns plus its joined account ids. For example, {L1 -> [a1,
     * a2]} stores ACCOUNT_IDS "a1,a2", and account rows missing from this map are deleted
     * afterwards.
     */
    override fun setAccountInstitutionLinks(links: Map<InstitutionLink, List<AccountId>>) {
        updateLinks(links.keys.toList(), { institutionLink: InstitutionLink, lastUpdated: Long ->
            getContentValues(institutionLink, lastUpdated).also { databaseColumnContentValues ->
                databaseColumnContentValues.addAccountIds(
                    institutionLink,
                    links
                )
            }
        }, true)
    }

    override fun getAccountInstitutionLinksBy(accountId: AccountId): List<InstitutionLink> {
        // The LIKE matches the id anywhere within the comma-joined ACCOUNT_IDS text of each row;
        // the loop below keeps only rows whose list holds the id as a whole entry.
        return database.query(
            table.name,
            table.columns,
            "${InstitutionLinkTable.ACCOUNT_IDS} LIKE ?",
            arrayOf("%${accountId.id}%"),
            null,
            null,
            null
        ).use { cursor ->
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        // Example: for id "7", a row holding "17,8" passes the LIKE but splits
                        // into ["17", "8"] and is skipped, while "3,7" is kept. Each kept row is
                        // copied with accountEntitled set to true.
                        if (cursor.getString(InstitutionLinkTable.ACCOUNT_IDS).split(",").contains(accountId.id)) {
                            add(cursor.asInstitutionLink().copy(accountEntitled = true))
                        }
                    } while (cursor.moveToNext())
                }
            }
        }
    }

    /**
     * Runs the same id-filtered query inside observingRead and exposes it as an RxJava Flowable.
     */
    override fun observeAccountInstitutionLinksBy(accountId: AccountId): Flowable<List<InstitutionLink>> =
        table.observingRead { getAccountInstitutionLinksBy(accountId) }

    @CheckResult
    private fun readInstitutionLinks(): Cursor = readInstitutionLinks(false)

    /**
     * Only rows with a non-empty ACCOUNT_IDS are read; in SQL, NULL != '' is not true, so null
     * rows are excluded as well. toMap keeps the last pair when two keys are equal.
     */
    override fun readAccountInstitutionLinks(): Map<InstitutionLink, List<AccountId>> {
        return readInstitutionLinks(true).use { cursor ->
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        add(cursor.asAccountInstitutionLink())
                    } while (cursor.moveToNext())
                }
            }.toMap()
        }
    }

    /**
     * The Flow counterpart of readAccountInstitutionLinks, built with flowingRead.
     */
    override fun observeAccountInstitutionLinks(): Flow<Map<InstitutionLink, List<AccountId>>> =
        table.flowingRead { readAccountInstitutionLinks() }

    /**
     * The selection comes from checkIds and holds no placeholders, so the argument array is empty.
     */
    @CheckResult
    private fun readInstitutionLinks(forAccounts: Boolean): Cursor {
        val checkPolicy = checkIds(forAccounts)
        return database.query(
            table.name,
            table.columns,
            checkPolicy,
            emptyArray(),
            null,
            null /*having*/,
            null /*orderBy*/
        )
    }

    /**
     * The creator builds each row's values from the link and the batch timestamp, so one routine
     * serves both groups. forAccounts picks which group the stale-row delete may touch.
     */
    private fun updateLinks(
        links: List<InstitutionLink>,
        creator: (InstitutionLink, Long) -> DatabaseColumnContentValues,
        forAccounts: Boolean
    ) {
        // Read once so every row in the batch gets the same LAST_UPDATED. Example: rows A and B
        // are written at 1000, then only A is written at 2000; B keeps 1000 and is deleted.
        val currentTime = currentTimeProvider.currentTime()
        val database = this.database

        try {
            database.beginTransaction()
            links.forEach { institutionLink ->
                updateOrInsert(institutionLink.id, creator(institutionLink, currentTime))
            }
            // Rows not touched in this update are stale and get removed
            this.database.delete(
                table.name,
                "${InstitutionLinkTable.LAST_UPDATED} != ? AND ${checkIds(forAccounts)}",
                arrayOf(currentTime.toString())
            )
            // Reached only when every upsert and the delete have finished without throwing.
            database.setTransactionSuccessful()
        } finally {
            // Runs in finally so the transaction is closed even when a write throws.
            database.endTransaction()
        }
    }

    /**
     * Returns a raw SQL condition that splits the table into its two groups. It is shared by the
     * reads and the stale-row delete, so both always look at the same rows.
     */
    private fun checkIds(forAccounts: Boolean): String {
        return if (forAccounts) {
            "${InstitutionLinkTable.ACCOUNT_IDS} != ''"
        } else {
            "((${InstitutionLinkTable.ACCOUNT_IDS} = '') OR (${InstitutionLinkTable.ACCOUNT_IDS} IS NULL))"
        }
    }

    /**
     * Matches on the ID column with a single bound argument, so each link id maps to at most one
     * row it updates or creates.
     */
    private fun updateOrInsert(id: InstitutionLinkId, values: DatabaseColumnContentValues) {
        database.updateOrInsert(
            table.name,
            values,
            "${InstitutionLinkTable.ID} = ?",
            Array(1) { id.id }
        )
    }

    /**
     * TYPE is stored as its mapped integer and LAST_UPDATED as the batch timestamp; ACCOUNT_IDS is
     * not set here.
     */
    @VisibleForTesting
    internal fun getContentValues(
        institutionLink: InstitutionLink,
        lastUpdated: Long
    ): DatabaseColumnContentValues =
        DatabaseColumnContentValues().apply {
            put(InstitutionLinkTable.ID, institutionLink.id.id)
            put(InstitutionLinkTable.TYPE, linkTypeMapping.toDatabase(institutionLink.type))
            put(InstitutionLinkTable.TITLE, institutionLink.title)
            put(InstitutionLinkTable.DESCRIPTION, institutionLink.description)
            put(InstitutionLinkTable.LAST_UPDATED, lastUpdated)
        }

    private fun DatabaseColumnContentValues.addAccountIds(
        institutionLink: InstitutionLink,
        links: Map<InstitutionLink, List<AccountId>>
    ) {
        // The key comes from the same map, so the lookup finds its list. joinToString turns [a1,
        // a2] into "a1,a2"; a missing key would put null.
        put(InstitutionLinkTable.ACCOUNT_IDS, links[institutionLink]?.joinToString(",") { it.id })
    }

    /**
     * The cursor is not closed by this function and thus the caller should handle it.
     */
    private fun Cursor.asInstitutionLink() =
        InstitutionLink(
            InstitutionLinkId(getString(InstitutionLinkTable.ID)),
            linkTypeMapping.toDomain(getInt(InstitutionLinkTable.TYPE)),
            getString(InstitutionLinkTable.TITLE),
            getString(InstitutionLinkTable.DESCRIPTION)
        )

    /**
     * Builds the link with true as its extra argument and pairs it with the ACCOUNT_IDS text split
     * on commas. For example, "a1,a2" becomes [AccountId(a1), AccountId(a2)]. Like
     * asInstitutionLink, it leaves the cursor open.
     */
    private fun Cursor.asAccountInstitutionLink() =
        InstitutionLink(
            InstitutionLinkId(getString(InstitutionLinkTable.ID)),
            linkTypeMapping.toDomain(getInt(InstitutionLinkTable.TYPE)),
            getString(InstitutionLinkTable.TITLE),
            getString(InstitutionLinkTable.DESCRIPTION),
            true
        ) to getString(InstitutionLinkTable.ACCOUNT_IDS).split(",").map { AccountId(it) }
}
