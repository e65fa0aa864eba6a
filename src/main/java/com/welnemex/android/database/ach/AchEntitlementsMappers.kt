/*
 * Converts an AchEntitlements permission set to and from one flat database row. It is written
 * through ContentValues and read back from a Cursor. Both directions use the same
 * AchEntitlementsTable column constants. The nested groups for editing batches, prenote batches,
 * creating batches, editing records, prenote records and provider-specific rules are flattened
 * into prefixed columns on write. They are rebuilt into their nested types on read. Any field
 * added to the model needs a matching column and an entry in both functions, or it will not
 * survive a round trip.
 */
package com.welnemex.android.database.ach

import android.content.ContentValues
import android.database.Cursor

import androidx.core.content.contentValuesOf

import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.model.AchEntitlements.CreateBatchEntitlements
import com.welnemex.android.ach.model.AchEntitlements.EditBatchEntitlements
import com.welnemex.android.ach.model.AchEntitlements.EditRecordEntitlements
import com.welnemex.android.ach.model.AchEntitlements.ProviderSpecificEntitlements
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_BATCH_ACH_COMPANY_ID_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_BATCH_SEC_CODE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_NEW_BATCH_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_NEW_RECORD_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_RECURRING_BATCH_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.CREATE_TAX_PAYMENT_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.DAILY_LIMIT
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.DELETE_BATCH_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.DELETE_PRENOTE_BATCH_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.DELETE_PRENOTE_RECORD_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.DELETE_RECORD_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.DOWNLOAD_BATCH_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_BATCH_ACH_COMPANY_ID_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_BATCH_ACH_COMPANY_NAME_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_BATCH_BATCH_NAME_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_BATCH_ACH_COMPANY_ID_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_BATCH_ACH_COMPANY_NAME_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_BATCH_BATCH_NAME_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_BATCH_DISCRETIONARY_DATA_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_BATCH_ENTRY_DESCRIPTION_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_BATCH_RECURRING_SCHEDULE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_PRE_NOTE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_ADDENDA_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_AMOUNT_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_ID_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_NAME_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_PRENOTE_RECORD_STATUS_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_PRE_NOTE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_ADDENDA_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_AMOUNT_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_ID_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_NAME_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.EDIT_RECORD_STATUS_EDITABLE
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.ID
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.IMPORT_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.INITIATE_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.REQUIRE_ADDITIONAL_APPROVAL
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.SAME_DAY_INITIATE_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.UPLOAD_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.VIEW_BATCH_DETAILS_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.VIEW_BATCH_LIST_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.VIEW_HISTORY_DETAILS_ENABLED
import com.welnemex.android.database.ach.AchEntitlementsTable.Companion.VIEW_HISTORY_LIST_ENABLED
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getString

import java.math.BigDecimal

/**
 * The ID column is always set to the fixed value "entitlements", so every object mapped here gets
 * the same key, and ID is never read back by toAchEntitlements. The daily limit is stored as text
 * from toPlainString rather than as a number. This keeps the exact decimal digits and scale, and
 * it avoids exponent notation: a limit built as BigDecimal("1E+4") is written as "10000", not
 * "1E+4". Edit-batch and edit-prenote-batch share one nested type, as do the two record groups.
 * Pairing a property with the wrong prefixed column would still compile, so check prefixes when
 * editing.
 */
