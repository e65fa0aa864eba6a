package com.welnemex.android.institution.model

/** Texts the institution sets for the app to show. */
data class InstitutionMessages(
    val accountOpeningLinksLabelText: String,
    val availableBalanceMessage: String,
    val addressChangeRequestText: String,
    val lostStolenCardText: String,
    val cardReorderMessage: String,
    /** What the institution calls the account number that a member looks up by at enrollment and recovery. */
    val accountIdentifierLabelText: String = "",
)
