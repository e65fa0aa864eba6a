package bankserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlin.random.Random

/**
 * Stand-in for external transfer accounts (accounts a user holds at other banks), over the in-memory [Bank]. A new
 * account is Pending: two micro-deposits (under a dollar each) go to it, and it becomes Verified once the user sends
 * both amounts back before they expire. Three wrong guesses block it. Removing a verified account removes the
 * scheduled transfers that name it.
 */
class ExternalAccounts(private val bank: Bank) {

    private class Account(
        val id: String,
        val userId: String,
        var name: String,
        val accountNumber: String,
        val routingNumber: String,
        val type: String,
        var verified: Boolean = false,
        var status: String = "PENDING",
        var deposits: Pair<BigDecimal, BigDecimal> = newDeposits(),
        var expiresAt: Instant = Instant.now() + VALIDITY,
        var wrongGuesses: Int = 0,
    )

    private val accounts = LinkedHashMap<String, Account>()

    /** The banks a routing number can name here. */
    private val routingNumbers = mapOf(
        "011000015" to "Sample Bank",
        "021000021" to "Example National Bank",
        "121000358" to "Example Credit Union",
    )

    fun institutionName(routingNumber: String): String =
        routingNumbers[routingNumber] ?: throw BankError(404, "UnknownRoutingNumber")

    @Synchronized
    fun accountsOf(userId: String) = accounts.values.filter { it.userId == userId }.map { it.toJson() }

    @Synchronized
    fun create(userId: String, body: JsonObject): JsonObject {
        val routingNumber = body.text("routingNumber") ?: throw BankError(400, "InvalidRoutingNumber")
        institutionName(routingNumber)
        val accountNumber = body.text("accountNumber")?.takeIf { it.length in 4..17 && it.all(Char::isDigit) }
            ?: throw BankError(400, "InvalidAccountNumber")
        val type = body.text("type")?.takeIf { it == "CHECKING" || it == "SAVINGS" } ?: throw BankError(400, "InvalidType")
        val name = body.text("name")?.takeIf { it.isNotBlank() } ?: throw BankError(400, "InvalidName")
        val account = Account(UUID.randomUUID().toString(), userId, name, accountNumber, routingNumber, type)
        accounts[account.id] = account
        return account.toJson()
    }

    /** The two amounts sent to a pending account, as its owner would read them on the other bank's statement. */
    @Synchronized
    fun microDeposits(accountId: String): Pair<BigDecimal, BigDecimal> = account(null, accountId).deposits

    @Synchronized
    fun sendMicroDeposits(userId: String, accountId: String) {
        val account = account(userId, accountId)
        if (account.verified) throw BankError(400, "AlreadyVerified")
        account.deposits = newDeposits()
        account.expiresAt = Instant.now() + VALIDITY
        account.wrongGuesses = 0
        account.status = "PENDING"
    }

    @Synchronized
    fun verify(userId: String, accountId: String, body: JsonObject): JsonObject {
        val account = account(userId, accountId)
        if (account.verified) return account.toJson()
        if (account.status == "LOCKED_OUT") throw BankError(400, "Blocked")
        if (Instant.now().isAfter(account.expiresAt)) throw BankError(400, "Expired")
        val guesses = setOf(body.decimal("amountOne"), body.decimal("amountTwo"))
        if (guesses != setOf(account.deposits.first, account.deposits.second)) {
            account.wrongGuesses++
            account.status = if (account.wrongGuesses >= MAX_WRONG_GUESSES) "LOCKED_OUT" else "VERIFICATION_FAILED"
            throw BankError(400, if (account.status == "LOCKED_OUT") "Blocked" else "IncorrectAmounts")
        }
        account.verified = true
        return account.toJson()
    }

    @Synchronized
    fun rename(userId: String, accountId: String, body: JsonObject) {
        account(userId, accountId).name = body.text("name")?.takeIf { it.isNotBlank() } ?: throw BankError(400, "InvalidName")
    }

    @Synchronized
    fun accountNumber(userId: String, accountId: String) =
        buildJsonObject { put("accountNumber", account(userId, accountId).accountNumber) }

    @Synchronized
    fun delete(userId: String, accountId: String) {
        account(userId, accountId)
        accounts.remove(accountId)
        bank.transfers.entries.removeIf { (_, transfer) ->
            transfer.text("userId") == userId &&
                (transfer.text("fromTransferAccountId") == accountId || transfer.text("toTransferAccountId") == accountId)
        }
    }

    private fun account(userId: String?, accountId: String): Account =
        accounts[accountId]?.takeIf { userId == null || it.userId == userId } ?: throw BankError(404, "NoSuchAccount")

    private fun Account.toJson() = buildJsonObject {
        put("id", id)
        put("name", name)
        put("maskedAccountNumber", "..." + accountNumber.takeLast(4))
        put("type", type)
        put("institutionName", routingNumbers.getValue(routingNumber))
        put("routingNumber", routingNumber)
        put("status", if (verified) "Verified" else "Pending")
        if (!verified) {
            put("depositVerificationStatus", status)
            put("expirationDate", JsonPrimitive(expiresAt.toString()))
        }
    }

    private companion object {
        val VALIDITY: Duration = Duration.ofDays(10)
        const val MAX_WRONG_GUESSES = 3

        fun newDeposits(): Pair<BigDecimal, BigDecimal> =
            BigDecimal(Random.nextInt(1, 100)).movePointLeft(2) to BigDecimal(Random.nextInt(1, 100)).movePointLeft(2)
    }
}
