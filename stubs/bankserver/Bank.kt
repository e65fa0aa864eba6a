package bankserver

// Stand-in for the bank's back end (the real one can't be had): the in-memory state that
// BankServer serves, seeded from seed.json, and the operations that change it for real.

import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** A refusal that the server answers with [status] and a body `{"reason": reason}`. */
class BankError(val status: Int, val reason: String) : RuntimeException(reason)

class Bank(seed: JsonObject) {

    val institution: JsonObject = seed.getValue("institution").jsonObject
    val institutionId: String = institution.text("id")!!

    /** Users by id; each keeps its "password", which is never sent back. */
    val users = LinkedHashMap<String, JsonObject>()
    val accounts = LinkedHashMap<String, JsonObject>()
    val transactions = mutableListOf<JsonObject>()
    val transfers = LinkedHashMap<String, JsonObject>()
    val payees = LinkedHashMap<String, JsonObject>()
    val payments = mutableListOf<JsonObject>()
    val cards = LinkedHashMap<String, JsonObject>()
    val messages = LinkedHashMap<String, JsonObject>()
    val conversations = LinkedHashMap<String, JsonObject>()
    val deposits = mutableListOf<JsonObject>()
    val devices = LinkedHashMap<String, JsonObject>()
    val preferences = HashMap<String, JsonElement>()
    val tasks = LinkedHashMap<String, Task>()

    /** Session tokens handed out at sign-in, to the id of their user. */
    val tokens = HashMap<String, String>()

    /** A server task: the events the app reads from it, in order, and whether it has ended. */
    class Task(val id: String, val userId: String, val kind: String) {
        val events = mutableListOf<JsonObject>()
        var ended = false
        val state = HashMap<String, JsonElement>()
    }

    init {
        seed.list("users").forEach { users[it.text("id")!!] = it }
        seed.list("accounts").forEach { accounts[it.text("id")!!] = it }
        transactions += seed.list("transactions")
        seed.list("transfers").forEach { transfers[it.text("id")!!] = it }
        seed.list("payees").forEach { payees[it.text("id")!!] = it }
        payments += seed.list("payments")
        seed.list("cards").forEach { cards[it.text("id")!!] = it }
        seed.list("messages").forEach { messages[it.text("id")!!] = it }
        seed.list("conversations").forEach { conversations[it.text("id")!!] = it }
        deposits += seed.list("deposits")
    }

    /** Zelle tokens, contacts, payments and requests over these accounts. */
    val zelle = ZelleBank(this, seed["zelle"] as? JsonObject)

    // region sign-in

    /** @return the new session token, or throws 401 when the name or the password don't match. */
    @Synchronized
    fun signIn(username: String?, password: String?): Pair<JsonObject, String> {
        val user = users.values.firstOrNull { it.text("username") == username && it.text("password") == password }
            ?: throw BankError(401, "IncorrectCredentials")
        val token = "token-" + UUID.randomUUID()
        tokens[token] = user.text("id")!!
        return publicUser(user) to token
    }

    @Synchronized
    fun signOut(token: String?) {
        tokens.remove(token)
    }

    fun publicUser(user: JsonObject) = JsonObject(user - "password")

    fun user(userId: String): JsonObject = users[userId] ?: throw BankError(404, "UserNotFound")

    @Synchronized
    fun updateUser(userId: String, changes: JsonObject): JsonObject {
        val updated = user(userId).with(changes)
        users[userId] = updated
        return publicUser(updated)
    }

    // endregion

    // region accounts and transactions

    fun accountsOf(userId: String) = accounts.values.filter { it.text("userId") == userId }

    fun account(userId: String, accountId: String): JsonObject =
        accounts[accountId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "AccountNotFound")

    @Synchronized
    fun updateAccount(userId: String, accountId: String, changes: JsonObject): JsonObject {
        val allowed = listOf("name", "hidden", "favorited", "sortIndex", "lowFundsAlertEnabled", "lowFundsAlertThreshold")
        val updated = account(userId, accountId).with(JsonObject(changes.filterKeys { it in allowed }))
        accounts[accountId] = updated
        return updated
    }

    fun transactionsOf(userId: String, accountId: String? = null) =
        transactions.filter { t ->
            val account = accounts[t.text("accountId")]
            account?.text("userId") == userId && (accountId == null || t.text("accountId") == accountId)
        }.sortedByDescending { it.text("date") }

