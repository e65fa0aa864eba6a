package com.welnemex.android.paymentcard.usecase

enum class UpdateCardRulesResult {
    UPDATED,

    /** The server kept some of the changes and refused the others; the rules it holds are loaded. */
    PARTIALLY_UPDATED,

    /** The server refused the change; nothing changed. */
    REFUSED,

    /** The server could not be reached or failed; nothing changed and the change may be sent again. */
    NOT_REACHED,
}
