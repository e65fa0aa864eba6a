package com.welnemex.android.database.document

import android.database.Cursor
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsNotificationMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings

// Stored codes of the document enums. A code is never reused, so rows written by an older
// version read back the same.

internal fun DocumentType.toInt(): Int = when (this) {
    // The when has no else, so a new DocumentType constant will not compile until it gets its own
    // code.
    DocumentType.STATEMENT -> 0
    DocumentType.NOTICE -> 1
    DocumentType.TAX_FORM -> 2
    // Writes 3, and any code besides 0 to 2 reads back as this constant, so it survives a round
    // trip.
    DocumentType.NOT_RECOGNIZED_BY_CLIENT -> 3
}

/**
 * For example, 5 or -1 reads as NOT_RECOGNIZED_BY_CLIENT.
 */
internal fun Int.toDocumentType(): DocumentType = when (this) {
    0 -> DocumentType.STATEMENT
    1 -> DocumentType.NOTICE
    2 -> DocumentType.TAX_FORM
    else -> DocumentType.NOT_RECOGNIZED_BY_CLIENT
}

internal fun DocumentsDeliveryMethod.toInt(): Int = when (this) {
    DocumentsDeliveryMethod.PAPER -> 0
    DocumentsDeliveryMethod.ELECTRONIC -> 1
    DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC -> 2
}

/** An unknown code gives null, so a set read back drops it. */
internal fun Int.toDocumentsDeliveryMethod(): DocumentsDeliveryMethod? = when (this) {
    0 -> DocumentsDeliveryMethod.PAPER
    1 -> DocumentsDeliveryMethod.ELECTRONIC
    2 -> DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
    else -> null
}

internal fun DocumentsEnrollmentFlow.toInt(): Int = when (this) {
    DocumentsEnrollmentFlow.ALL_OR_NONE -> 0
    DocumentsEnrollmentFlow.PER_ACCOUNT -> 1
}

/**
 * Only 1 is checked, so 0 and any unknown code both read as ALL_OR_NONE.
 */
internal fun Int.toDocumentsEnrollmentFlow(): DocumentsEnrollmentFlow = when (this) {
    1 -> DocumentsEnrollmentFlow.PER_ACCOUNT
    else -> DocumentsEnrollmentFlow.ALL_OR_NONE
}

internal fun DocumentsNotificationMethod.toInt(): Int = when (this) {
    DocumentsNotificationMethod.EMAIL -> 0
    DocumentsNotificationMethod.PHONE -> 1
    DocumentsNotificationMethod.NO_NOTIFY -> 2
}

internal fun Int.toDocumentsNotificationMethod(): DocumentsNotificationMethod? = when (this) {
    0 -> DocumentsNotificationMethod.EMAIL
    1 -> DocumentsNotificationMethod.PHONE
    2 -> DocumentsNotificationMethod.NO_NOTIFY
    else -> null
}

/**
 * The delivery method, and the notification as its method plus the phone number or email
 * address it goes to; no notification settings leave both notification columns null.
 */
internal fun DocumentsSettings.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        // The fixed id, together with the column's UNIQUE setting, keeps a single all-accounts
        // row.
        put(AllAccountsDocumentSettingsTable.ID, SqliteDocumentSettingsDao.ALL_ACCOUNTS_SETTINGS_ID)
        putSettings(this@toContentValues)
    }

internal fun AccountDocumentsSettings.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        // Per-account rows are keyed by account id rather than the fixed settings id.
        put(PerAccountDocumentSettingsTable.ACCOUNT_ID, accountId.id)
        putSettings(settings)
    }

/**
 * Writes the delivery code and both notification columns, choosing method and destination together
 * so they match: Email(a) writes 0 and a, Phone(p) writes 1 and p, NoNotify writes 2 and null, and
 * no settings write null twice.
 */
private fun DatabaseColumnContentValues.putSettings(settings: DocumentsSettings) {
    put(AllAccountsDocumentSettingsTable.DELIVERY_METHOD, settings.deliveryMethod.toInt())
    val (method, destination) = when (val notifications = settings.notifications) {
        null -> null to null
        DocumentsNotificationSettings.NoNotify -> DocumentsNotificationMethod.NO_NOTIFY to null
        is DocumentsNotificationSettings.Phone -> DocumentsNotificationMethod.PHONE to notifications.phoneNumber
        is DocumentsNotificationSettings.Email -> DocumentsNotificationMethod.EMAIL to notifications.emailAddress
    }
    // method?.toInt() keeps missing notification settings as a null column, distinct from 2 for
    // no-notify.
    put(AllAccountsDocumentSettingsTable.NOTIFICATION_METHOD, method?.toInt())
    put(AllAccountsDocumentSettingsTable.NOTIFICATION_DESTINATION, destination)
}

/** Reads a row of either settings table; an unknown delivery code reads as paper only. */
internal fun Cursor.toDocumentsSettings(): DocumentsSettings {
    val destination = getNullableString(AllAccountsDocumentSettingsTable.NOTIFICATION_DESTINATION)
    // Read as a nullable string and parsed, so a null column, non-numeric text and an unknown
    // number such as 7 all end as null, meaning no notification settings.
    val method = getNullableString(AllAccountsDocumentSettingsTable.NOTIFICATION_METHOD)
        ?.toIntOrNull()?.toDocumentsNotificationMethod()
    return DocumentsSettings(
        deliveryMethod = getInt(AllAccountsDocumentSettingsTable.DELIVERY_METHOD).toDocumentsDeliveryMethod()
            ?: DocumentsDeliveryMethod.PAPER,
        notifications = when (method) {
            null -> null
            DocumentsNotificationMethod.NO_NOTIFY -> DocumentsNotificationSettings.NoNotify
            // A phone or email row with a null destination reads back with an empty string.
            DocumentsNotificationMethod.PHONE -> DocumentsNotificationSettings.Phone(destination.orEmpty())
            DocumentsNotificationMethod.EMAIL -> DocumentsNotificationSettings.Email(destination.orEmpty())
        },
    )
}

/**
 * Reads the account id from the per-account table and the shared settings fields from the same
 * row.
 */
internal fun Cursor.toAccountDocumentsSettings(): AccountDocumentsSettings = AccountDocumentsSettings(
    accountId = AccountId(getString(PerAccountDocumentSettingsTable.ACCOUNT_ID)),
    settings = toDocumentsSettings(),
)
