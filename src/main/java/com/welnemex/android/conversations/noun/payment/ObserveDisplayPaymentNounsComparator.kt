/*
 * Orders payments by process date, earliest first, by comparing the millisecond timestamps of the
 * converted dates.
 */
package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.payment.model.PartialPayment

class ObserveDisplayPaymentNounsComparator<T : PartialPayment> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int =
    compareValues(o1.processDate.toDate().time, o2.processDate.toDate().time)
}
