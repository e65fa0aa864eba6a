/*
 * Keeps each payment as one PaymentTable row, plus one FuturePaymentTable row per listed
 * occurrence for recurring schedules, linked by the payment's id. Every public write runs inside
 * inTransaction, and writePayment replaces a payment's stored occurrences wholesale rather than
 * merging them. Reads map each row with toPayment, which runs a second query through
 * readFuturePayments for recurring rows. Schedule and expiration kinds are stored as the
 * companion's integer codes, dates as LocalDate strings and money as plain decimal strings.
 */
package com.welnemex.android.database.payment

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getNullableInt
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.FuturePaymentStatus
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentMethod
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.persistence.PaymentDao
import io.reactivex.Flowable
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Payments in [PaymentTable], the occurrences of recurring ones in [FuturePaymentTable]. Enums are
 * stored by ordinal; frequency type 0 is a single payment, as the version 89 step set for the rows
 * it found.
 */
class SqlitePaymentDao(
    private val databaseManager: AndroidDatabaseManager,
    private val paymentTable: PaymentTable,
    private val futurePaymentTable: FuturePaymentTable,
) : PaymentDao {

    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Returns the first matching row, or an empty Option. Occurrences are loaded only if that row
     * is recurring.
     */
    override fun readPayment(paymentId: PaymentId): Option<Payment> =
        Option.fromNullable(readPayments("${PaymentTable.WELNEMEX_ID} = ?", arrayOf(paymentId.id)).firstOrNull())

    /**
     * Re-runs readPayment under paymentTable.observingRead.
     */
    override fun observePayment(paymentId: PaymentId): Flowable<Option<Payment>> =
        paymentTable.observingRead { readPayment(paymentId) }

    override fun observePayments(): Flowable<List<Payment>> =
        paymentTable.observingRead { readPayments(null, null) }

    /**
     * Runs in a transaction even for one payment, because the update writes both tables.
     */
    override fun updatePayment(payment: Payment) = inTransaction {
        writePayment(payment)
    }

    override fun reconcilePayments(payments: List<Payment>) = inTransaction {
        payments.forEach { writePayment(it) }
        // After the upserts, rows in both tables whose payment id is not in the list are deleted,
        // so occurrences of dropped payments go too.
        database.deleteWhereNotInList(paymentTable.name, PaymentTable.WELNEMEX_ID, payments.map { it.id.id })
        database.deleteWhereNotInList(futurePaymentTable.name, FuturePaymentTable.PAYMENT_WELNEMEX_ID, payments.map { it.id.id })
    }

    override fun deletePayment(paymentId: PaymentId) = inTransaction {
        // An unknown id deletes nothing in either table.
        database.delete(paymentTable.name, "${PaymentTable.WELNEMEX_ID} = ?", arrayOf(paymentId.id))
        database.delete(futurePaymentTable.name, "${FuturePaymentTable.PAYMENT_WELNEMEX_ID} = ?", arrayOf(paymentId.id))
    }

    /** The payment row and its occurrences change together or not at all. */
    private fun inTransaction(block: () -> Unit) {
        // Captured once so that begin, success and end go to one object, while block reads the
        // property itself.
        val database = this.database
        try {
            database.beginTransaction()
            // If block throws, setTransactionSuccessful is skipped and endTransaction in finally
            // closes the transaction without the success mark, so none of block's writes are kept.
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun writePayment(payment: Payment) {
        // Upserts the payment's own row by welnemexId.
        database.updateOrInsertByWelnemexId(
            paymentTable.name, payment.toContentValues(), payment.id.id, PaymentTable.WELNEMEX_ID.columnName
        )
        // All stored occurrences are deleted before the current ones are inserted. For example, a
        // payment with three stored and two new occurrences ends with just those two, and a switch
        // to a single schedule leaves none.
        database.delete(futurePaymentTable.name, "${FuturePaymentTable.PAYMENT_WELNEMEX_ID} = ?", arrayOf(payment.id.id))
        (payment.schedule as? PaymentSchedule.RecurringSchedule)?.futurePayments?.forEach { future ->
            database.insert(futurePaymentTable.name, null, future.toContentValues(payment.id))
        }
    }

    /**
     * A null selection reads every payment, with no ORDER BY. Each recurring row runs its
     * readFuturePayments query while this cursor is still open.
     */
    private fun readPayments(selection: String?, selectionArgs: Array<String>?): List<Payment> {
        val payments = mutableListOf<Payment>()
        database.query(paymentTable.name, paymentTable.columns, selection, selectionArgs, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                payments.add(cursor.toPayment())
            }
        }
        return payments
    }

    private fun readFuturePayments(paymentId: String): List<FuturePayment> {
        val futurePayments = mutableListOf<FuturePayment>()
        // Ordered by PROCESS_DATE text. LocalDate.toString() gives yyyy-MM-dd for four-digit
        // years, so text order matches date order.
        database.query(
            futurePaymentTable.name, futurePaymentTable.columns,
            "${FuturePaymentTable.PAYMENT_WELNEMEX_ID} = ?", arrayOf(paymentId),
            null, null, FuturePaymentTable.PROCESS_DATE.columnName
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // Status, process date and amount use non-null getters, while arrival, memo and
                // comment may be null.
                futurePayments.add(
                    FuturePayment(
                        id = FuturePaymentId(cursor.getString(FuturePaymentTable.WELNEMEX_ID)),
                        status = FuturePaymentStatus.values()[cursor.getInt(FuturePaymentTable.STATUS)],
                        processDate = LocalDate.parse(cursor.getString(FuturePaymentTable.PROCESS_DATE)),
                        estimatedArrival = cursor.getNullableString(FuturePaymentTable.ESTIMATED_ARRIVAL_DATE)?.let(LocalDate::parse),
                        amount = BigDecimal(cursor.getString(FuturePaymentTable.AMOUNT)),
                        memo = cursor.getNullableString(FuturePaymentTable.MEMO),
                        comment = cursor.getNullableString(FuturePaymentTable.COMMENT),
                    )
                )
            }
        }
        return futurePayments
    }

    private fun Cursor.toPayment(): Payment {
        val id = getString(PaymentTable.WELNEMEX_ID)
        val startDate = LocalDate.parse(getString(PaymentTable.START_DATE))
        // A null frequency column reads as ONCE.
        val frequencyType = getNullableInt(PaymentTable.FREQUENCY_TYPE) ?: ONCE
        // A null first day falls back to the start date's day. For example, a start on day 15 with
        // no stored day gives Monthly(15); single schedules ignore it.
        val firstDay = getNullableInt(PaymentTable.FIRST_DAY_OF_MONTH) ?: startDate.dayOfMonth
        val schedule = if (frequencyType == ONCE) {
            PaymentSchedule.SingleSchedule(
                startDate = startDate,
                rushOption = getNullableInt(PaymentTable.RUSH_OPTION)?.let { RushOption.values()[it] } ?: RushOption.STANDARD,
            )
        } else {
            // Any code outside 1 to 8, including ANNUAL (9) and unknown numbers, becomes Annual.
            // Likewise, any expiration code other than 1 or 2, or a null one, becomes Infinite.
            PaymentSchedule.RecurringSchedule(
                frequency = when (frequencyType) {
                    WEEKLY -> RecurringScheduleFrequency.Weekly
                    EVERY_OTHER_WEEK -> RecurringScheduleFrequency.EveryOtherWeek
                    EVERY_FOUR_WEEKS -> RecurringScheduleFrequency.EveryFourWeeks
                    MONTHLY -> RecurringScheduleFrequency.Monthly(firstDay)
                    // Twice monthly needs a non-null SECOND_DAY_OF_MONTH.
                    TWICE_MONTHLY -> RecurringScheduleFrequency.TwiceMonthly(firstDay, getInt(PaymentTable.SECOND_DAY_OF_MONTH))
                    EVERY_OTHER_MONTH -> RecurringScheduleFrequency.EveryOtherMonth(firstDay)
                    EVERY_THREE_MONTHS -> RecurringScheduleFrequency.EveryThreeMonths(firstDay)
                    EVERY_SIX_MONTHS -> RecurringScheduleFrequency.EverySixMonths(firstDay)
                    else -> RecurringScheduleFrequency.Annual
                },
                startDate = startDate,
                expiration = when (getNullableInt(PaymentTable.EXPIRATION_TYPE)) {
                    // The count and the end date are read only for the code that needs them, and
                    // both with non-null getters.
                    OCCURRENCES -> PaymentExpiration.Occurrences(getInt(PaymentTable.NUMBER_OF_OCCURRENCES))
                    EXPIRATION_DATE -> PaymentExpiration.ExpirationDate(LocalDate.parse(getString(PaymentTable.END_DATE)))
                    else -> PaymentExpiration.Infinite
                },
                futurePayments = readFuturePayments(id),
            )
        }
        // Ids, amount and both dates must be non-null. Method and partner status fall back to
        // UNKNOWN when null, but an ordinal beyond values() throws.
        return Payment(
            id = PaymentId(id),
            accountId = AccountId(getString(PaymentTable.ACCOUNT_WELNEMEX_ID)),
            payeeId = PayeeId(getString(PaymentTable.PAYEE_WELNEMEX_ID)),
            amount = BigDecimal(getString(PaymentTable.AMOUNT)),
            processDate = LocalDate.parse(getString(PaymentTable.PROCESS_DATE)),
            estimatedArrival = LocalDate.parse(getString(PaymentTable.ESTIMATED_ARRIVAL_DATE)),
            schedule = schedule,
            fee = getNullableString(PaymentTable.FEE)?.let(::BigDecimal),
            memo = getNullableString(PaymentTable.MEMO),
            comment = getNullableString(PaymentTable.COMMENT),
            paymentMethod = getNullableInt(PaymentTable.PAYMENT_METHOD)?.let { PaymentMethod.values()[it] } ?: PaymentMethod.UNKNOWN,
            status = getNullableInt(PaymentTable.PARTNER_STATUS)?.let { PaymentPartnerStatus.values()[it] } ?: PaymentPartnerStatus.UNKNOWN,
        )
    }

    /**
     * START_DATE is written for both schedule kinds. The other schedule columns depend on the kind
     * and, for recurring ones, on the frequency and the expiration.
     */
    private fun Payment.toContentValues() = DatabaseColumnContentValues().apply {
        put(PaymentTable.WELNEMEX_ID, id.id)
        put(PaymentTable.ACCOUNT_WELNEMEX_ID, accountId.id)
        put(PaymentTable.PAYEE_WELNEMEX_ID, payeeId.id)
        // toPlainString avoids exponents. For example, 1E+3 is stored as "1000", which BigDecimal
        // in toPayment reads back as the same value.
        put(PaymentTable.AMOUNT, amount.toPlainString())
        put(PaymentTable.PROCESS_DATE, processDate.toString())
        put(PaymentTable.ESTIMATED_ARRIVAL_DATE, estimatedArrival.toString())
        put(PaymentTable.FEE, fee?.toPlainString())
        put(PaymentTable.MEMO, memo)
        put(PaymentTable.COMMENT, comment)
        put(PaymentTable.PAYMENT_METHOD, paymentMethod.ordinal)
        put(PaymentTable.PARTNER_STATUS, status.ordinal)
        put(PaymentTable.START_DATE, schedule.startDate.toString())
        when (val schedule = schedule) {
            is PaymentSchedule.SingleSchedule -> {
                // toPayment treats code 0 or null as a single schedule.
                put(PaymentTable.FREQUENCY_TYPE, ONCE)
                put(PaymentTable.RUSH_OPTION, schedule.rushOption.ordinal)
            }
            is PaymentSchedule.RecurringSchedule -> {
                val frequency = schedule.frequency
                // SECOND_DAY_OF_MONTH is non-null only for TwiceMonthly.
                put(PaymentTable.FREQUENCY_TYPE, frequency.type())
                put(PaymentTable.FIRST_DAY_OF_MONTH, frequency.firstDayOfMonth())
                put(PaymentTable.SECOND_DAY_OF_MONTH, (frequency as? RecurringScheduleFrequency.TwiceMonthly)?.secondDayOfMonth)
                when (val expiration = schedule.expiration) {
                    // Infinite writes only its code and has no extra column.
                    PaymentExpiration.Infinite -> put(PaymentTable.EXPIRATION_TYPE, INFINITE)
                    is PaymentExpiration.Occurrences -> {
                        put(PaymentTable.EXPIRATION_TYPE, OCCURRENCES)
                        put(PaymentTable.NUMBER_OF_OCCURRENCES, expiration.occurrences)
                    }
                    is PaymentExpiration.ExpirationDate -> {
                        put(PaymentTable.EXPIRATION_TYPE, EXPIRATION_DATE)
                        put(PaymentTable.END_DATE, expiration.expirationDate.toString())
                    }
                }
            }
        }
    }

    /**
     * Each occurrence row carries the parent's id, which readFuturePayments and the deletes select
     * on.
     */
    private fun FuturePayment.toContentValues(paymentId: PaymentId) = DatabaseColumnContentValues().apply {
        put(FuturePaymentTable.WELNEMEX_ID, id.id)
        put(FuturePaymentTable.PAYMENT_WELNEMEX_ID, paymentId.id)
        put(FuturePaymentTable.STATUS, status.ordinal)
        put(FuturePaymentTable.PROCESS_DATE, processDate.toString())
        put(FuturePaymentTable.ESTIMATED_ARRIVAL_DATE, estimatedArrival?.toString())
        put(FuturePaymentTable.AMOUNT, amount.toPlainString())
        put(FuturePaymentTable.MEMO, memo)
        put(FuturePaymentTable.COMMENT, comment)
    }

    /**
     * Covers every frequency with the codes that toPayment decodes.
     */
    private fun RecurringScheduleFrequency.type(): Int = when (this) {
        RecurringScheduleFrequency.Weekly -> WEEKLY
        RecurringScheduleFrequency.EveryOtherWeek -> EVERY_OTHER_WEEK
        RecurringScheduleFrequency.EveryFourWeeks -> EVERY_FOUR_WEEKS
        is RecurringScheduleFrequency.Monthly -> MONTHLY
        is RecurringScheduleFrequency.TwiceMonthly -> TWICE_MONTHLY
        is RecurringScheduleFrequency.EveryOtherMonth -> EVERY_OTHER_MONTH
        is RecurringScheduleFrequency.EveryThreeMonths -> EVERY_THREE_MONTHS
        is RecurringScheduleFrequency.EverySixMonths -> EVERY_SIX_MONTHS
        RecurringScheduleFrequency.Annual -> ANNUAL
    }

    /**
     * Null for the week-based frequencies and Annual, which carry no day of month.
     */
    private fun RecurringScheduleFrequency.firstDayOfMonth(): Int? = when (this) {
        is RecurringScheduleFrequency.Monthly -> dayOfMonth
        is RecurringScheduleFrequency.TwiceMonthly -> firstDayOfMonth
        is RecurringScheduleFrequency.EveryOtherMonth -> dayOfMonth
        is RecurringScheduleFrequency.EveryThreeMonths -> dayOfMonth
        is RecurringScheduleFrequency.EverySixMonths -> dayOfMonth
        else -> null
    }

    /**
     * These numbers are what stored rows contain, so renumbering one changes how existing rows are
     * read.
     */
    private companion object {
        const val ONCE = 0
        const val WEEKLY = 1
        const val EVERY_OTHER_WEEK = 2
        const val EVERY_FOUR_WEEKS = 3
        const val MONTHLY = 4
        const val TWICE_MONTHLY = 5
        const val EVERY_OTHER_MONTH = 6
        const val EVERY_THREE_MONTHS = 7
        const val EVERY_SIX_MONTHS = 8
        const val ANNUAL = 9

        /**
         * Expiration codes reuse the numbers of frequency codes but live in EXPIRATION_TYPE.
         */
        const val INFINITE = 0
        const val OCCURRENCES = 1
        const val EXPIRATION_DATE = 2
    }
}
