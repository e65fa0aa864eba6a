package bankserver

import java.math.BigDecimal
import java.time.Instant
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stand-in for the Ensenta deposit service, over the in-memory [Bank]: a user's accounts are numbered 1, 2, ...
 * in their order (accountId = accountIndex); a batch gathers check items until it is submitted, which credits the
 * account with the items' sum. Refusals are {errorType, message} (the app's NetworkError).
 */
class Ensenta(private val bank: Bank) {

    private class Item(val externalId: Int, var amount: BigDecimal, var front: ByteArray, var back: ByteArray)

    private class Batch(val id: String, val userId: String, val accountId: String, val note: String) {
        val items = LinkedHashMap<Int, Item>()
    }

    private val batches = HashMap<String, Batch>()
    private val transactions = mutableListOf<Pair<String, JsonObject>>()
    private val images = HashMap<String, ByteArray>()

    private fun accountsOf(userId: String) = bank.accountsOf(userId)

    fun accounts(userId: String) = buildJsonObject {
        put("accounts", JsonArray(accountsOf(userId).mapIndexed { i, a ->
            buildJsonObject {
                put("accountId", JsonPrimitive(i + 1))
                put("accountIndex", JsonPrimitive(i + 1))
                put("maskedAccountNumber", JsonPrimitive("x" + (a.text("accountNumber") ?: "").takeLast(4)))
                put("accountName", JsonPrimitive(a.text("name") ?: ""))
                put("availableBalance", JsonPrimitive(a.text("availableBalance") ?: a.text("balance") ?: "0.00"))
                put("sortIndex", JsonPrimitive(i))
            }
        }))
        put("endorsementMessage", JsonPrimitive("Endorse the back: For mobile deposit only"))
        put("limitMessages", JsonArray(listOf(JsonPrimitive("Daily limit ${limit()}"))))
    }

    private fun limit() = BigDecimal(bank.institution.text("depositLimit") ?: "5000.00")

    fun createBatch(userId: String, body: JsonObject): JsonObject {
        val index = body.getValue("accountId").jsonPrimitive.int
        val account = accountsOf(userId).getOrNull(index - 1) ?: throw BankError(404, "AccountNotFound")
        val batch = Batch(UUID.randomUUID().toString(), userId, account.text("id")!!, body.text("note") ?: "")
        batches[batch.id] = batch
        return buildJsonObject { put("batchId", JsonPrimitive(batch.id)) }
    }

    private fun batch(userId: String, batchId: String) =
        batches[batchId]?.takeIf { it.userId == userId } ?: throw BankError(404, "BatchNotFound")

    private fun item(userId: String, batchId: String, externalId: Int) =
        batch(userId, batchId).items[externalId] ?: throw BankError(404, "ItemNotFound")

    fun batchStatus(userId: String, batchId: String) = buildJsonObject {
        put("processedItemNumbers", JsonArray(batch(userId, batchId).items.keys.map(::JsonPrimitive)))
    }

    private fun result(item: Item) = buildJsonObject {
        put("fundsAvailabilityText", JsonPrimitive("Funds available next business day"))
        put("amount", Bank.money(item.amount))
        put("checkNumber", JsonNull)
        put("riskFactors", JsonArray(emptyList()))
    }

    /** Stores the item and processes it at once (the app reads 201 with its result). */
    fun addItem(userId: String, batchId: String, body: JsonObject): JsonObject {
        val batch = batch(userId, batchId)
        val id = body.getValue("externalId").jsonPrimitive.int
        val item = Item(id, BigDecimal(body.text("amount")), decode(body.text("checkFrontImage")), decode(body.text("checkBackImage")))
        batch.items[id] = item
        return result(item)
    }

    fun getItem(userId: String, batchId: String, externalId: Int) = result(item(userId, batchId, externalId))