    @Synchronized
    fun editTransaction(userId: String, accountId: String, transactionId: String, changes: JsonObject): JsonObject {
        account(userId, accountId)
        val index = transactions.indexOfFirst { it.text("id") == transactionId && it.text("accountId") == accountId }
        if (index < 0) throw BankError(404, "TransactionNotFound")
        transactions[index] = transactions[index].with(changes)
        return transactions[index]
    }

    /**
     * Adds [amount] (negative takes money out) to the balance and the available balance of the account and
     * writes the transaction that shows it.
     */
    private fun post(accountId: String, amount: BigDecimal, memo: String, type: String): JsonObject {
        val account = accounts.getValue(accountId)
        val balance = BigDecimal(account.text("balance")) + amount
        val available = account.text("availableBalance")?.let { BigDecimal(it) + amount }
        accounts[accountId] = account.with(
            "balance" to money(balance),
            "availableBalance" to (available?.let { money(it) } ?: JsonNull),
            "fetchedDate" to JsonPrimitive(Instant.now().toString()),
        )
        val transaction = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("accountId", JsonPrimitive(accountId))
            put("amount", money(amount))
            put("memo", JsonPrimitive(memo))
            put("displayName", JsonPrimitive(memo))
            put("type", JsonPrimitive(type))
            put("date", JsonPrimitive(Instant.now().toString()))
            put("pendingStatus", JsonPrimitive("Posted"))
            put("runningBalance", money(balance))
            put("userImageIds", JsonArray(emptyList()))
            put("tags", JsonArray(emptyList()))
        }
        transactions += transaction
        return transaction
    }

    private fun spendable(account: JsonObject) =
        BigDecimal(account.text("availableBalance") ?: account.text("balance")!!)

    /** Money leaving one of the user's accounts for another bank now; refuses what the account can't cover. */
    fun withdraw(userId: String, accountId: String, amount: BigDecimal, memo: String): JsonObject {
        val account = account(userId, accountId)
        if (spendable(account) < amount) throw BankError(400, "InsufficientFunds")
        return post(accountId, amount.negate(), memo, "Debit")
    }

    /** Money arriving in one of the user's accounts from another bank now. */
    fun deposit(userId: String, accountId: String, amount: BigDecimal, memo: String): JsonObject {
        account(userId, accountId)
        return post(accountId, amount, memo, "Credit")
    }

    // endregion

    // region transfers

    /** Moves [amount] from one of the user's accounts to another now; refuses what the source can't cover. */
    @Synchronized
    fun transfer(userId: String, fromId: String?, toId: String?, amount: BigDecimal?, memo: String?): JsonObject {
        if (fromId == null || toId == null || amount == null) throw BankError(400, "InvalidTransfer")
        val from = account(userId, fromId)
        val to = account(userId, toId)
        if (fromId == toId) throw BankError(400, "ScheduledTransferAccountsCannotBeEqual")
        if (amount.signum() <= 0) throw BankError(400, "InvalidAmount")
        if (from.bool("canTransferFrom") == false) throw BankError(400, "InvalidFromAccount")
        if (spendable(from) < amount) throw BankError(400, "InsufficientFunds")
        post(fromId, amount.negate(), memo ?: "Transfer to ${to.text("name")}", "Transfer")
        post(toId, amount, memo ?: "Transfer from ${from.text("name")}", "Transfer")
        val transfer = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("fromAccountId", JsonPrimitive(fromId))
            put("toAccountId", JsonPrimitive(toId))
            put("amount", money(amount))
            put("memo", memo?.let(::JsonPrimitive) ?: JsonNull)
            put("date", JsonPrimitive(LocalDate.now().toString()))
            put("frequency", JsonPrimitive("Once"))
            put("status", JsonPrimitive("Completed"))
        }
        transfers[transfer.text("id")!!] = transfer.with("userId" to JsonPrimitive(userId))
        return transfer
    }

    /** A transfer dated later (or repeating) is kept as scheduled; one dated today or earlier runs now. */
    @Synchronized
    fun createTransfer(userId: String, body: JsonObject): JsonObject {
        val date = body.text("date")?.take(10)?.let(LocalDate::parse)
        val frequency = body.text("frequency") ?: "Once"
        if ((date == null || !date.isAfter(LocalDate.now())) && frequency == "Once") {
            return transfer(userId, body.text("fromAccountId"), body.text("toAccountId"), body.decimal("amount"), body.text("memo"))
        }
        val fromId = body.text("fromAccountId") ?: throw BankError(400, "InvalidFromAccount")
        val toId = body.text("toAccountId") ?: throw BankError(400, "InvalidToAccount")
        account(userId, fromId)
        account(userId, toId)
        if (fromId == toId) throw BankError(400, "ScheduledTransferAccountsCannotBeEqual")
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        val transfer = body.with(
            "id" to JsonPrimitive(UUID.randomUUID().toString()),
            "amount" to money(amount),
            "frequency" to JsonPrimitive(frequency),
            "status" to JsonPrimitive("Scheduled"),
        )
        transfers[transfer.text("id")!!] = transfer.with("userId" to JsonPrimitive(userId))
        return transfer
    }

    @Synchronized
    fun updateTransfer(userId: String, transferId: String, changes: JsonObject): JsonObject {
        val transfer = transfers[transferId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ScheduledTransferNotFound")
        if (transfer.text("status") != "Scheduled") throw BankError(400, "ScheduledTransferModificationUnavailable")
        val updated = transfer.with(JsonObject(changes - "id" - "userId" - "status"))
        transfers[transferId] = updated
        return JsonObject(updated - "userId")
    }

    @Synchronized
    fun deleteTransfer(userId: String, transferId: String) {
        val transfer = transfers[transferId]?.takeIf { it.text("userId") == userId }
            ?: throw BankError(404, "ScheduledTransferNotFound")
        if (transfer.text("status") != "Scheduled") throw BankError(400, "ScheduledTransferModificationUnavailable")
        transfers.remove(transferId)
    }

    fun transfersOf(userId: String) =
        transfers.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    /** The user's accounts as transfer accounts, the ones money can leave first. */
    fun transferAccountsOf(userId: String, from: Boolean? = null) =
        accountsOf(userId)
            .filter { from == null || !from || it.bool("canTransferFrom") != false }
            .map { a ->
                buildJsonObject {
                    put("id", a.getValue("id"))
                    put("accountId", a.getValue("id"))
                    put("name", a.getValue("name"))
                    put("numbers", a.getValue("numbers"))
                    put("accountType", a.getValue("accountType"))
                    put("balance", a.getValue("balance"))
                    put("availableBalance", a["availableBalance"] ?: JsonNull)
                    put("canTransferFrom", JsonPrimitive(a.bool("canTransferFrom") != false))
                    put("institutionId", JsonPrimitive(institutionId))
                }
            }

    // endregion

    // region tasks

    @Synchronized
    fun newTask(userId: String, kind: String, vararg events: JsonObject, ended: Boolean = false): Task {
        val task = Task(UUID.randomUUID().toString(), userId, kind)
        task.events += events
        task.ended = ended
        if (ended) task.events += event("TaskEnded")
        tasks[task.id] = task
        return task
    }

    fun task(userId: String, taskId: String): Task =
        tasks[taskId]?.takeIf { it.userId == userId } ?: throw BankError(404, "TaskNotFound")

    /**
     * One step of an account-to-account transfer task, told apart by the body's "type": the source, the
     * destination with the amount, the class of transfer, then the confirmation that moves the money.
     */
    @Synchronized
    fun updateTask(userId: String, taskId: String, body: JsonObject) {
        val task = task(userId, taskId)
        if (task.ended) throw BankError(400, "TaskEnded")
        when (body.text("type")) {
            "SelectFromTransferAccount" -> {
                task.state["from"] = body["transferAccountId"] ?: body["fromAccountId"] ?: throw BankError(400, "InvalidFromAccount")
                task.events += event("AvailableToTransferAccounts",
                    "transferAccounts" to JsonArray(transferAccountsOf(userId).filter { it.text("id") != task.state.text("from") }))
            }
            "SelectToTransferInformation" -> {
                task.state["to"] = body["transferAccountId"] ?: body["toAccountId"] ?: throw BankError(400, "InvalidToAccount")
                task.state["amount"] = body["amount"] ?: throw BankError(400, "InvalidAmount")
                body["memo"]?.let { task.state["memo"] = it }
                task.events += event("TransferClasses", "classes" to JsonArray(listOf(JsonPrimitive("Immediate"))))
            }
            "SelectTransferClass" -> {
                task.state["transferType"] = body["transferClass"] ?: JsonPrimitive("Immediate")
                val accounts = transferAccountsOf(userId).associateBy { it.text("id") }
                task.events += event("ReviewAccountToAccountTransfer",
                    "fromTransferAccount" to (accounts[task.state.text("from")] ?: throw BankError(400, "InvalidFromAccount")),
                    "toTransferAccount" to (accounts[task.state.text("to")] ?: throw BankError(400, "InvalidToAccount")),
                    "amount" to task.state.getValue("amount"),
                    "transferType" to task.state.getValue("transferType"))
            }
            "ConfirmAccountToAccountTransfer" -> {
                val transfer = transfer(userId, task.state.text("from"), task.state.text("to"),
                    task.state.text("amount")?.toBigDecimalOrNull(), task.state.text("memo"))
                task.events += event("AccountToAccountTransferSuccessful", "transfer" to transfer)
                task.events += event("TaskEnded")
                task.ended = true
            }
            else -> throw BankError(400, "UnknownTaskEvent")
        }
    }

    // endregion

    // region payees and payments

    fun payeesOf(userId: String) = payees.values.filter { it.text("userId") == userId && it.text("status") != "Deleted" }
        .map { JsonObject(it - "userId") }

    @Synchronized
    fun addPayee(userId: String, body: JsonObject): JsonObject {
        val name = body.text("name")?.takeIf { it.isNotBlank() } ?: throw BankError(400, "InvalidPayeeName")
        val payee = body.with(
            "id" to JsonPrimitive(UUID.randomUUID().toString()),
            "name" to JsonPrimitive(name),
            "status" to JsonPrimitive("Activated"),
            "visibility" to (body["visibility"] ?: JsonPrimitive("Show")),
            "payeeType" to (body["payeeType"] ?: JsonPrimitive("Business")),
            "lastPaidDate" to JsonNull,
            "lastPaidAmount" to JsonNull,
        )
        payees[payee.text("id")!!] = payee.with("userId" to JsonPrimitive(userId))
        return payee
    }

    private fun payee(userId: String, payeeId: String) =
        payees[payeeId]?.takeIf { it.text("userId") == userId && it.text("status") != "Deleted" }
            ?: throw BankError(404, "PayeeNotFound")

    @Synchronized
    fun updatePayee(userId: String, payeeId: String, changes: JsonObject): JsonObject {
        val updated = payee(userId, payeeId).with(JsonObject(changes - "id" - "userId" - "status"))
        payees[payeeId] = updated
        return JsonObject(updated - "userId")
    }

    @Synchronized
    fun deletePayee(userId: String, payeeId: String) {
        payees[payeeId] = payee(userId, payeeId).with("status" to JsonPrimitive("Deleted"))
    }

    fun paymentsOf(userId: String) = payments.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    /** Pays a payee from one of the user's accounts: the money leaves the account now. */
    @Synchronized
    fun pay(userId: String, body: JsonObject): JsonObject {
        val payee = payee(userId, body.text("payeeId") ?: throw BankError(400, "InvalidPayee"))
        val fromId = body.text("accountId") ?: body.text("fromAccountId") ?: payee.text("defaultPayFromAccount")
            ?: throw BankError(400, "InvalidFromAccount")
        val from = account(userId, fromId)
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        if (from.bool("canCreatePayments") == false) throw BankError(400, "InvalidFromAccount")
        if (spendable(from) < amount) throw BankError(400, "InsufficientFunds")
        post(fromId, amount.negate(), "Payment to ${payee.text("name")}", "Payment")
        val payment = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("payeeId", payee.getValue("id"))
            put("accountId", JsonPrimitive(fromId))
            put("amount", money(amount))
            put("date", JsonPrimitive(LocalDate.now().toString()))
            put("status", JsonPrimitive("Processed"))
            put("memo", body["memo"] ?: JsonNull)
        }
        payments += payment.with("userId" to JsonPrimitive(userId))
        payees[payee.text("id")!!] = payee.with(
            "lastPaidDate" to JsonPrimitive(Instant.now().toString()),
            "lastPaidAmount" to money(amount),
        )
        return payment
    }

    /**
     * Pays a credit card account from one of the user's accounts (or from an account at another bank, which
     * isn't held here): what is owed on the card drops.
     */
    @Synchronized
    fun payCard(userId: String, cardAccountId: String, body: JsonObject, external: Boolean): JsonObject {
        val card = account(userId, cardAccountId)
        val fromId = body.text("fromAccountId") ?: throw BankError(400, "InvalidFromAccount")
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: throw BankError(400, "InvalidAmount")
        if (!external) {
            val from = account(userId, fromId)
            if (fromId == cardAccountId || spendable(from) < amount) throw BankError(400, "InsufficientFunds")
            post(fromId, amount.negate(), "Payment to ${card.text("name")}", "Payment")
        }
        // A card's balance is what is owed, so a payment lowers it.
        post(cardAccountId, amount.negate(), "Payment, thank you", "Payment")
        accounts[cardAccountId] = accounts.getValue(cardAccountId).let { a ->
            a.with("availableCredit" to (a.decimal("availableCredit")?.let { money(it + amount) } ?: JsonNull))
        }
        return buildJsonObject {
            put("confirmationNumber", JsonPrimitive(UUID.randomUUID().toString().take(8).uppercase()))
            put("effectiveDate", JsonPrimitive(LocalDate.now().toString()))
        }
    }

    fun cardDetails(userId: String, cardAccountId: String): JsonObject {
        val card = account(userId, cardAccountId)
        return buildJsonObject {
            put("fromInternalAccounts", JsonArray(accountsOf(userId)
                .filter { it.text("id") != cardAccountId && it.bool("canTransferFrom") != false }
                .map { it.getValue("id") }))
            put("fromExternalAccounts", JsonArray(emptyList()))
            put("minimumPayment", card["minimumPaymentDue"]?.takeIf { it != JsonNull } ?: JsonPrimitive("0.00"))
            put("lastStatementBalance", card["lastStatementBalance"] ?: card.getValue("balance"))
            put("lastStatementDate", card["lastStatementDate"] ?: JsonNull)
            put("currentBalance", card.getValue("balance"))
            put("paymentDueDate", card["paymentDueDate"]?.takeIf { it != JsonNull } ?: JsonPrimitive(""))
            card["autopay"]?.let { put("autopay", it) }
            put("externalPaymentInProgress", JsonPrimitive(false))
        }
    }

    /** Sets (or with a null [body], ends) the card's automatic payment; there is one at most. */
    @Synchronized
    fun setAutopay(userId: String, cardAccountId: String, body: JsonObject?, creating: Boolean) {
        val card = account(userId, cardAccountId)
        val existing = card["autopay"]
        if (creating && existing != null) throw BankError(400, "AutopayExists")
        if (!creating && existing == null) throw BankError(404, "AutopayNotFound")
        if (body == null) {
            accounts[cardAccountId] = JsonObject(card - "autopay")
            return
        }
        val fromId = body.text("fromAccountId") ?: throw BankError(400, "InvalidFromAccount")
        val external = body.bool("isFromAccountExternal") == true
        val fromNumber = if (external) fromId.takeLast(4) else account(userId, fromId).text("numbers")!!
        accounts[cardAccountId] = card.with("autopay" to buildJsonObject {
            put("amount", body["amount"] ?: JsonNull)
            put("autopayType", body["autopayType"] ?: throw BankError(400, "InvalidAutopayType"))
            put("fromAccount", buildJsonObject {
                put("accountId", JsonPrimitive(fromId))
                put("isExternal", JsonPrimitive(external))
            })
            put("fromAccountNumber", JsonPrimitive(fromNumber))
        })
    }

    // endregion

    // region cards, messages, conversations, deposits

    fun cardsOf(userId: String) = cards.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    @Synchronized
    fun updateCard(userId: String, cardId: String, changes: JsonObject): JsonObject {
        val card = cards[cardId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "CardNotFound")
        val updated = card.with(JsonObject(changes - "id" - "userId"))
        cards[cardId] = updated
        return JsonObject(updated - "userId")
    }

    fun messagesOf(userId: String) = messages.values.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    @Synchronized
    fun markMessage(userId: String, messageId: String, read: Boolean): JsonObject {
        val message = messages[messageId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "MessageNotFound")
        val updated = message.with(
            "read" to JsonPrimitive(read),
            "originallyReadAt" to (message["originallyReadAt"]?.takeIf { it != JsonNull } ?: JsonPrimitive(Instant.now().toString())),
        )
        messages[messageId] = updated
        return JsonObject(updated - "userId")
    }

    fun conversationsOf(userId: String) = conversations.values.filter { it.text("userId") == userId }

    fun conversation(userId: String, conversationId: String) =
        conversations[conversationId]?.takeIf { it.text("userId") == userId } ?: throw BankError(404, "ConversationNotFound")

    @Synchronized
    fun startConversation(userId: String, body: JsonObject): JsonObject {
        val id = UUID.randomUUID().toString()
        conversations[id] = buildJsonObject {
            put("id", JsonPrimitive(id))
            put("userId", JsonPrimitive(userId))
            put("subject", body["subject"] ?: JsonPrimitive("Conversation"))
            put("closed", JsonPrimitive(false))
            put("messages", JsonArray(emptyList()))
        }
        body.text("body")?.let { sendMessage(userId, id, it) }
        return conversations.getValue(id)
    }

    /** Adds the user's message to the end of the conversation. */
    @Synchronized
    fun sendMessage(userId: String, conversationId: String, text: String?): JsonObject {
        val conversation = conversation(userId, conversationId)
        if (text.isNullOrBlank()) throw BankError(400, "EmptyMessage")
        val message = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("conversationId", JsonPrimitive(conversationId))
            put("authorId", JsonPrimitive(userId))
            put("body", JsonPrimitive(text))
            put("createdAt", JsonPrimitive(Instant.now().toString()))
        }
        conversations[conversationId] = conversation.with("messages" to JsonArray(conversation.list("messages") + message))
        return message
    }

    fun depositsOf(userId: String) = deposits.filter { it.text("userId") == userId }.map { JsonObject(it - "userId") }

    /** A check deposit is accepted up to the daily limit; the money reaches the account at once. */
    @Synchronized
    fun deposit(userId: String, accountId: String, amount: BigDecimal?): Task {
        account(userId, accountId)
        if (amount == null || amount.signum() <= 0) {
            return newTask(userId, "Deposit", event("DepositRejected", "reason" to JsonPrimitive("Invalid amount")), ended = true)
        }
        val limit = BigDecimal(institution.text("depositLimit") ?: "5000.00")
        val depositedToday = depositsOf(userId).filter { it.text("date")?.startsWith(LocalDate.now().toString()) == true }
            .sumOf { BigDecimal(it.text("amount")) }
        if (depositedToday + amount > limit) {
            return newTask(userId, "Deposit", event("DepositRejected", "reason" to JsonPrimitive("Over the deposit limit")), ended = true)
        }
        post(accountId, amount, "Mobile deposit", "Deposit")
        val deposit = buildJsonObject {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("accountId", JsonPrimitive(accountId))
            put("amount", money(amount))
            put("date", JsonPrimitive(Instant.now().toString()))
            put("status", JsonPrimitive("Accepted"))
        }
        deposits += deposit.with("userId" to JsonPrimitive(userId))
        return newTask(userId, "Deposit", event("DepositAccepted", "deposit" to deposit), ended = true)
    }

    fun depositLimits(userId: String): JsonObject {
        val limit = BigDecimal(institution.text("depositLimit") ?: "5000.00")
        val today = depositsOf(userId).filter { it.text("date")?.startsWith(LocalDate.now().toString()) == true }
            .sumOf { BigDecimal(it.text("amount")) }
        return buildJsonObject {
            put("dailyLimit", money(limit))
            put("dailyRemaining", money((limit - today).max(BigDecimal.ZERO)))
        }
    }

    // endregion

    companion object {
        fun load(seed: String) = Bank(Json.parseToJsonElement(seed).jsonObject)

        fun event(type: String, vararg fields: Pair<String, JsonElement>) =
            JsonObject(mapOf("type" to JsonPrimitive(type)) + fields)

        fun money(value: BigDecimal) = JsonPrimitive(value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString())
    }
}

fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun Map<String, JsonElement>.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun JsonObject.bool(key: String): Boolean? = text(key)?.toBooleanStrictOrNull()

fun JsonObject.decimal(key: String): BigDecimal? = text(key)?.toBigDecimalOrNull()

fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()

fun JsonObject.with(changes: Map<String, JsonElement>) = JsonObject(this + changes)

fun JsonObject.with(vararg changes: Pair<String, JsonElement>) = JsonObject(this + changes)
