/*
 * Declares the schema of the institution's document settings row: the supported delivery methods,
 * notification methods and document types, the enrollment flow and message, the paper delivery
 * fee, a document start date, the documents title, a native enrollment value and the maximum
 * concurrent accounts. Only the id column is unique; the set columns hold codes in one string
 * each.
 */
package com.welnemex.android.database.document

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** The institution's electronic document settings: one row, under a fixed id. Sets of enum codes are comma separated. */
@Singleton
class InstitutionDocumentSettingsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            ID,
            SUPPORTED_DELIVERY_METHODS,
            ENROLLMENT_FLOW,
            ENROLLMENT_MESSAGE,
            PAPER_DELIVERY_FEE,
            SUPPORTED_NOTIFICATION_METHODS,
            DOCUMENT_TYPES,
            DOCUMENT_START_DATE,
            DOCUMENTS_NATIVE_ENROLLMENT_SSO,
            DOCUMENTS_TITLE,
            MAXIMUM_CONCURRENT_ACCOUNTS,
        )

    companion object {
        const val TABLE_NAME = "institutionDocumentSettings"

        @JvmField
        val ID = DatabaseColumn("settingsId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        // Delivery codes as from DocumentsDeliveryMethod.toInt; for example "0,1" stands for paper
        // and electronic.
        @JvmField
        val SUPPORTED_DELIVERY_METHODS = DatabaseColumn("supportedDeliveryMethods", DatabaseColumnType.STRING)

        // A single code, not a set: 0 all or none, 1 per account, and anything else reads as all
        // or none.
        @JvmField
        val ENROLLMENT_FLOW = DatabaseColumn("enrollmentFlow", DatabaseColumnType.INTEGER)

        @JvmField
        val ENROLLMENT_MESSAGE = DatabaseColumn("enrollmentMessage", DatabaseColumnType.STRING)

        // Kept as text rather than a number column.
        @JvmField
        val PAPER_DELIVERY_FEE = DatabaseColumn("paperDeliveryFee", DatabaseColumnType.STRING)

        // Notification codes as from DocumentsNotificationMethod.toInt; for example "0,1" stands
        // for email and phone.
        @JvmField
        val SUPPORTED_NOTIFICATION_METHODS = DatabaseColumn("supportedNotificationMethods", DatabaseColumnType.STRING)

        @JvmField
        val DOCUMENT_TYPES = DatabaseColumn("documentTypes", DatabaseColumnType.STRING)

        // An integer column, unlike the documents table's date, which is stored as text.
        @JvmField
        val DOCUMENT_START_DATE = DatabaseColumn("documentStartDate", DatabaseColumnType.INTEGER)

        @JvmField
        val DOCUMENTS_NATIVE_ENROLLMENT_SSO = DatabaseColumn("documentsNativeEnrollmentSSO", DatabaseColumnType.INTEGER)

        @JvmField
        val DOCUMENTS_TITLE = DatabaseColumn("documentsTitle", DatabaseColumnType.STRING)

        // An integer count, stored like the other numeric settings.
        @JvmField
        val MAXIMUM_CONCURRENT_ACCOUNTS = DatabaseColumn("maximumConcurrentAccounts", DatabaseColumnType.INTEGER)
    }
}
