/*
 * Sorts payees into companies and people by their payee type, for the list's filter.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.annotation.StringRes
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.R

/** Which payees the payee list shows. */
enum class PayeeFilter(@StringRes val label: Int) {
    ALL(R.string.payee_filter_all),
    COMPANIES(R.string.payee_filter_companies),
    PEOPLE(R.string.payee_filter_people);

    fun matches(payee: Payee): Boolean = when (this) {
        ALL -> true
        COMPANIES -> payee.payeeType is PayeeType.CompanyCheck || payee.payeeType is PayeeType.CompanyElectronic
        // People are every payee that is not a company, so P2P and unrecognized payee types fall
        // here too.
        PEOPLE -> !COMPANIES.matches(payee)
    }
}