fun AchEntitlements.toContentValues(): ContentValues =
    contentValuesOf(
        ID.columnName to "entitlements",
        VIEW_BATCH_LIST_ENABLED.columnName to viewBatchListEnabled,
        VIEW_BATCH_DETAILS_ENABLED.columnName to viewBatchDetailsEnabled,
        VIEW_HISTORY_LIST_ENABLED.columnName to viewHistoryListEnabled,
        VIEW_HISTORY_DETAILS_ENABLED.columnName to viewHistoryDetailsEnabled,
        DOWNLOAD_BATCH_ENABLED.columnName to downloadBatchEnabled,
        CREATE_NEW_BATCH_ENABLED.columnName to createNewBatchEnabled,
        CREATE_NEW_RECORD_ENABLED.columnName to createNewRecordEnabled,
        DELETE_BATCH_ENABLED.columnName to deleteBatchEnabled,
        DELETE_PRENOTE_BATCH_ENABLED.columnName to deletePrenoteBatchEnabled,
        DELETE_RECORD_ENABLED.columnName to deleteRecordEnabled,
        DELETE_PRENOTE_RECORD_ENABLED.columnName to deletePrenoteRecordEnabled,
        INITIATE_ENABLED.columnName to initiateEnabled,
        SAME_DAY_INITIATE_ENABLED.columnName to sameDayInitiateEnabled,
        IMPORT_ENABLED.columnName to importEnabled,
        UPLOAD_ENABLED.columnName to uploadEnabled,
        CREATE_RECURRING_BATCH_ENABLED.columnName to createRecurringBatchEnabled,
        CREATE_TAX_PAYMENT_ENABLED.columnName to createTaxPaymentEnabled,
        REQUIRE_ADDITIONAL_APPROVAL.columnName to requireAdditionalApproval,
        DAILY_LIMIT.columnName to dailyLimit.toPlainString(),
        EDIT_BATCH_BATCH_NAME_EDITABLE.columnName to editBatchEntitlements.batchNameEditable,
        EDIT_BATCH_ACH_COMPANY_NAME_EDITABLE.columnName to editBatchEntitlements.achCompanyNameEditable,
        EDIT_BATCH_ACH_COMPANY_ID_EDITABLE.columnName to editBatchEntitlements.achCompanyIdEditable,
        EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE.columnName to editBatchEntitlements.entryDescriptionEditable,
        EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE.columnName to editBatchEntitlements.discretionaryDataEditable,
        EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE.columnName to editBatchEntitlements.recurringScheduleEditable,
        EDIT_PRENOTE_BATCH_BATCH_NAME_EDITABLE.columnName to editPrenoteBatchEntitlements.batchNameEditable,
        EDIT_PRENOTE_BATCH_ACH_COMPANY_NAME_EDITABLE.columnName to editPrenoteBatchEntitlements.achCompanyNameEditable,
        EDIT_PRENOTE_BATCH_ACH_COMPANY_ID_EDITABLE.columnName to editPrenoteBatchEntitlements.achCompanyIdEditable,
        EDIT_PRENOTE_BATCH_ENTRY_DESCRIPTION_EDITABLE.columnName to editPrenoteBatchEntitlements.entryDescriptionEditable,
        EDIT_PRENOTE_BATCH_DISCRETIONARY_DATA_EDITABLE.columnName to editPrenoteBatchEntitlements.discretionaryDataEditable,
        EDIT_PRENOTE_BATCH_RECURRING_SCHEDULE_EDITABLE.columnName to editPrenoteBatchEntitlements.recurringScheduleEditable,
        CREATE_BATCH_ACH_COMPANY_ID_EDITABLE.columnName to createBatchEntitlements.achCompanyIdEditable,
        CREATE_BATCH_SEC_CODE_EDITABLE.columnName to createBatchEntitlements.secCodeEditable,
        CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE.columnName to createBatchEntitlements.entryDescriptionEditable,
        CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE.columnName to createBatchEntitlements.discretionaryDataEditable,
        EDIT_RECORD_RECIPIENT_NAME_EDITABLE.columnName to editRecordEntitlements.recipientNameEditable,
        EDIT_RECORD_RECIPIENT_ID_EDITABLE.columnName to editRecordEntitlements.recipientIdEditable,
        EDIT_RECORD_RECIPIENT_ADDENDA_EDITABLE.columnName to editRecordEntitlements.recipientAddendaEditable,
        EDIT_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE.columnName to editRecordEntitlements.recipientRoutingNumberEditable,
        EDIT_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE.columnName to editRecordEntitlements.recipientAccountTypeEditable,
        EDIT_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE.columnName to editRecordEntitlements.recipientAccountNumberEditable,
        EDIT_RECORD_RECIPIENT_AMOUNT_EDITABLE.columnName to editRecordEntitlements.recipientAmountEditable,
        EDIT_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE.columnName to editRecordEntitlements.recipientTransactionTypeEditable,
        EDIT_RECORD_STATUS_EDITABLE.columnName to editRecordEntitlements.statusEditable,
        EDIT_RECORD_PRE_NOTE_EDITABLE.columnName to editRecordEntitlements.preNoteEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_NAME_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientNameEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_ID_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientIdEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_ADDENDA_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientAddendaEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientRoutingNumberEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientAccountTypeEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientAccountNumberEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_AMOUNT_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientAmountEditable,
        EDIT_PRENOTE_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE.columnName to editPrenoteRecordEntitlements.recipientTransactionTypeEditable,
        EDIT_PRENOTE_RECORD_STATUS_EDITABLE.columnName to editPrenoteRecordEntitlements.statusEditable,
        EDIT_PRENOTE_RECORD_PRE_NOTE_EDITABLE.columnName to editPrenoteRecordEntitlements.preNoteEditable,
        PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED.columnName to providerSpecificEntitlements.editRestrictedBatchEnabled,
    )

