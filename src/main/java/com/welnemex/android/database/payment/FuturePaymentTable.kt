/*
 * Schema for the occurrence rows of recurring payments. Each row has its own unique welnemexId and
 * points to its payment through the non-unique paymentWelnemexId, so one payment owns many rows.
 */
package com.welnemex.android.database.payment

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType.INTEGER
import com.welnemex.android.database.framework.column.DatabaseColumnType.STRING
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** The upcoming occurrences of the recurring payments, each row under its payment's id. */
@Singleton
class FuturePaymentTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(WELNEMEX_ID, PAYMENT_WELNEMEX_ID, STATUS, PROCESS_DATE, ESTIMATED_ARRIVAL_DATE, AMOUNT, MEMO, COMMENT)

    companion object {
        const val TABLE_NAME = "futurePayments"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", STRING, DatabaseColumnConfiguration.UNIQUE)
        @JvmField
        val PAYMENT_WELNEMEX_ID = DatabaseColumn("paymentWelnemexId", STRING)
        // Holds a FuturePaymentStatus ordinal.
        @JvmField
        val STATUS = DatabaseColumn("status", INTEGER)
        // Stored as text. SqlitePaymentDao writes LocalDate.toString(), parses it back with
        // LocalDate.parse and sorts occurrences by this column.
        @JvmField
        val PROCESS_DATE = DatabaseColumn("processLocalDate", STRING)
        @JvmField
        val ESTIMATED_ARRIVAL_DATE = DatabaseColumn("estimatedArrivalLocalDate", STRING)
        // Stored as text so that the BigDecimal written with toPlainString keeps its exact digits.
        @JvmField
        val AMOUNT = DatabaseColumn("amount", STRING)
        @JvmField
        val MEMO = DatabaseColumn("memo", STRING)
        @JvmField
        val COMMENT = DatabaseColumn("comment", STRING)
    }
}
