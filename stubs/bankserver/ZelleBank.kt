package bankserver

// Zelle part of the bank stand-in: tokens (email/phone) enrolled to accounts, the user's Zelle contacts,
// payments between tokens and requests for money, over the accounts of [Bank]. Sending money takes it from
// the funding account now; a token enrolled by another user of this bank gets it in the account the token
// is enrolled to, otherwise the payment waits (pending) until someone enrolls the token. A request for money
// waits for the user who enrolled the token asked until they pay it.
// Seeded from the "zelle" section of seed.json; the routes are in BankServer.

import java.math.BigDecimal
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ZelleBank(private val bank: Bank, seed: JsonObject?) {

    data class Token(val type: String, val value: String)

    class Contact(val token: Token, val firstName: String, val lastName: String)

    class Payment(
        val id: String,
        val fromUserId: String,
        val token: Token,
        val amount: BigDecimal,
        val fundingAccountId: String,
        val note: String?,
        val date: String,
        var status: String,
    )

    class Request(
        val id: String,
        val fromUserId: String,
        val fromToken: Token,
        val toUserId: String,
        val amount: BigDecimal,
        val note: String?,
        var paymentId: String? = null,
    )

    class User {
        /** Enrolled tokens to the id of the account they receive into. */
        val enrolled = LinkedHashMap<Token, String>()
        val unenrolled = LinkedHashSet<Token>()
        val contacts = mutableListOf<Contact>()
    }

    val users = HashMap<String, User>()
    val payments = mutableListOf<Payment>()
    val requests = LinkedHashMap<String, Request>()
    var regDNotice: String = "Federal rules limit transfers out of a savings account to six a month."

    init {
        seed?.get("users")?.jsonObject?.forEach { (userId, element) ->
            val json = element.jsonObject
            val user = user(userId)
            json.list("tokens").forEach { user.enrolled[token(it)] = it.text("accountId")!! }
            json.list("unenrolledTokens").forEach { user.unenrolled += token(it) }
            json.list("contacts").forEach { user.contacts += Contact(token(it["token"]!!.jsonObject), it.text("firstName")!!, it.text("lastName").orEmpty()) }
        }
        seed?.list("requests")?.forEach {
            requests[it.text("id")!!] = Request(
                it.text("id")!!, it.text("fromUserId")!!, token(it["fromToken"]!!.jsonObject), it.text("toUserId")!!,
                it.decimal("amount")!!, it.text("note"),
            )
        }
    }

    fun user(userId: String): User = users.getOrPut(userId) { User() }

    // region tokens

    fun tokens(userId: String): JsonObject {
        val user = user(userId)
        return buildJsonObject {
            put("enrolled", JsonArray(user.enrolled.map { (token, accountId) ->
                buildJsonObject { put("token", json(token)); put("accountId", accountId) }
            }))
            put("unenrolled", JsonArray(user.unenrolled.map { token ->
                buildJsonObject {
                    put("token", json(token))
                    put("pendingPayments", payments.count { it.token == token && it.status == "PENDING" })
                    put("pendingRequests", requests.values.count { it.fromToken == token && it.paymentId == null })
                }
            }))
        }
    }

    /** Enrolls one of the user's tokens to an account; payments waiting for the token arrive there now. */
    fun enrollToken(userId: String, body: JsonObject): JsonObject {
        val token = token(body["token"] as? JsonObject ?: throw BankError(400, "InvalidToken"))
        val accountId = receivingAccount(userId, body.text("accountId"))
        if (users.any { (id, user) -> id != userId && token in user.enrolled }) throw BankError(409, "TokenEnrolledElsewhere")
        val user = user(userId)
        user.unenrolled -= token
        user.enrolled[token] = accountId
        payments.filter { it.token == token && it.status == "PENDING" }.forEach { deliver(it, userId, accountId) }
        return tokens(userId)
    }

    /** Points an enrolled token at another of the user's accounts. */
    fun updateToken(userId: String, body: JsonObject): JsonObject {
        val token = token(body["token"] as? JsonObject ?: throw BankError(400, "InvalidToken"))
        val user = user(userId)
        if (token !in user.enrolled) throw BankError(404, "TokenNotFound")
        user.enrolled[token] = receivingAccount(userId, body.text("accountId"))
        return tokens(userId)
    }

    fun deleteToken(userId: String, type: String, value: String): JsonObject {
        val token = Token(type, value)
        user(userId).enrolled.remove(token) ?: throw BankError(404, "TokenNotFound")
        user(userId).unenrolled += token
        return tokens(userId)
    }

    /** The last code sent to each token a user adds, by user id and token. */
    val sentCodes = HashMap<Pair<String, Token>, String>()

    /**
     * Sends a code to a token the user adds (the stand-in prints it): the phone number or email must be well
     * formed, and the token not enrolled by another user.
     */
    fun sendCode(userId: String, body: JsonObject): JsonObject {
        val token = token(body["token"] as? JsonObject ?: throw BankError(400, "InvalidToken"))
        when (token.type) {
            "PHONE" -> if (!token.value.matches(Regex("\\d{10}"))) throw BankError(400, "InvalidPhone")
            "EMAIL" -> if (!token.value.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw BankError(400, "InvalidEmail")
            else -> throw BankError(400, "InvalidToken")
        }
        if (users.any { (id, user) -> id != userId && token in user.enrolled }) throw BankError(409, "TokenEnrolledElsewhere")
        val code = (java.security.SecureRandom().nextInt(900000) + 100000).toString()
        sentCodes[userId to token] = code
        println("[bankserver] Zelle code for ${token.value}: $code")
        return buildJsonObject { put("codeLength", code.length) }
    }

    /** Checks the code last sent to the token; a right one makes the token the user's, ready to enroll. */
    fun verifyCode(userId: String, body: JsonObject): JsonObject {
        val token = token(body["token"] as? JsonObject ?: throw BankError(400, "InvalidToken"))
        val code = body.text("code")
        if (code == null || sentCodes[userId to token] != code) throw BankError(400, "InvalidCode")
        sentCodes.remove(userId to token)
        val user = user(userId)
        if (token !in user.enrolled) user.unenrolled += token
        return tokens(userId)
    }

    // endregion

    // region contacts

    fun contacts(userId: String): JsonObject =
        buildJsonObject { put("contacts", JsonArray(user(userId).contacts.map { contactJson(it) })) }

    fun contact(userId: String, type: String, value: String): JsonObject =
        user(userId).contacts.find { it.token == Token(type, value) }?.let { contactJson(it) }
            ?: throw BankError(404, "ContactNotFound")

    // endregion

    // region payments and requests

    /** Sends money to a token: it leaves the funding account now. */
    fun sendPayment(userId: String, body: JsonObject): JsonObject {
        val token = token(body["token"] as? JsonObject ?: throw BankError(400, "InvalidToken"))
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        val payment = pay(userId, token, amount, body.text("fundingAccountId"), body.text("note"))
        return buildJsonObject { put("confirmationId", payment.id) }
    }

    /**
     * Asks the user who holds a token for money, to come to one of the user's enrolled tokens: it waits as a
     * pending request of theirs until they pay it.
     */
    fun requestMoney(userId: String, body: JsonObject): JsonObject {
        val token = token(body["token"] as? JsonObject ?: throw BankError(400, "InvalidToken"))
        val requestorToken = token(body["requestorToken"] as? JsonObject ?: throw BankError(400, "InvalidToken"))
        if (requestorToken !in user(userId).enrolled) throw BankError(400, "InvalidToken")
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        val toUserId = users.entries.find { token in it.value.enrolled }?.key ?: throw BankError(404, "TokenNotEnrolled")
        val request = Request(UUID.randomUUID().toString(), userId, requestorToken, toUserId, amount, body.text("note"))
        requests[request.id] = request
        return buildJsonObject { put("id", request.id) }
    }

    fun request(userId: String, requestId: String): JsonObject {
        val request = requests[requestId]?.takeIf { it.toUserId == userId } ?: throw BankError(404, "RequestNotFound")
        return buildJsonObject {
            put("id", request.id)
            put("amount", request.amount.toPlainString())
            put("note", request.note)
            put("requestor", requestorJson(userId, request))
        }
    }

    /** Pays a request made to the user from the funding account; a request is paid once. */
    fun acceptRequest(userId: String, requestId: String, body: JsonObject): JsonObject {
        val request = requests[requestId]?.takeIf { it.toUserId == userId } ?: throw BankError(404, "RequestNotFound")
        if (request.paymentId != null) throw BankError(409, "RequestAlreadyPaid")
        val payment = pay(userId, request.fromToken, request.amount, body.text("fundingAccountId"), body.text("note") ?: request.note)
        request.paymentId = payment.id
        return buildJsonObject { put("paymentId", payment.id) }
    }

    /** What the user sent, received and was asked for, newest first. */
    fun activity(userId: String): JsonObject {
        val own = user(userId).enrolled.keys
        val requested = requests.values.filter { it.toUserId == userId }.map { request ->
            buildJsonObject {
                put("kind", "REQUEST")
                put("id", request.id)
                put("direction", "RECEIVED")
                put("amount", request.amount.toPlainString())
                put("status", if (request.paymentId == null) "PENDING" else "COMPLETED")
                put("date", JsonNull)
                put("note", request.note)
                put("token", json(request.fromToken))
                put("name", nameFor(userId, request.fromToken) ?: fullName(request.fromUserId))
            }
        }
        val paid = payments.filter { it.fromUserId == userId || it.token in own }.map { payment ->
            val sent = payment.fromUserId == userId
            buildJsonObject {
                put("kind", "PAYMENT")
                put("id", payment.id)
                put("direction", if (sent) "SENT" else "RECEIVED")
                put("amount", payment.amount.toPlainString())
                put("status", payment.status)
                put("date", payment.date)
                put("note", payment.note)
                put("token", json(payment.token))
                put("name", if (sent) nameFor(userId, payment.token) else fullName(payment.fromUserId))
            }
        }
        // Seeded requests came before any payment made here.
        return buildJsonObject { put("activities", JsonArray((requested + paid).reversed())) }
    }

    private fun pay(userId: String, token: Token, amount: BigDecimal, fundingAccountId: String?, note: String?): Payment {
        val fromId = fundingAccountId ?: throw BankError(400, "InvalidFundingAccount")
        val payee = nameFor(userId, token) ?: token.value
        bank.withdraw(userId, fromId, amount, "Zelle payment to $payee")
        val payment = Payment(UUID.randomUUID().toString(), userId, token, amount, fromId, note, Instant.now().toString(), "PENDING")
        payments += payment
        users.entries.find { token in it.value.enrolled }?.let { (receiverId, receiver) ->
            deliver(payment, receiverId, receiver.enrolled.getValue(token))
        }
        return payment
    }

    private fun deliver(payment: Payment, receiverId: String, accountId: String) {
        bank.deposit(receiverId, accountId, payment.amount, "Zelle payment from ${fullName(payment.fromUserId)}")
        payment.status = "COMPLETED"
    }

    private fun receivingAccount(userId: String, accountId: String?): String {
        bank.account(userId, accountId ?: throw BankError(400, "InvalidAccount"))
        return accountId
    }

    private fun nameFor(userId: String, token: Token) =
        user(userId).contacts.find { it.token == token }?.let { "${it.firstName} ${it.lastName}".trim() }

    private fun fullName(userId: String) =
        bank.users[userId]?.let { "${it.text("firstName").orEmpty()} ${it.text("lastName").orEmpty()}".trim() }

    private fun requestorJson(userId: String, request: Request): JsonElement {
        user(userId).contacts.find { it.token == request.fromToken }?.let { return contactJson(it) }
        val requestor = bank.users[request.fromUserId] ?: return JsonNull
        return buildJsonObject {
            put("token", json(request.fromToken))
            put("firstName", requestor.text("firstName"))
            put("lastName", requestor.text("lastName"))
            put("zelleFirstName", requestor.text("firstName"))
            put("zelleLastName", requestor.text("lastName"))
            put("hasMadePayment", false)
        }
    }

    /** A contact with the name its token is enrolled under at Zelle, when a user of this bank enrolled it. */
    private fun contactJson(contact: Contact) = buildJsonObject {
        put("token", json(contact.token))
        put("firstName", contact.firstName)
        put("lastName", contact.lastName)
        val enrolledBy = users.entries.find { contact.token in it.value.enrolled }?.key?.let { bank.users[it] }
        put("zelleFirstName", enrolledBy?.text("firstName"))
        put("zelleLastName", enrolledBy?.text("lastName"))
        put("hasMadePayment", payments.any { it.token == contact.token })
        put("deliveryEstimate", if (enrolledBy != null) "Usually arrives in minutes" else null)
    }

    private fun token(json: JsonObject) =
        Token(json.text("type") ?: throw BankError(400, "InvalidToken"), json.text("value") ?: throw BankError(400, "InvalidToken"))

    private fun json(token: Token) = buildJsonObject {
        put("type", token.type)
        put("value", token.value)
    }

}
