/*
 * Sorts shuffled test accounts with AccountComparator, taking "primary" as the primary
 * institution, and compares the resulting order of ids. Each test gives its accounts in an order
 * unlike the expected one, so the sort has to move them.
 */
package com.welnemex.android.account

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.institution.model.InstitutionId
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountComparatorTest {

    /**
     * Maps the sorted accounts to their id strings, so a failed assertEquals prints a readable
     * order.
     */
    private fun order(vararg accounts: Account) =
        accounts.sortedWith(AccountComparator(InstitutionId("primary"))).map { it.id.id }

    @Test
    fun placedAccountsComeFirstByIndexThenFavoritesThenThePrimaryInstitution() {
        // Accounts with a sortIndex come first, in ascending index, whatever their institution
        // (placed-0 is at "other"). The favorite follows, then the account made without an
        // institutionId, which comes ahead of "elsewhere" at "other".
        assertEquals(
            listOf("placed-0", "placed-3", "favorite", "primary", "elsewhere"),
            order(
                testAccount("elsewhere", "A", institutionId = "other"),
                testAccount("primary", "B"),
                testAccount("favorite", "C", favorite = true, institutionId = "other"),
                testAccount("placed-3", "D", sortIndex = 3),
                testAccount("placed-0", "E", sortIndex = 0, institutionId = "other"),
            )
        )
    }

    @Test
    fun otherwiseTheTypeOrderThenTheNameIgnoringCaseDecide() {
        // The last three share the name "A", so only their types separate them: DEBT, then
        // INVESTMENT, then UNKNOWN. All three come after apple and Banana, which have
        // testAccount's default type.
        assertEquals(
            listOf("apple", "Banana", "loan", "invest", "unknown"),
            order(
                testAccount("unknown", "A", type = AccountType.UNKNOWN),
                testAccount("invest", "A", type = AccountType.INVESTMENT),
                testAccount("loan", "A", type = AccountType.DEBT),
                testAccount("Banana", "banana"),
                testAccount("apple", "Apple"),
            )
        )
    }
}
