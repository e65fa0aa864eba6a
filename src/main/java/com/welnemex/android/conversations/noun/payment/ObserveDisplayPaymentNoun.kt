/*
 * Builds a DisplayPaymentNoun by looking up the payment's payee in a list and its account in a
 * map, then pairing both with the payment and date model. Each bind leaves the eager nullable
 * block as soon as a lookup is null.
 */
package com.welnemex.android.conversations.noun.payment

import arrow.core.Option
import arrow.core.computations.nullable
import com.welnemex.android.account.model.Account
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment

// Yields null when the payment's payee or account can't be found.
fun observeDisplayPaymentNoun(
    payees: List<Payee>,
    accountsById: Map<String, Account>,
    payment: PartialPayment,
    dateModel: Option<DateModel>,
): DisplayPaymentNoun? =
    nullable.eager {
      // A linear scan over the payees; if two payees share an id, the first one in list order is
      // used.
      val payee: Payee = payees.firstOrNull { it.id == payment.payeeId }.bind()
      // The map is keyed by the account id's string, so payment.accountId.id must match the keys
      // the caller used.
      val account: Account = accountsById[payment.accountId.id].bind()
      DisplayPaymentNoun(payee, payment, account, dateModel)
    }
