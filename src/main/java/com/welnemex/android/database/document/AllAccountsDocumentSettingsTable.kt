/*
 * Declares the all-accounts document settings schema: a unique settings id, the delivery and
 * notification methods as integer codes, and a destination string. The per-account mapper writes
 * and reads its shared settings fields through these same column objects, so a change here reaches
 * per-account rows too.
 */
package com.welnemex.android.database.document

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's document settings shared by every account: one row, under a fixed id. The
 * notification destination is the phone number or email address the method needs.
 */
@Singleton
class AllAccountsDocumentSettingsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(ID, DELIVERY_METHOD, NOTIFICATION_METHOD, NOTIFICATION_DESTINATION)

    companion object {
        const val TABLE_NAME = "allAccountsDocumentSettings"

        // The property is ID, but the column is named settingsId; the mapper always writes
        // SqliteDocumentSettingsDao.ALL_ACCOUNTS_SETTINGS_ID here.
        @JvmField
        val ID = DatabaseColumn("settingsId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        // Code from DocumentsDeliveryMethod.toInt: 0 paper, 1 electronic, 2 both.
        @JvmField
        val DELIVERY_METHOD = DatabaseColumn("deliveryMethod", DatabaseColumnType.INTEGER)

        // Code from DocumentsNotificationMethod.toInt: 0 email, 1 phone, 2 no notify, or null when
        // there are no notification settings.
        @JvmField
        val NOTIFICATION_METHOD = DatabaseColumn("notificationMethod", DatabaseColumnType.INTEGER)

        // Null for no notification settings and for no-notify.
        @JvmField
        val NOTIFICATION_DESTINATION = DatabaseColumn("notificationDestination", DatabaseColumnType.STRING)
    }
}
