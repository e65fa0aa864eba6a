/*
 * Maps institution document settings to a database row and back. Each enum set is stored as a
 * comma-joined string of int codes and parsed back by splitting on commas. The optional fee is
 * stored as an Option holding its plain decimal text, and every other field goes into a single
 * column.
 */
package com.welnemex.android.database.document

import android.database.Cursor
import arrow.core.toOption
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.document.model.InstitutionDocumentsSettings

internal fun InstitutionDocumentsSettings.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        // Every settings object is written with this same fixed id; nothing in the settings
        // themselves supplies it.
        put(InstitutionDocumentSettingsTable.ID, "settings")
        // Delivery methods with codes 1 and 3 are stored as "1,3". An empty set is stored as "",
        // which reading splits into one blank entry that toIntOrNull drops, so it reads back as an
        // empty set.
        put(InstitutionDocumentSettingsTable.SUPPORTED_DELIVERY_METHODS, supportedDeliveryMethods.joinToString(","){it.toInt().toString()})
        put(InstitutionDocumentSettingsTable.ENROLLMENT_FLOW, enrollmentFlow.toInt())
        put(InstitutionDocumentSettingsTable.ENROLLMENT_MESSAGE, enrollmentMessage)
        // A null fee is stored as an empty Option. toPlainString keeps exponent notation out of
        // the text, so a fee of 1E+1 is stored as "10".
        putOptionString(InstitutionDocumentSettingsTable.PAPER_DELIVERY_FEE, paperDeliveryFee?.toPlainString().toOption())
        put(InstitutionDocumentSettingsTable.SUPPORTED_NOTIFICATION_METHODS, supportedNotificationMethods.joinToString(","){ it.toInt().toString() })
        put(InstitutionDocumentSettingsTable.DOCUMENT_TYPES, documentTypes.joinToString(","){ it.toInt().toString() })
        put(InstitutionDocumentSettingsTable.DOCUMENT_START_DATE, documentStartDate)
        // On reading, this is true only when the column's int is exactly 1.
        put(InstitutionDocumentSettingsTable.DOCUMENTS_NATIVE_ENROLLMENT_SSO, documentsNativeEnrollmentSSO)
        put(InstitutionDocumentSettingsTable.DOCUMENTS_TITLE, documentsTitle)
        put(InstitutionDocumentSettingsTable.MAXIMUM_CONCURRENT_ACCOUNTS, maximumConcurrentAccounts)
    }

/**
 * Each code list is split on commas, and entries that are not integers are skipped, so "1,x,2"
 * yields codes 1 and 2.
 */
internal fun Cursor.toInstitutionDocumentsSettings(): InstitutionDocumentsSettings =
    InstitutionDocumentsSettings(
        supportedDeliveryMethods = getString(InstitutionDocumentSettingsTable.SUPPORTED_DELIVERY_METHODS).split(",").mapNotNull { it.toIntOrNull()?.toDocumentsDeliveryMethod() }.toSet(),
        enrollmentFlow = getInt(InstitutionDocumentSettingsTable.ENROLLMENT_FLOW).toDocumentsEnrollmentFlow(),
        enrollmentMessage = getString(InstitutionDocumentSettingsTable.ENROLLMENT_MESSAGE),
        paperDeliveryFee = getOptionString(InstitutionDocumentSettingsTable.PAPER_DELIVERY_FEE).orNull()?.toBigDecimal(),
        supportedNotificationMethods = getString(InstitutionDocumentSettingsTable.SUPPORTED_NOTIFICATION_METHODS).split(",").mapNotNull { it.toIntOrNull()?.toDocumentsNotificationMethod() }.toSet(),
        documentTypes = getString(InstitutionDocumentSettingsTable.DOCUMENT_TYPES).split(",").mapNotNull { it.toIntOrNull()?.toDocumentType() }.toSet(),
        documentStartDate = getLong(InstitutionDocumentSettingsTable.DOCUMENT_START_DATE),
        documentsNativeEnrollmentSSO = getInt(InstitutionDocumentSettingsTable.DOCUMENTS_NATIVE_ENROLLMENT_SSO) == 1,
        documentsTitle = getString(InstitutionDocumentSettingsTable.DOCUMENTS_TITLE),
        maximumConcurrentAccounts = getInt(InstitutionDocumentSettingsTable.MAXIMUM_CONCURRENT_ACCOUNTS),
    )
