package com.welnemex.grip.payment.process.startdate

/** One-time payments pick from the delivery options; recurring ones, and a scheduled date, use the calendar. */
enum class PaymentStartDateScreen { AVAILABLE_DELIVERY_OPTION_SELECTION, CALENDAR_DATE_PICKER }
