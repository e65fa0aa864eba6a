package com.welnemex.android.paymentcard.usecase

/** The rules could not be loaded; what went wrong is not told apart. */
object FetchAdvancedCardRulesError
