package com.welnemex.android.payee.persistence

import arrow.core.Option
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import io.reactivex.Flowable

interface PayeeDao {
    fun readPayees(): List<Payee>

    fun observePayees(): Flowable<List<Payee>>

    fun observePayee(payeeId: PayeeId): Flowable<Option<Payee>>

    fun updatePayee(payee: Payee)

    /** Keeps exactly the given payees: writes each and drops every other row. */
    fun reconcilePayees(payees: List<Payee>)

    fun deletePayee(payeeId: PayeeId)
}