    fun updateItem(userId: String, batchId: String, externalId: Int, body: JsonObject): JsonObject {
        val item = item(userId, batchId, externalId)
        item.amount = BigDecimal(body.text("amount"))
        body.text("checkFrontImage")?.let { item.front = decode(it) }
        body.text("checkBackImage")?.let { item.back = decode(it) }
        return result(item)
    }

    fun deleteItem(userId: String, batchId: String, externalId: Int) {
        item(userId, batchId, externalId)
        batch(userId, batchId).items.remove(externalId)
    }

    fun itemImage(userId: String, batchId: String, externalId: Int, side: String): ByteArray =
        item(userId, batchId, externalId).let { if (side == "front") it.front else it.back }

    /** Submits the listed items; over the institution's deposit limit the answer is 400 EnsentaLimitExceeded. */
    fun submit(userId: String, batchId: String, body: JsonObject): Pair<Int, JsonObject> {
        val batch = batch(userId, batchId)
        val items = body.getValue("externalIds").jsonArray.map { item(userId, batchId, it.jsonPrimitive.int) }
        val amount = items.sumOf { it.amount }
        if (amount > limit()) {
            return 400 to buildJsonObject {
                put("errorType", JsonPrimitive("EnsentaLimitExceeded"))
                put("message", JsonPrimitive("Deposits are limited to ${limit()}"))
            }
        }
        bank.deposit(userId, batch.accountId, amount, "Mobile deposit")
        val now = Instant.now().toString()
        val masked = "x" + (bank.account(userId, batch.accountId).text("accountNumber") ?: "").takeLast(4)
        val receipt = UUID.randomUUID().toString().take(8).uppercase()
        items.forEach {
            images["$batchId/${it.externalId}/front"] = it.front
            images["$batchId/${it.externalId}/back"] = it.back
        }
        transactions += userId to buildJsonObject {
            put("id", JsonPrimitive(batchId))
            put("maskedAccountNumber", JsonPrimitive(masked))
            put("receiptNumber", JsonPrimitive(receipt))
            put("status", JsonPrimitive("Submitted"))
            put("submittedAmount", Bank.money(amount))
            put("adjustmentAmount", Bank.money(BigDecimal.ZERO))
            put("currentAmount", Bank.money(amount))
            put("numberOfChecks", JsonPrimitive(items.size))
            put("createdAt", JsonPrimitive(now))
            put("lastStatusDateTime", JsonPrimitive(now))
            put("note", JsonPrimitive(batch.note))
            put("depositItems", JsonArray(items.map {
                buildJsonObject {
                    put("itemNumber", JsonPrimitive(it.externalId))
                    put("submittedAmount", Bank.money(it.amount))
                    put("adjustmentAmount", Bank.money(BigDecimal.ZERO))
                    put("currentAmount", Bank.money(it.amount))
                    put("status", JsonPrimitive("Submitted"))
                }
            }))
        }
        batches.remove(batchId)
        return 200 to buildJsonObject {
            put("numberOfChecks", JsonPrimitive(items.size))
            put("currentAmount", Bank.money(amount))
            put("status", JsonPrimitive("Submitted"))
            put("receiptNumber", JsonPrimitive(receipt))
            put("maskedAccountNumber", JsonPrimitive(masked))
            put("transactionDate", JsonPrimitive(now))
            put("note", JsonPrimitive(batch.note))
        }
    }

    fun transactions(userId: String, page: Int, perPage: Int) = buildJsonObject {
        put("transactions", JsonArray(transactions.filter { it.first == userId }.map { it.second }.reversed()
            .drop((page - 1) * perPage).take(perPage)))
    }

    fun historyImage(userId: String, depositId: String, externalId: Int, side: String): ByteArray {
        if (transactions.none { it.first == userId && it.second.text("id") == depositId }) throw BankError(404, "DepositNotFound")
        return images["$depositId/$externalId/$side"] ?: throw BankError(404, "ImageNotFound")
    }

    private fun decode(base64: String?): ByteArray = base64?.let { Base64.getDecoder().decode(it) } ?: ByteArray(0)
}
