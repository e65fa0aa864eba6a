package com.welnemex.grip.payment.process.end

/** How a recurring payment ends: never, on a date, or after a number of payments. */
enum class EndOption { NEVER, END_DATE, END_ON_FREQUENCY }
