/*
 * Describes one SQLite table of yes/no entitlement flags, plus an id and a text daily limit, and
 * knows how to bring an older copy of that table up to date. The class exposes the table name and
 * its column list to its DatabaseTable base class. The companion object holds one shared
 * DatabaseColumn definition per column. upgradeDatabase reacts to specific schema version numbers:
 * one version rebuilds the table from scratch, and later versions widen it with addColumn. The
 * columns listed in the column array only all exist once the rebuild and all three widening steps
 * have run against the same table.
 */
package com.welnemex.android.database.ach

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseColumnType.INTEGER
import com.welnemex.android.database.framework.column.DatabaseColumnType.STRING
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AchEntitlementsTable @Inject
constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    // Returns the literal table name on each read. It is used for the DROP statement, while the
    // CREATE statement spells the same name out by hand, so changing one requires changing the
    // other.
    override val name: String get() {
        return "achEntitlements"
    }

    // Builds a fresh array from the companion constants on every call. Its order follows the
    // getter, not the order in which upgrade steps added the columns. Several entries, such as
    // deleteBatchEnabled and the prenote flags, come from later upgrade steps rather than from the
    // original CREATE statement.
    override val columns: Array<DatabaseColumn> get() {
        return arrayOf(
            ID,
            VIEW_BATCH_LIST_ENABLED,
            VIEW_BATCH_DETAILS_ENABLED,
            VIEW_HISTORY_LIST_ENABLED,
            VIEW_HISTORY_DETAILS_ENABLED,
            DOWNLOAD_BATCH_ENABLED,
            CREATE_NEW_BATCH_ENABLED,
            CREATE_NEW_RECORD_ENABLED,
            DELETE_BATCH_ENABLED,
            DELETE_PRENOTE_BATCH_ENABLED,
            DELETE_RECORD_ENABLED,
            DELETE_PRENOTE_RECORD_ENABLED,
            INITIATE_ENABLED,
            SAME_DAY_INITIATE_ENABLED,
            IMPORT_ENABLED,
            UPLOAD_ENABLED,
            CREATE_RECURRING_BATCH_ENABLED,
            CREATE_TAX_PAYMENT_ENABLED,
            REQUIRE_ADDITIONAL_APPROVAL,
            DAILY_LIMIT,
            EDIT_BATCH_BATCH_NAME_EDITABLE,
            EDIT_BATCH_ACH_COMPANY_NAME_EDITABLE,
            EDIT_BATCH_ACH_COMPANY_ID_EDITABLE,
            EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE,
            EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE,
            EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE,
            EDIT_PRENOTE_BATCH_BATCH_NAME_EDITABLE,
            EDIT_PRENOTE_BATCH_ACH_COMPANY_NAME_EDITABLE,
            EDIT_PRENOTE_BATCH_ACH_COMPANY_ID_EDITABLE,
            EDIT_PRENOTE_BATCH_ENTRY_DESCRIPTION_EDITABLE,
            EDIT_PRENOTE_BATCH_DISCRETIONARY_DATA_EDITABLE,
            EDIT_PRENOTE_BATCH_RECURRING_SCHEDULE_EDITABLE,
            CREATE_BATCH_ACH_COMPANY_ID_EDITABLE,
            CREATE_BATCH_SEC_CODE_EDITABLE,
            CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE,
            CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE,
            EDIT_RECORD_RECIPIENT_NAME_EDITABLE,
            EDIT_RECORD_RECIPIENT_ID_EDITABLE,
            EDIT_RECORD_RECIPIENT_ADDENDA_EDITABLE,
            EDIT_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE,
            EDIT_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE,
            EDIT_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE,
            EDIT_RECORD_RECIPIENT_AMOUNT_EDITABLE,
            EDIT_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE,
            EDIT_RECORD_STATUS_EDITABLE,
            EDIT_RECORD_PRE_NOTE_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_NAME_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_ID_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_ADDENDA_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_AMOUNT_EDITABLE,
            EDIT_PRENOTE_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE,
            EDIT_PRENOTE_RECORD_STATUS_EDITABLE,
            EDIT_PRENOTE_RECORD_PRE_NOTE_EDITABLE,
            PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED
        )
    }

    // Performs the schema work for exactly one target version per call. Any version number other
    // than 189, 191, 196 or 200 matches no branch and leaves the table untouched.
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Version 189 starts over: the table is dropped before being recreated, so any rows
            // already stored are discarded rather than migrated.
            189 -> {
                // IF EXISTS keeps the drop from failing on a database that never had this table.
                database.execSQL("DROP TABLE IF EXISTS $name")
                // Flags are declared as integer, while id and dailyLimit are text, matching the
                // STRING type used for ID and DAILY_LIMIT below. Some names here, such as
                // editBatchSecCodeEditable and createBatchCompanyNameEditable, have no matching
                // companion constant.
                database.execSQL("CREATE TABLE achEntitlements (id text, viewBatchListEnabled integer, viewBatchDetailsEnabled integer, viewHistoryListEnabled integer, viewHistoryDetailsEnabled integer, downloadBatchEnabled integer, createNewBatchEnabled integer, createNewRecordEnabled integer, initiateEnabled integer, sameDayInitiateEnabled integer, importEnabled integer, uploadEnabled integer, createRecurringBatchEnabled integer, createTaxPaymentEnabled integer, requireAdditionalApproval integer, dailyLimit text, editBatchCompanyNameEditable integer, editBatchCompanyIdEditable integer, editBatchSecCodeEditable integer, editBatchEntryDescriptionEditable integer, editBatchDiscretionaryDataEditable integer, createBatchCompanyNameEditable integer, createBatchCompanyIdEditable integer, createBatchSecCodeEditable integer, createBatchEntryDescriptionEditable integer, createBatchDiscretionaryDataEditable integer, editRecordNameEditable integer, editRecordRecordIdEditable integer, editRecordAddendaEditable integer, editRecordRoutingNumberEditable integer, editRecordAccountTypeEditable integer, editRecordAmountEditable integer, editRecordTransactionTypeEditable integer, editRecordHoldEditable integer, editRecordPreNoteEditable integer, providerSpecificEditRestrictedEnabled integer);")
            }
            // Version 191 adds four integer flags to the table that the 189 step created, each
            // passing "0" as the third DatabaseColumn argument. The companion definitions of the
            // same columns leave that argument out.
            191 -> {
                addColumn(database, DatabaseColumn("editBatchBatchNameEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editBatchRecurringScheduleEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("createBatchBatchNameEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editRecordAccountNumberEditable", DatabaseColumnType.INTEGER, "0"))
            }
            // Version 196 adds the two delete flags for regular batches and records. Their prenote
            // counterparts come separately, in the 200 step.
            196 -> {
                addColumn(database, DatabaseColumn("deleteBatchEnabled", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("deleteRecordEnabled", DatabaseColumnType.INTEGER, "0"))
            }
            // Version 200 adds the delete flags for prenote batches and records. It also adds a
            // prenote copy of most batch-edit and record-edit flags, named by inserting "Prenote"
            // after "edit" in the regular column name. For example, editRecordHoldEditable becomes
            // editPrenoteRecordHoldEditable.
            200 -> {
                addColumn(database, DatabaseColumn("deletePrenoteBatchEnabled", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("deletePrenoteRecordEnabled", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteBatchBatchNameEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteBatchCompanyNameEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteBatchCompanyIdEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteBatchEntryDescriptionEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteBatchDiscretionaryDataEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteBatchRecurringScheduleEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordNameEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordRecordIdEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordAddendaEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordRoutingNumberEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordAccountTypeEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordAccountNumberEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordAmountEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordTransactionTypeEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordHoldEditable", DatabaseColumnType.INTEGER, "0"))
                addColumn(database, DatabaseColumn("editPrenoteRecordPreNoteEditable", DatabaseColumnType.INTEGER, "0"))
            }
        }
    }

    // Shared column definitions used by the columns getter and available to any code that reads or
    // writes rows by column. The string in each definition is the real SQL column name and must
    // match what the upgrade steps create. The Kotlin constant name does not have to match it.
    companion object {
        /**
         * The only text key column, declared as STRING and created as text in the version 189
         * statement.
         */
        val ID = DatabaseColumn("id", STRING)
        val VIEW_BATCH_LIST_ENABLED = DatabaseColumn("viewBatchListEnabled", INTEGER)
        val VIEW_BATCH_DETAILS_ENABLED = DatabaseColumn("viewBatchDetailsEnabled", INTEGER)
        val VIEW_HISTORY_LIST_ENABLED = DatabaseColumn("viewHistoryListEnabled", INTEGER)
        val VIEW_HISTORY_DETAILS_ENABLED = DatabaseColumn("viewHistoryDetailsEnabled", INTEGER)
        val DOWNLOAD_BATCH_ENABLED = DatabaseColumn("downloadBatchEnabled", INTEGER)
        val CREATE_NEW_BATCH_ENABLED = DatabaseColumn("createNewBatchEnabled", INTEGER)
        val CREATE_NEW_RECORD_ENABLED = DatabaseColumn("createNewRecordEnabled", INTEGER)
        val DELETE_BATCH_ENABLED = DatabaseColumn("deleteBatchEnabled", INTEGER)
        val DELETE_PRENOTE_BATCH_ENABLED = DatabaseColumn("deletePrenoteBatchEnabled", INTEGER)
        val DELETE_RECORD_ENABLED = DatabaseColumn("deleteRecordEnabled", INTEGER)
        val DELETE_PRENOTE_RECORD_ENABLED = DatabaseColumn("deletePrenoteRecordEnabled", INTEGER)
        val INITIATE_ENABLED = DatabaseColumn("initiateEnabled", INTEGER)
        val SAME_DAY_INITIATE_ENABLED = DatabaseColumn("sameDayInitiateEnabled", INTEGER)
        val IMPORT_ENABLED = DatabaseColumn("importEnabled", INTEGER)
        val UPLOAD_ENABLED = DatabaseColumn("uploadEnabled", INTEGER)
        val CREATE_RECURRING_BATCH_ENABLED = DatabaseColumn("createRecurringBatchEnabled", INTEGER)
        val CREATE_TAX_PAYMENT_ENABLED = DatabaseColumn("createTaxPaymentEnabled", INTEGER)
        val REQUIRE_ADDITIONAL_APPROVAL = DatabaseColumn("requireAdditionalApproval", INTEGER)
        /**
         * Stored as STRING/text rather than INTEGER, unlike every neighbouring entitlement.
         * Callers therefore get the limit back in its stored text form.
         */
        val DAILY_LIMIT = DatabaseColumn("dailyLimit", STRING)
        val EDIT_BATCH_BATCH_NAME_EDITABLE = DatabaseColumn("editBatchBatchNameEditable", INTEGER)
        /**
         * Here the constant name contains ACH but the stored column is
         * editBatchCompanyNameEditable. Lookups by SQL name must use the string, not a form
         * derived from the constant.
         */
        val EDIT_BATCH_ACH_COMPANY_NAME_EDITABLE = DatabaseColumn("editBatchCompanyNameEditable", INTEGER)
        val EDIT_BATCH_ACH_COMPANY_ID_EDITABLE = DatabaseColumn("editBatchCompanyIdEditable", INTEGER)
        val EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE = DatabaseColumn("editBatchEntryDescriptionEditable", INTEGER)
        val EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE = DatabaseColumn("editBatchDiscretionaryDataEditable", INTEGER)
        val EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE = DatabaseColumn("editBatchRecurringScheduleEditable", INTEGER)
        val EDIT_PRENOTE_BATCH_BATCH_NAME_EDITABLE = DatabaseColumn("editPrenoteBatchBatchNameEditable", INTEGER)
        val EDIT_PRENOTE_BATCH_ACH_COMPANY_NAME_EDITABLE = DatabaseColumn("editPrenoteBatchCompanyNameEditable", INTEGER)
        val EDIT_PRENOTE_BATCH_ACH_COMPANY_ID_EDITABLE = DatabaseColumn("editPrenoteBatchCompanyIdEditable", INTEGER)
        val EDIT_PRENOTE_BATCH_ENTRY_DESCRIPTION_EDITABLE = DatabaseColumn("editPrenoteBatchEntryDescriptionEditable", INTEGER)
        val EDIT_PRENOTE_BATCH_DISCRETIONARY_DATA_EDITABLE = DatabaseColumn("editPrenoteBatchDiscretionaryDataEditable", INTEGER)
        val EDIT_PRENOTE_BATCH_RECURRING_SCHEDULE_EDITABLE = DatabaseColumn("editPrenoteBatchRecurringScheduleEditable", INTEGER)
        val CREATE_BATCH_ACH_COMPANY_ID_EDITABLE = DatabaseColumn("createBatchCompanyIdEditable", INTEGER)
        val CREATE_BATCH_SEC_CODE_EDITABLE = DatabaseColumn("createBatchSecCodeEditable", INTEGER)
        val CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE = DatabaseColumn("createBatchEntryDescriptionEditable", INTEGER)
        val CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE = DatabaseColumn("createBatchDiscretionaryDataEditable", INTEGER)
        /**
         * The record-edit constants say RECIPIENT, but their column strings drop it. For example,
         * EDIT_RECORD_RECIPIENT_ID_EDITABLE maps to editRecordRecordIdEditable, the name created
         * in the version 189 statement.
         */
        val EDIT_RECORD_RECIPIENT_NAME_EDITABLE = DatabaseColumn("editRecordNameEditable", INTEGER)
        val EDIT_RECORD_RECIPIENT_ID_EDITABLE = DatabaseColumn("editRecordRecordIdEditable", INTEGER)
        val EDIT_RECORD_RECIPIENT_ADDENDA_EDITABLE = DatabaseColumn("editRecordAddendaEditable", INTEGER)
        val EDIT_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE = DatabaseColumn("editRecordRoutingNumberEditable", INTEGER)
        val EDIT_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE = DatabaseColumn("editRecordAccountTypeEditable", INTEGER)
        /**
         * Created by the version 191 step rather than the version 189 statement, so it is absent
         * from a table that has only been rebuilt.
         */
        val EDIT_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE = DatabaseColumn("editRecordAccountNumberEditable", INTEGER)
        val EDIT_RECORD_RECIPIENT_AMOUNT_EDITABLE = DatabaseColumn("editRecordAmountEditable", INTEGER)
        val EDIT_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE = DatabaseColumn("editRecordTransactionTypeEditable", INTEGER)
        /**
         * The constant says STATUS but the column is editRecordHoldEditable. Renaming the string
         * would point this definition at a column that no upgrade step creates.
         */
        val EDIT_RECORD_STATUS_EDITABLE = DatabaseColumn("editRecordHoldEditable", INTEGER)
        val EDIT_RECORD_PRE_NOTE_EDITABLE = DatabaseColumn("editRecordPreNoteEditable", INTEGER)
        /**
         * The prenote record constants mirror the regular record ones above. Each column was added
         * in the version 200 step.
         */
        val EDIT_PRENOTE_RECORD_RECIPIENT_NAME_EDITABLE = DatabaseColumn("editPrenoteRecordNameEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_RECIPIENT_ID_EDITABLE = DatabaseColumn("editPrenoteRecordRecordIdEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_RECIPIENT_ADDENDA_EDITABLE = DatabaseColumn("editPrenoteRecordAddendaEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE = DatabaseColumn("editPrenoteRecordRoutingNumberEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE = DatabaseColumn("editPrenoteRecordAccountTypeEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE = DatabaseColumn("editPrenoteRecordAccountNumberEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_RECIPIENT_AMOUNT_EDITABLE = DatabaseColumn("editPrenoteRecordAmountEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE = DatabaseColumn("editPrenoteRecordTransactionTypeEditable", INTEGER)
        /**
         * Same STATUS-to-Hold mapping as the regular record flag, pointing at
         * editPrenoteRecordHoldEditable from the version 200 step.
         */
        val EDIT_PRENOTE_RECORD_STATUS_EDITABLE = DatabaseColumn("editPrenoteRecordHoldEditable", INTEGER)
        val EDIT_PRENOTE_RECORD_PRE_NOTE_EDITABLE = DatabaseColumn("editPrenoteRecordPreNoteEditable", INTEGER)
        /**
         * Created directly by the version 189 statement, as its last column, and never altered by
         * a later step.
         */
        val PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED = DatabaseColumn("providerSpecificEditRestrictedEnabled", INTEGER)
    }
}
