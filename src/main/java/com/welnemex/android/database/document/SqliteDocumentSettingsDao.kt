/*
 * Stores document settings in three SQLite tables and reads them back either once or as Flowable
 * streams. An institution row, keyed by INSTITUTION_SETTINGS_ID, holds the enrollment flow. That
 * flow decides whether the combined getters read the per-account table, with one row per account
 * id, or the single all-accounts row keyed by ALL_ACCOUNTS_SETTINGS_ID. Each observe method wraps
 * its matching get in the owning table's observingRead. The combined observers switchMap over the
 * institution stream, so a change of flow swaps which table is watched. Writers upsert by key, and
 * setPerAccountDocumentSettings also deletes rows for accounts missing from the new list, all
 * inside one transaction.
 */
package com.welnemex.android.database.document

import android.database.Cursor

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.DocumentsSettingsData_accountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_documentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsDao

import io.reactivex.Flowable

/**
 * Implements DocumentSettingsDao over three tables passed in by the caller, and sends all SQL
 * through the database that databaseManager currently exposes.
 */
public class SqliteDocumentSettingsDao(
    private val databaseManager: AndroidDatabaseManager,
    private val institutionTable: InstitutionDocumentSettingsTable,
    private val perAccountTable: PerAccountDocumentSettingsTable,
    private val allAccountsTable: AllAccountsDocumentSettingsTable
) : DocumentSettingsDao {

    /**
     * The database is fetched from the manager on every access rather than kept in a field, so
     * each query and write goes to whatever database the manager returns at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    override fun changeProcessor(): Flowable<Unit> {
        // Merges the change streams of all three tables into one stream, so a subscriber learns of
        // a write to any table without knowing which table changed.
        return Flowable.merge(
            setOf(
                institutionTable.changeProcessor,
                perAccountTable.changeProcessor,
                allAccountsTable.changeProcessor,
            )
        )
    }

    /**
     * Returns None when no row has the fixed institution key, and singleOrNone throws if more than
     * one row does.
     */
    override fun getInstitutionDocumentSettings(): Option<InstitutionDocumentsSettings> {
        return database.query(
            table = institutionTable.name,
            columns = institutionTable.columns,
            selection = "${InstitutionDocumentSettingsTable.ID.columnName} = ?",
            selectionArgs = arrayOf(INSTITUTION_SETTINGS_ID)
        ).singleOrNone {
            it.toInstitutionDocumentsSettings()
        }
    }

    override fun observeInstitutionDocumentSettings(): Flowable<Option<InstitutionDocumentsSettings>> {
        return institutionTable.observingRead {
            getInstitutionDocumentSettings()
        }
    }

    override fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings) {
        // Writes against the same fixed key that the getter selects on, so later reads find the
        // stored row.
        database.updateOrInsert(
            tableName = institutionTable.name,
            values = settings.toContentValues(),
            whereClause = "${InstitutionDocumentSettingsTable.ID.columnName} = ?",
            whereArgs = arrayOf(INSTITUTION_SETTINGS_ID)
        )
    }

    /**
     * With no institution row the result is None, whatever the other tables hold. PER_ACCOUNT
     * always gives Some, holding an empty list when there are no account rows. ALL_OR_NONE gives
     * Some only when the all-accounts row exists.
     */
    override fun getDocumentSettings(): Option<DocumentsSettingsData> {
        return when (val institution = getInstitutionDocumentSettings()) {
            None -> none()
            is Some -> when (institution.value.enrollmentFlow) {
                DocumentsEnrollmentFlow.PER_ACCOUNT -> DocumentsSettingsData_accountDocumentsSettingsList(
                    getPerAccountDocumentSettings()
                ).some()
                DocumentsEnrollmentFlow.ALL_OR_NONE -> when (
                    val settings = getAllAccountsDocumentSettings()
                ) {
                    None -> none()
                    is Some -> DocumentsSettingsData_documentsSettings(settings.value).some()
                }
            }
        }
    }

    override fun observeDocumentSettings(): Flowable<Option<DocumentsSettingsData>> {
        // switchMap cancels the inner stream each time the institution settings emit. If the flow
        // changes from PER_ACCOUNT to ALL_OR_NONE, the per-account table stops being watched and
        // the all-accounts table is watched instead.
        return observeInstitutionDocumentSettings()
            .switchMap { institution ->
                when (institution) {
                    // The explicit type argument lets this branch unify with the mapped
                    // Option<DocumentsSettingsData> branches.
                    None -> Flowable.just<Option<DocumentsSettingsData>>(none())
                    is Some -> when (institution.value.enrollmentFlow) {
                        DocumentsEnrollmentFlow.PER_ACCOUNT -> observePerAccountDocumentSettings()
                            .map { accountSettings ->
                                DocumentsSettingsData_accountDocumentsSettingsList(accountSettings)
                                    .some<DocumentsSettingsData>()
                            }
                        DocumentsEnrollmentFlow.ALL_OR_NONE -> observeAllAccountsDocumentSettings()
                            .map { allAccountsSettings ->
                                when (allAccountsSettings) {
                                    None -> none<DocumentsSettingsData>()
                                    is Some -> DocumentsSettingsData_documentsSettings(allAccountsSettings.value)
                                        .some<DocumentsSettingsData>()
                                }
                            }
                    }
                }
            }
    }

    /**
     * For ALL_OR_NONE the id is never consulted: every account, known or not, gets the shared
     * settings if that row exists. For PER_ACCOUNT only the account's own row counts, unwrapped to
     * its settings.
     */
    override fun getDocumentSettingsForAccount(id: AccountId): Option<DocumentsSettings> {
        return when (val institution = getInstitutionDocumentSettings()) {
            None -> none()
            is Some -> when (institution.value.enrollmentFlow) {
                DocumentsEnrollmentFlow.PER_ACCOUNT -> when (
                    val perAccount = getPerAccountDocumentSettingsForAccount(id)
                ) {
                    None -> none()
                    is Some -> perAccount.value.settings.some()
                }
                DocumentsEnrollmentFlow.ALL_OR_NONE -> getAllAccountsDocumentSettings()
            }
        }
    }

    /**
     * Mirrors getDocumentSettingsForAccount as a stream. Per-account rows are unwrapped to their
     * settings, and the all-accounts stream passes through unchanged because it already has the
     * target type.
     */
    override fun observeDocumentSettingsForAccount(id: AccountId): Flowable<Option<DocumentsSettings>> {
        return observeInstitutionDocumentSettings()
            .switchMap { institution ->
                when (institution) {
                    None -> Flowable.just<Option<DocumentsSettings>>(none())
                    is Some -> when (institution.value.enrollmentFlow) {
                        DocumentsEnrollmentFlow.PER_ACCOUNT -> observePerAccountDocumentSettingsForAccount(
                            id
                        ).map { perAccount ->
                            when (perAccount) {
                                None -> none<DocumentsSettings>()
                                is Some -> perAccount.value.settings.some()
                            }
                        }
                        DocumentsEnrollmentFlow.ALL_OR_NONE -> observeAllAccountsDocumentSettings()
                    }
                }
            }
    }

    //region Per Account
    private fun getPerAccountDocumentSettings(): List<AccountDocumentsSettings> {
        // Reads every row with no selection, so an empty table gives an empty list.
        return database.query(
            table = perAccountTable.name,
            columns = perAccountTable.columns
        ).toList { it.toAccountDocumentsSettings() }
    }

    private fun observePerAccountDocumentSettings(): Flowable<List<AccountDocumentsSettings>> {
        return perAccountTable.observingRead { getPerAccountDocumentSettings() }
    }

    private fun getPerAccountDocumentSettingsForAccount(id: AccountId): Option<AccountDocumentsSettings> {
        // Selects on the account id; two rows for the same id make singleOrNone throw.
        return database.query(
            table = perAccountTable.name,
            columns = perAccountTable.columns,
            selection = "${PerAccountDocumentSettingsTable.ACCOUNT_ID} = ?",
            selectionArgs = arrayOf(id.id)
        ).singleOrNone { it.toAccountDocumentsSettings() }
    }

    private fun observePerAccountDocumentSettingsForAccount(id: AccountId): Flowable<Option<AccountDocumentsSettings>> {
        return perAccountTable.observingRead {
            getPerAccountDocumentSettingsForAccount(id)
        }
    }

    /**
     * Upserts one account's row and leaves every other account's row untouched, unlike
     * setPerAccountDocumentSettings.
     */
    override fun updateAccountDocumentSettingsForAccount(settings: AccountDocumentsSettings) {
        database.updateOrInsert(settings)
    }

    override fun setPerAccountDocumentSettings(settings: List<AccountDocumentsSettings>) {
        // Follows the begin, mark-successful, end pattern. setTransactionSuccessful is reached
        // only when every upsert and the delete return without throwing, and endTransaction runs
        // in finally either way, so the replacement is applied as a whole or not at all.
        database.beginTransaction()
        try {
            // The upserts run before the delete so that rows for kept accounts are updated in
            // place. For example, stored accounts A and B with a new list of B and C leaves B
            // updated, C inserted and A deleted.
            settings.forEach { settingForAccount ->
                database.updateOrInsert(settingForAccount)
            }
            // Removes every stored account that is not part of the new settings
            val (inClause, inArgs) = DaoUtils.inArgumentConstructor(settings) { it.accountId.id }
            database.delete(
                table = perAccountTable.name,
                whereClause = "${PerAccountDocumentSettingsTable.ACCOUNT_ID} NOT $inClause",
                whereArgs = inArgs.toTypedArray()
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Keys the upsert on the account id, so settings for an existing account replace its row
     * rather than add a second one. The parameters differ from the member's, so the inner call
     * resolves to AndroidDatabase's own updateOrInsert rather than to this function.
     */
    private fun AndroidDatabase.updateOrInsert(settings: AccountDocumentsSettings) {
        updateOrInsert(
            tableName = perAccountTable.name,
            values = settings.toContentValues(),
            whereClause = "${PerAccountDocumentSettingsTable.ACCOUNT_ID} = ?",
            whereArgs = arrayOf(settings.accountId.id)
        )
    }
    //endregion

    //region All Accounts
    private fun getAllAccountsDocumentSettings(): Option<DocumentsSettings> {
        // Reads the single row keyed by ALL_ACCOUNTS_SETTINGS_ID and gives None when that row has
        // never been written.
        return database.query(
            table = allAccountsTable.name,
            columns = allAccountsTable.columns,
            selection = "${AllAccountsDocumentSettingsTable.ID} = ?",
            selectionArgs = arrayOf(ALL_ACCOUNTS_SETTINGS_ID)
        )
            .singleOrNone { it.toDocumentsSettings() }
    }

    private fun observeAllAccountsDocumentSettings(): Flowable<Option<DocumentsSettings>> {
        return allAccountsTable.observingRead { getAllAccountsDocumentSettings() }
    }

    /**
     * Writes against the same fixed key that getAllAccountsDocumentSettings selects on.
     */
    override fun setAllAccountsDocumentSettings(settings: DocumentsSettings) {
        database.updateOrInsert(
            tableName = allAccountsTable.name,
            values = settings.toContentValues(),
            whereClause = "${AllAccountsDocumentSettingsTable.ID} = ?",
            whereArgs = arrayOf(ALL_ACCOUNTS_SETTINGS_ID)
        )
    }
    //endregion

    /** Maps the only row of the cursor, if any, and closes it; more than one row is an error. */
    private inline fun <T : Any> Cursor.singleOrNone(mapper: (Cursor) -> T): Option<T> {
        var result: T? = null
        // use closes the cursor even when the mapper or the multi-row check throws.
        use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // count is the total number of rows, so this check fires on the first pass.
                    // Two rows throw before any mapping, one row is mapped once and the loop ends,
                    // and zero rows skip the block and give None.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    result = mapper(cursor)
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(result)
    }

    /** Maps every row of the cursor and closes it. */
    private inline fun <T> Cursor.toList(mapper: (Cursor) -> T): List<T> {
        val items = ArrayList<T>()
        use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    items.add(mapper(cursor))
                } while (cursor.moveToNext())
            }
        }
        // Returns a read-only copy instead of the mutable ArrayList.
        return items.toList()
    }

    companion object {
        /**
         * Fixed key of the single institution row; both reads and writes select on it.
         */
        const val INSTITUTION_SETTINGS_ID: String = "settings"

        /**
         * Fixed key of the single shared settings row used by the ALL_OR_NONE flow.
         */
        const val ALL_ACCOUNTS_SETTINGS_ID: String = "all-accounts-settings"
    }
}
