/*
 * Describes the SQLite table of payment cards for the shared table framework: a table name and an
 * ordered array of column definitions. Each column is a JvmField constant, so cursors and queries
 * elsewhere refer to the same column objects. Only welnemexId is marked UNIQUE, which makes it the
 * value that identifies one card row. The capability and toggle columns all use the INTEGER type,
 * and the display status and support message are text.
 */
package com.welnemex.android.database.paymentcard

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** DatabaseTable representation of the user's payment cards; their accounts are in accountToCard. */
@Singleton
class CardTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String
        get() = TABLE_NAME

    /**
     * The getter builds a new array on every access, and the framework receives the columns in the
     * order listed here.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            WELNEMEX_ID,
            NAME,
            NUMBER,
            CARD_TYPE,
            CAN_MANAGE_TRAVEL_NOTICES,
            IS_PRIMARY,
            CAN_REPORT_LOST_STOLEN,
            CAN_REORDER,
            CARD_ACTIVATE_NEW,
            CAN_MANAGE_ALERTS_AND_PROTECTIONS,
            SHOULD_DISPLAY_TOGGLE,
            IS_CARD_TOGGLE_ACTIVE,
            CARD_STATE,
            DISPLAY_FRIENDLY_STATUS,
            SUPPORT_MESSAGE,
        )

    companion object {
        /** Also named in the accountToCard migration SQL. */
        const val TABLE_NAME = "cards"

        // UNIQUE, so two rows cannot hold the same card id.
        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        @JvmField
        val NUMBER = DatabaseColumn("number", DatabaseColumnType.STRING)
        /** 0 debit, 1 credit. */
        @JvmField
        val CARD_TYPE = DatabaseColumn("cardType", DatabaseColumnType.INTEGER)
        // The columns from here to IS_CARD_TOGGLE_ACTIVE share the INTEGER type.
        @JvmField
        val CAN_MANAGE_TRAVEL_NOTICES = DatabaseColumn("canManageTravelNotices", DatabaseColumnType.INTEGER)
        @JvmField
        val IS_PRIMARY = DatabaseColumn("isPrimary", DatabaseColumnType.INTEGER)
        @JvmField
        val CAN_REPORT_LOST_STOLEN = DatabaseColumn("canReportLostStolen", DatabaseColumnType.INTEGER)
        @JvmField
        val CAN_REORDER = DatabaseColumn("canReorder", DatabaseColumnType.INTEGER)
        // Stored under the column name canActivateNew, and queries match on that string.
        @JvmField
        val CARD_ACTIVATE_NEW = DatabaseColumn("canActivateNew", DatabaseColumnType.INTEGER)
        @JvmField
        val CAN_MANAGE_ALERTS_AND_PROTECTIONS = DatabaseColumn("canManageAlertsAndProtections", DatabaseColumnType.INTEGER)
        @JvmField
        val SHOULD_DISPLAY_TOGGLE = DatabaseColumn("shouldDisplayToggle", DatabaseColumnType.INTEGER)
        @JvmField
        val IS_CARD_TOGGLE_ACTIVE = DatabaseColumn("isCardToggleActive", DatabaseColumnType.INTEGER)
        /** -1 not recognised, 0 normal, 1 info, 2 warning. */
        @JvmField
        val CARD_STATE = DatabaseColumn("cardState", DatabaseColumnType.INTEGER)
        // Stored as text, unlike the integer code in cardState.
        @JvmField
        val DISPLAY_FRIENDLY_STATUS = DatabaseColumn("displayFriendlyStatus", DatabaseColumnType.STRING)
        @JvmField
        val SUPPORT_MESSAGE = DatabaseColumn("supportMessage", DatabaseColumnType.STRING)
    }
}
