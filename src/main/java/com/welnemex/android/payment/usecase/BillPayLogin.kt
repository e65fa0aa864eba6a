package com.welnemex.android.payment.usecase

/** The user has to sign in to the separate bill pay service before payments open. */
object BillPayLogin
