/*
 * Says which page of the end picker is showing: the option list or the calendar.
 */
package com.welnemex.grip.payment.process.end

enum class PaymentEndOptionScreen { LIST, CALENDAR }
