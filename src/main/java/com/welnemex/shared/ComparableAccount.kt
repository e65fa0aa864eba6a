package com.welnemex.shared

/**
 * The fields the shared account ordering looks at.
 */
data class ComparableAccount(
    val sortIndex: Int?,
    val id: String,
    val favorite: Boolean,
    val type: AccountType,
    val isPrimaryInstitution: Boolean,
    val name: String,
) {
    /**
     * Declared in display order: accounts of an earlier type come first.
     */
    enum class AccountType {
        DEPOSIT,
        LINE_OF_CREDIT,
        DEBT,
        INVESTMENT,
        BILL_PAY,
        OTHER,
        UNKNOWN,
    }
}
