/*
 * Defines the payee table for the shared table framework: its name, one shared array of column
 * constants, and the migration that builds the table. Only version 179 does anything. It drops any
 * existing payee table and recreates it from the constants, so every stored payee is lost at that
 * step. Every other version leaves the table unchanged.
 */
package com.welnemex.android.database.payee

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PayeeTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    companion object {
        /**
         * Used both for the overridden name and inside the DROP and CREATE SQL, so changing it
         * also renames the table that version 179 creates.
         */
        val NAME = "payees"

        /**
         * The only UNIQUE column, and the only column the CREATE statement declares not null.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        /**
         * Stored under the column name "name". This is separate from the table name NAME, whose
         * value is "payees".
         */
        val PAYEE_NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
        /**
         * lastPaidDate is an INTEGER column, while lastPaidAmount is stored as text.
         */
        val LAST_PAID_DATE = DatabaseColumn("lastPaidDate", DatabaseColumnType.INTEGER)
        val LAST_PAID_AMOUNT = DatabaseColumn("lastPaidAmount", DatabaseColumnType.STRING)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val PAYEE_TYPE = DatabaseColumn("payeeType", DatabaseColumnType.INTEGER)
        val NICKNAME = DatabaseColumn("nickname", DatabaseColumnType.STRING)
        val DEFAULT_FROM_ACCOUNT = DatabaseColumn("defaultPayFromAccount", DatabaseColumnType.STRING)
        val PHONE_NUMBER = DatabaseColumn("phoneNumber", DatabaseColumnType.STRING)
        val EMAIL = DatabaseColumn("email", DatabaseColumnType.STRING)
        val SMS_NOTIFICATION_NUMBER = DatabaseColumn("smsNotificationNumber", DatabaseColumnType.STRING)
        val NAME_ON_BILL = DatabaseColumn("nameOnBill", DatabaseColumnType.STRING)
        val SUBSCRIBER_ACCOUNT_ID_W_PAYEE = DatabaseColumn("subscriberAcctIdWithPayee", DatabaseColumnType.STRING)
        val SHARED_KEYWORD = DatabaseColumn("sharedKeyword", DatabaseColumnType.STRING)
        val ROUTING_NUMBER = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)
        val ACCOUNT_NUMBER = DatabaseColumn("accountNumber", DatabaseColumnType.STRING)
        val ACCOUNT_TYPE = DatabaseColumn("accountType", DatabaseColumnType.INTEGER)
        val STREET_ADDRESS_1 = DatabaseColumn("streetAddress1", DatabaseColumnType.STRING)
        val STREET_ADDRESS_2 = DatabaseColumn("streetAddress2", DatabaseColumnType.STRING)
        val CITY = DatabaseColumn("city", DatabaseColumnType.STRING)
        val STATE = DatabaseColumn("state", DatabaseColumnType.STRING)
        val ZIP = DatabaseColumn("zip", DatabaseColumnType.STRING)
        val VISIBILITY = DatabaseColumn("visibility", DatabaseColumnType.INTEGER)

        /**
         * Lists all 23 columns in the same order as the CREATE statement at 179. This one array is
         * shared by every reader, so writing into it changes the column list everywhere.
         */
        val COLUMNS: Array<DatabaseColumn> = arrayOf(WELNEMEX_ID, PAYEE_NAME, LAST_PAID_DATE, LAST_PAID_AMOUNT, STATUS,
            PAYEE_TYPE, NICKNAME, DEFAULT_FROM_ACCOUNT, PHONE_NUMBER, EMAIL, SMS_NOTIFICATION_NUMBER, NAME_ON_BILL,
            SUBSCRIBER_ACCOUNT_ID_W_PAYEE, SHARED_KEYWORD, ROUTING_NUMBER, ACCOUNT_NUMBER, ACCOUNT_TYPE,
            STREET_ADDRESS_1, STREET_ADDRESS_2, CITY, STATE, ZIP, VISIBILITY)
    }

    /**
     * Initialised once from NAME when the table object is constructed.
     */
    override val name = NAME

    /**
     * Returns the shared COLUMNS array itself rather than a copy, unlike OrganizationUserTable,
     * which builds a new array on each read.
     */
    override val columns: Array<DatabaseColumn>
        get() = COLUMNS

    /**
     * In the CREATE statement, STRING constants become text columns and INTEGER constants become
     * integer columns. Any new constant needs both a matching line in that statement and an entry
     * in COLUMNS.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            179 -> {
                // IF EXISTS lets this step run whether or not an older payee table is present.
                database.execSQL("DROP TABLE IF EXISTS $NAME")
                // Column names come from the constants, so editing a constant's name changes the
                // created schema. welnemexId is the only not-null, unique column.
                database.execSQL("""
                    CREATE TABLE $NAME (
                        ${WELNEMEX_ID.name} text not null unique, 
                        ${PAYEE_NAME.name} text,
                        ${LAST_PAID_DATE.name} integer,
                        ${LAST_PAID_AMOUNT.name} text,
                        ${STATUS.name} integer,
                        ${PAYEE_TYPE.name} integer,
                        ${NICKNAME.name} text,
                        ${DEFAULT_FROM_ACCOUNT.name} text,
                        ${PHONE_NUMBER.name} text,
                        ${EMAIL.name} text,
                        ${SMS_NOTIFICATION_NUMBER.name} text,
                        ${NAME_ON_BILL.name} text,
                        ${SUBSCRIBER_ACCOUNT_ID_W_PAYEE.name} text,
                        ${SHARED_KEYWORD.name} text,
                        ${ROUTING_NUMBER.name} text,
                        ${ACCOUNT_NUMBER.name} text,
                        ${ACCOUNT_TYPE.name} integer,
                        ${STREET_ADDRESS_1.name} text,
                        ${STREET_ADDRESS_2.name} text,
                        ${CITY.name} text,
                        ${STATE.name} text,
                        ${ZIP.name} text,
                        ${VISIBILITY.name} integer
                    )
                """.trimIndent())
            }
            else -> {
                // do nothing
            }
        }
    }
}
