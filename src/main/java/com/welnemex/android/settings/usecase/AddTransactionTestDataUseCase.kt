/*
 * Fills local storage with generated test data: one populated test account, one empty copy of it,
 * and a run of credit transactions on the first. run builds params + 1 transactions with random
 * dates within the last two years and sorts them with transactionComparator. It then numbers their
 * memos in that sorted order and writes the accounts and then the transactions to the local data
 * sources. randomTransaction shapes each record, and testAccount in the companion supplies the
 * shared account fields.
 */
package com.welnemex.android.settings.usecase

import arrow.core.getOrElse
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.model.TransactionType
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.math.BigDecimal
import java.time.Instant
import java.util.UUID
import kotlin.random.Random
import org.joda.time.DateTime

/**
 * transactionComparator orders by sort group, then by date ascending, then by sequence, using the
 * hash of the id when sequence is absent, and last by filtered memo.
 */
class AddTransactionTestDataUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val transactionLocalDataSource: TransactionLocalDataSource,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Int, Unit>(dispatchers) {
    // Pending transactions sort first; the memo index is assigned after sorting.
    private val transactionComparator = compareBy<Transaction>(
        { it.pendingStatus.toSortOrder() },
        { it.date },
        { it.sequence.getOrElse { it.id.id.hashCode().toLong() } },
        { it.filteredMemo.getOrElse { "" } },
    )

    override suspend fun run(params: Int) {
        // The seed is fixed, but dates move with the current time window. Pending status and
        // filtered memos come from unseeded sources, so no two runs produce the same data.
        val seed = 0
        // Dates are drawn in milliseconds from twoYearsAgo up to but not including now.
        val now = DateTime.now().millis
        val twoYearsAgo = DateTime.now().minusYears(2).millis
        val random = Random(seed)
        // The range is inclusive, so params = 3 gives four transactions with ids ending 0 to 3 and
        // amounts 0.00 to 3.00.
        val transactions = (0..params).map { i ->
            val date = random.nextLong(twoYearsAgo, now)
            val sequence = random.nextLong()
            // Math.random is independent of random, so about one transaction in ten is
            // institution-pending, and which ones changes on each run.
            val pendingStatus = if (Math.random() > 0.9) {
                TransactionPendingStatus.INSTITUTION_PENDING
            } else {
                TransactionPendingStatus.RECONCILED
            }
            // Each record starts without a memo. Once the list is sorted, memos are numbered by
            // sorted position, not by i, so a pending transaction with amount 5.00 can end up as
            // "Transaction 0".
            randomTransaction(
                id = TransactionId("TestTransactionGenerationIndex$i"),
                accountId = testAccount.id,
                amount = BigDecimal("$i.00"),
                pendingStatus = pendingStatus,
                filteredMemo = UUID.randomUUID().toString(),
                date = date,
                sequence = sequence,
            )
        }
            .sortedWith(transactionComparator)
            .mapIndexed { i, transaction -> transaction.copy(memo = "Transaction $i".some()) }

        // The copy keeps every other field of testAccount but gets its own id and name. No
        // generated transaction points at that id, so the account stays empty.
        accountLocalDataSource.updateAccount(testAccount)
        accountLocalDataSource.updateAccount(testAccount.copy(
            id = AccountId("LOCAL_ANDROID_TEST_ACCOUNT_EMPTY"),
            name = "EMPTY LOCAL ANDROID TEST ACCOUNT"
        ))
        // Transactions are written in sorted order, and all of them belong to testAccount.id.
        transactionLocalDataSource.updateTransactions(transactions)
    }

    /**
     * Both pending states map to -1 and the other two states map to 1. Pending transactions
     * therefore sort first, and order within each group falls to the date.
     */
    private fun TransactionPendingStatus.toSortOrder(): Int {
        return when (this) {
            TransactionPendingStatus.RECONCILED -> 1
            TransactionPendingStatus.NEVER_PENDING -> 1
            TransactionPendingStatus.WELNEMEX_PENDING -> -1
            TransactionPendingStatus.INSTITUTION_PENDING -> -1
        }
    }

    /**
     * Every generated transaction is a credit with no memo, since run fills the memo after
     * sorting. sequence is always wrapped as present, so the hash fallback in the comparator does
     * not come into play here.
     */
    private fun randomTransaction(
        id: TransactionId,
        accountId: AccountId,
        amount: BigDecimal,
        pendingStatus: TransactionPendingStatus,
        filteredMemo: String,
        date: Long,
        sequence: Long,
    ) =
        Transaction(
            id = id,
            amount = amount,
            memo = none(),
            type = TransactionType.Credit,
            checkNumber = none(),
            currency = none(),
            notes = none(),
            accountId = accountId,
            filteredMemo = filteredMemo.some(),
            displayName = none(),
            displayCity = none(),
            displayState = none(),
            date = date,
            pendingStatus = pendingStatus,
            userImageIds = emptyList(),
            runningBalance = none(),
            sequence = sequence.some()
        )

    companion object {
        // run uses this fixed account directly for the populated account and as the base of the
        // empty one. Its fetchedDate is the epoch start, its balance is 10 and its available
        // balance is 0.
        val testAccount = Account(
            id = AccountId("LOCAL_ANDROID_TEST_ACCOUNT"),
            name = "LOCAL ANDROID TEST ACCOUNT",
            numbers = "1234",
            fetchedDate = Instant.ofEpochMilli(0),
            aggregationStatus = AccountAggregationStatus.NORMAL,
            accountStatus = AccountStatus.NEW,
            availableUntilDate = null,
            accountHolderName = none(),
            type = AccountType.DEPOSIT,
            subType = none(),
            canCreatePayments = false,
            canTransferFrom = false,
            hasRewards = false,
            institutionId = InstitutionId("LOCAL_ANDROID_TEST_INSTITUTION"),
            showInApp = true,
            showBalanceAndActivity = true,
            lowFundsAlertEnabled = false,
            lowFundsAlertThreshold = BigDecimal.ZERO,
            sortIndex = none(),
            favorite = false,
            regDConfiguration = RegDConfiguration(
                restricted = false,
                count = null,
            ),
            balance = BigDecimal.TEN,
            availableBalance = BigDecimal.ZERO.some(),
            availableCredit = none(),
            creditLimit = none(),
            paymentDueDate = null,
            paymentDueAmount = none(),
            minimumPaymentDue = none(),
            interestRate = none(),
            originationDate = null,
            principalAmount = none(),
            interestBalance = none(),
            payoffBalance = none(),
            formattedMetaData = "{}",
            holdAmount = none(),
            floatAmount = none(),
            accruedInterest = none(),
            availableSweepAmount = none(),
            overdraftProtectionAmount = none(),
            overdraftLimit = none(),
            bounceProtectionAmount = none(),
        )
    }
}