/**
 * Reads every column of the cursor's current row, so the cursor must already be positioned on a
 * row. Columns are looked up through the getBoolean and getString helpers by the same constants
 * used when writing. The daily limit is parsed with BigDecimal(String), which throws
 * NumberFormatException if the stored text is not a valid decimal, so "10000.50" comes back with
 * scale 2 unchanged. The two EditBatchEntitlements and two EditRecordEntitlements values are told
 * apart only by their column prefixes. The ID column is ignored, so the result does not depend on
 * which key the row was saved under.
 */
fun Cursor.toAchEntitlements(): AchEntitlements =
    AchEntitlements(
        viewBatchListEnabled = getBoolean(VIEW_BATCH_LIST_ENABLED),
        viewBatchDetailsEnabled = getBoolean(VIEW_BATCH_DETAILS_ENABLED),
        viewHistoryListEnabled = getBoolean(VIEW_HISTORY_LIST_ENABLED),
        viewHistoryDetailsEnabled = getBoolean(VIEW_HISTORY_DETAILS_ENABLED),
        downloadBatchEnabled = getBoolean(DOWNLOAD_BATCH_ENABLED),
        createNewBatchEnabled = getBoolean(CREATE_NEW_BATCH_ENABLED),
        createNewRecordEnabled = getBoolean(CREATE_NEW_RECORD_ENABLED),
        deleteBatchEnabled = getBoolean(DELETE_BATCH_ENABLED),
        deletePrenoteBatchEnabled = getBoolean(DELETE_PRENOTE_BATCH_ENABLED),
        deleteRecordEnabled = getBoolean(DELETE_RECORD_ENABLED),
        deletePrenoteRecordEnabled = getBoolean(DELETE_PRENOTE_RECORD_ENABLED),
        initiateEnabled = getBoolean(INITIATE_ENABLED),
        sameDayInitiateEnabled = getBoolean(SAME_DAY_INITIATE_ENABLED),
        importEnabled = getBoolean(IMPORT_ENABLED),
        uploadEnabled = getBoolean(UPLOAD_ENABLED),
        createRecurringBatchEnabled = getBoolean(CREATE_RECURRING_BATCH_ENABLED),
        createTaxPaymentEnabled = getBoolean(CREATE_TAX_PAYMENT_ENABLED),
        requireAdditionalApproval = getBoolean(REQUIRE_ADDITIONAL_APPROVAL),
        dailyLimit = BigDecimal(getString(DAILY_LIMIT)),
        editBatchEntitlements = EditBatchEntitlements(
            batchNameEditable = getBoolean(EDIT_BATCH_BATCH_NAME_EDITABLE),
            achCompanyNameEditable = getBoolean(EDIT_BATCH_ACH_COMPANY_NAME_EDITABLE),
            achCompanyIdEditable = getBoolean(EDIT_BATCH_ACH_COMPANY_ID_EDITABLE),
            entryDescriptionEditable = getBoolean(EDIT_BATCH_ENTRY_DESCRIPTION_EDITABLE),
            discretionaryDataEditable = getBoolean(EDIT_BATCH_DISCRETIONARY_DATA_EDITABLE),
            recurringScheduleEditable = getBoolean(EDIT_BATCH_RECURRING_SCHEDULE_EDITABLE),
        ),
        editPrenoteBatchEntitlements = EditBatchEntitlements(
            batchNameEditable = getBoolean(EDIT_PRENOTE_BATCH_BATCH_NAME_EDITABLE),
            achCompanyNameEditable = getBoolean(EDIT_PRENOTE_BATCH_ACH_COMPANY_NAME_EDITABLE),
            achCompanyIdEditable = getBoolean(EDIT_PRENOTE_BATCH_ACH_COMPANY_ID_EDITABLE),
            entryDescriptionEditable = getBoolean(EDIT_PRENOTE_BATCH_ENTRY_DESCRIPTION_EDITABLE),
            discretionaryDataEditable = getBoolean(EDIT_PRENOTE_BATCH_DISCRETIONARY_DATA_EDITABLE),
            recurringScheduleEditable = getBoolean(EDIT_PRENOTE_BATCH_RECURRING_SCHEDULE_EDITABLE),
        ),
        createBatchEntitlements = CreateBatchEntitlements(
            achCompanyIdEditable = getBoolean(CREATE_BATCH_ACH_COMPANY_ID_EDITABLE),
            secCodeEditable = getBoolean(CREATE_BATCH_SEC_CODE_EDITABLE),
            entryDescriptionEditable = getBoolean(CREATE_BATCH_ENTRY_DESCRIPTION_EDITABLE),
            discretionaryDataEditable = getBoolean(CREATE_BATCH_DISCRETIONARY_DATA_EDITABLE),
        ),
        editRecordEntitlements = EditRecordEntitlements(
            recipientNameEditable = getBoolean(EDIT_RECORD_RECIPIENT_NAME_EDITABLE),
            recipientIdEditable = getBoolean(EDIT_RECORD_RECIPIENT_ID_EDITABLE),
            recipientAddendaEditable = getBoolean(EDIT_RECORD_RECIPIENT_ADDENDA_EDITABLE),
            recipientRoutingNumberEditable = getBoolean(EDIT_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE),
            recipientAccountTypeEditable = getBoolean(EDIT_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE),
            recipientAccountNumberEditable = getBoolean(EDIT_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE),
            recipientAmountEditable = getBoolean(EDIT_RECORD_RECIPIENT_AMOUNT_EDITABLE),
            recipientTransactionTypeEditable = getBoolean(EDIT_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE),
            statusEditable = getBoolean(EDIT_RECORD_STATUS_EDITABLE),
            preNoteEditable = getBoolean(EDIT_RECORD_PRE_NOTE_EDITABLE),
        ),
        editPrenoteRecordEntitlements = EditRecordEntitlements(
            recipientNameEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_NAME_EDITABLE),
            recipientIdEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_ID_EDITABLE),
            recipientAddendaEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_ADDENDA_EDITABLE),
            recipientRoutingNumberEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_ROUTING_NUMBER_EDITABLE),
            recipientAccountTypeEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_TYPE_EDITABLE),
            recipientAccountNumberEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_ACCOUNT_NUMBER_EDITABLE),
            recipientAmountEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_AMOUNT_EDITABLE),
            recipientTransactionTypeEditable = getBoolean(EDIT_PRENOTE_RECORD_RECIPIENT_TRANSACTION_TYPE_EDITABLE),
            statusEditable = getBoolean(EDIT_PRENOTE_RECORD_STATUS_EDITABLE),
            preNoteEditable = getBoolean(EDIT_PRENOTE_RECORD_PRE_NOTE_EDITABLE),
        ),
        providerSpecificEntitlements = ProviderSpecificEntitlements(
            editRestrictedBatchEnabled = getBoolean(
                PROVIDER_SPECIFIC_EDIT_RESTRICTED_ENABLED
            )
        )
    )
