/*
 * Maps Payee objects to and from PayeeTable rows through the manager's current database. Reads go
 * through the private readPayees with an optional selection, and the observe methods wrap those
 * reads in payeeTable.observingRead to get Flowables. Writes upsert by welnemexId, and
 * reconcilePayees replaces the stored set with a given list inside one transaction. toPayee and
 * toContentValues mirror each other, and an absent enum value reads back as the matching
 * NOT_RECOGNIZED_BY_CLIENT constant.
 */
package com.welnemex.android.database.payee

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getNullableInt
import com.welnemex.android.database.framework.util.getNullableLong
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeVisibility
import com.welnemex.android.payee.persistence.PayeeDao
import io.reactivex.Flowable
import java.math.BigDecimal

/**
 * Payees in [PayeeTable], one row each with the columns of every payee type; a type leaves the
 * columns it doesn't use empty. Enums are stored by ordinal, the payee type by its code below.
 */
class SqlitePayeeDao(
    private val databaseManager: AndroidDatabaseManager,
    private val payeeTable: PayeeTable,
) : PayeeDao {

    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Blocking read of every row, with no filter and no order.
     */
    override fun readPayees(): List<Payee> = readPayees(null, null)

    override fun observePayees(): Flowable<List<Payee>> =
        payeeTable.observingRead { readPayees(null, null) }

    override fun observePayee(payeeId: PayeeId): Flowable<Option<Payee>> =
        payeeTable.observingRead {
            // Keeps only the first matching row, so an id with no row gives an empty Option.
            Option.fromNullable(readPayees("${PayeeTable.WELNEMEX_ID} = ?", arrayOf(payeeId.id)).firstOrNull())
        }

    override fun updatePayee(payee: Payee) {
        // Upserts by id only. There is no transaction or change notification in this method.
        database.updateOrInsertByWelnemexId(payeeTable.name, payee.toContentValues(), payee.id.id, PayeeTable.WELNEMEX_ID.columnName)
    }

    override fun reconcilePayees(payees: List<Payee>) {
        // Captured once so that begin, success and end all act on one object, while updatePayee
        // reads the property itself.
        val database = this.database
        try {
            database.beginTransaction()
            payees.forEach { updatePayee(it) }
            // Deletes every row whose id is not among the given payees.
            database.deleteWhereNotInList(payeeTable.name, PayeeTable.WELNEMEX_ID, payees.map { it.id.id })
            // Reached only if both steps return. If either throws, endTransaction in finally ends
            // the transaction without the success mark, so the upserts and deletes are not kept.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deletePayee(payeeId: PayeeId) {
        // An unknown id deletes nothing.
        database.delete(payeeTable.name, "${PayeeTable.WELNEMEX_ID} = ?", arrayOf(payeeId.id))
    }

    /**
     * A null selection and null arguments read every row, and use closes the cursor before the
     * list is returned.
     */
    private fun readPayees(selection: String?, selectionArgs: Array<String>?): List<Payee> {
        val payees = mutableListOf<Payee>()
        database.query(payeeTable.name, payeeTable.columns, selection, selectionArgs, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                payees.add(cursor.toPayee())
            }
        }
        return payees
    }

    private fun Cursor.toPayee(): Payee {
        val phone = getNullableString(PayeeTable.PHONE_NUMBER)
        val email = getNullableString(PayeeTable.EMAIL)
        val sharedKeyword = getNullableString(PayeeTable.SHARED_KEYWORD)
        val nameOnBill = getNullableString(PayeeTable.NAME_ON_BILL)
        val subscriberAccountId = getNullableString(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE)
        // When all five address parts are null, the result is a null address rather than an empty
        // PayeeAddress, so a payee saved without an address reads back as null.
        val address = PayeeAddress(
            getNullableString(PayeeTable.STREET_ADDRESS_1),
            getNullableString(PayeeTable.STREET_ADDRESS_2),
            getNullableString(PayeeTable.CITY),
            getNullableString(PayeeTable.STATE),
            getNullableString(PayeeTable.ZIP),
        ).takeUnless { it == PayeeAddress(null, null, null, null, null) }
        // A null code, NOT_RECOGNIZED (-1) and any other unknown code all become
        // NotRecognizedByClient. The constructors below take their arguments in different
        // positional orders, so a change to PayeeType parameters must be matched here.
        val payeeType = when (getNullableInt(PayeeTable.PAYEE_TYPE)) {
            // The subscriber column comes first here, and toContentValues fills it from
            // CompanyElectronic's accountNumber.
            COMPANY_ELECTRONIC -> PayeeType.CompanyElectronic(subscriberAccountId, nameOnBill, phone, address)
            COMPANY_CHECK -> PayeeType.CompanyCheck(phone, address, nameOnBill, subscriberAccountId)
            PERSON_CHECK -> PayeeType.PersonCheck(phone, address, subscriberAccountId, nameOnBill)
            // Account info exists only when ACCOUNT_NUMBER is non-null. The routing number is then
            // read with the non-null getString, and a null account type becomes
            // NOT_RECOGNIZED_BY_CLIENT.
            PERSON_ELECTRONIC -> PayeeType.PersonElectronic(
                accountInfo = getNullableString(PayeeTable.ACCOUNT_NUMBER)?.let { accountNumber ->
                    PayeeAccountInfo(
                        RoutingNumber(getString(PayeeTable.ROUTING_NUMBER)),
                        accountNumber,
                        getNullableInt(PayeeTable.ACCOUNT_TYPE)?.let { PayeeAccountType.values()[it] }
                            ?: PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT,
                    )
                },
                phone = phone,
                address = address,
            )
            // Both P2P kinds read the same three columns and differ only by their code.
            P2P_EMAIL -> PayeeType.P2PEmail(email, sharedKeyword, phone)
            P2P_SMS -> PayeeType.P2PSMS(email, sharedKeyword, phone)
            else -> PayeeType.NotRecognizedByClient
        }
        // NICKNAME falls back to PAYEE_NAME when null. A stored ordinal past the end of its enum
        // throws ArrayIndexOutOfBoundsException.
        return Payee(
            id = PayeeId(getString(PayeeTable.WELNEMEX_ID)),
            name = getString(PayeeTable.PAYEE_NAME),
            lastPaidDate = getNullableLong(PayeeTable.LAST_PAID_DATE),
            lastPaidAmount = getNullableString(PayeeTable.LAST_PAID_AMOUNT)?.let(::BigDecimal),
            status = getNullableInt(PayeeTable.STATUS)?.let { PayeeStatus.values()[it] } ?: PayeeStatus.NOT_RECOGNIZED_BY_CLIENT,
            payeeType = payeeType,
            nickname = getNullableString(PayeeTable.NICKNAME) ?: getString(PayeeTable.PAYEE_NAME),
            defaultPayFromAccount = getNullableString(PayeeTable.DEFAULT_FROM_ACCOUNT)?.let(::AccountId),
            visibility = getNullableInt(PayeeTable.VISIBILITY)?.let { PayeeVisibility.values()[it] }
                ?: PayeeVisibility.NOT_RECOGNIZED_BY_CLIENT,
        )
    }

    /**
     * Writes the shared columns first and then the ones for the payee's type. A new PayeeType
     * subtype needs a code, a branch here and one in toPayee.
     */
    private fun Payee.toContentValues() = DatabaseColumnContentValues().apply {
        put(PayeeTable.WELNEMEX_ID, id.id)
        put(PayeeTable.PAYEE_NAME, name)
        put(PayeeTable.LAST_PAID_DATE.columnName, lastPaidDate)
        // toPlainString avoids exponent form. For example, 1E+3 is stored as "1000", which toPayee
        // parses back with BigDecimal.
        put(PayeeTable.LAST_PAID_AMOUNT, lastPaidAmount?.toPlainString())
        put(PayeeTable.STATUS, status.ordinal)
        put(PayeeTable.NICKNAME, nickname)
        put(PayeeTable.DEFAULT_FROM_ACCOUNT, defaultPayFromAccount?.id)
        put(PayeeTable.VISIBILITY, visibility.ordinal)
        // Only types that carry an address set this. P2P and unrecognized payees leave it null, so
        // their five address columns are written as null.
        var address: PayeeAddress? = null
        when (val type = payeeType) {
            is PayeeType.CompanyElectronic -> {
                put(PayeeTable.PAYEE_TYPE, COMPANY_ELECTRONIC)
                put(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE, type.accountNumber)
                put(PayeeTable.NAME_ON_BILL, type.nameOnBill)
                put(PayeeTable.PHONE_NUMBER, type.phone)
                address = type.address
            }
            is PayeeType.CompanyCheck -> {
                put(PayeeTable.PAYEE_TYPE, COMPANY_CHECK)
                put(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE, type.subscriberAccountIdWithPayee)
                put(PayeeTable.NAME_ON_BILL, type.nameOnBill)
                put(PayeeTable.PHONE_NUMBER, type.phone)
                address = type.address
            }
            is PayeeType.PersonCheck -> {
                put(PayeeTable.PAYEE_TYPE, PERSON_CHECK)
                put(PayeeTable.SUBSCRIBER_ACCOUNT_ID_W_PAYEE, type.subscriberAccountIdWithPayee)
                put(PayeeTable.NAME_ON_BILL, type.nameOnBill)
                put(PayeeTable.PHONE_NUMBER, type.phone)
                address = type.address
            }
            is PayeeType.PersonElectronic -> {
                put(PayeeTable.PAYEE_TYPE, PERSON_ELECTRONIC)
                put(PayeeTable.ROUTING_NUMBER, type.accountInfo?.routingNumber?.value)
                put(PayeeTable.ACCOUNT_NUMBER, type.accountInfo?.accountNumber)
                put(PayeeTable.ACCOUNT_TYPE, type.accountInfo?.accountType?.ordinal)
                put(PayeeTable.PHONE_NUMBER, type.phone)
                address = type.address
            }
            is PayeeType.P2PEmail -> {
                put(PayeeTable.PAYEE_TYPE, P2P_EMAIL)
                put(PayeeTable.EMAIL, type.email)
                put(PayeeTable.SHARED_KEYWORD, type.sharedKeyword)
                put(PayeeTable.PHONE_NUMBER, type.phone)
            }
            is PayeeType.P2PSMS -> {
                put(PayeeTable.PAYEE_TYPE, P2P_SMS)
                put(PayeeTable.EMAIL, type.email)
                put(PayeeTable.SHARED_KEYWORD, type.sharedKeyword)
                put(PayeeTable.PHONE_NUMBER, type.phone)
            }
            // Only the code -1 is written, and toPayee's else branch maps it back.
            PayeeType.NotRecognizedByClient -> put(PayeeTable.PAYEE_TYPE, NOT_RECOGNIZED)
        }
        put(PayeeTable.STREET_ADDRESS_1, address?.streetAddress1)
        put(PayeeTable.STREET_ADDRESS_2, address?.streetAddress2)
        put(PayeeTable.CITY, address?.city)
        put(PayeeTable.STATE, address?.state)
        put(PayeeTable.ZIP, address?.zip)
    }

    /**
     * These codes are what stored PAYEE_TYPE values contain, so renumbering one changes how
     * existing rows are read.
     */
    private companion object {
        const val NOT_RECOGNIZED = -1
        const val COMPANY_ELECTRONIC = 0
        const val COMPANY_CHECK = 1
        const val PERSON_CHECK = 2
        const val PERSON_ELECTRONIC = 3
        const val P2P_EMAIL = 4
        const val P2P_SMS = 5
    }
}
