package bankserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stand-in for the bank's per-account alerts (balance, transaction and deposit alerts that the account settings and
 * the alerts and protection screen manage), over the in-memory [Bank]: every account offers the same alert types by
 * email, text message and push; the alerts a user sets up are kept per account, at most one of each type.
 */
class AccountAlerts(private val bank: Bank) {

    private val alertTypes = listOf("AccountBalanceLow", "AccountBalanceHigh", "TransactionCredit", "TransactionDebit", "Deposit")
    private val channels = listOf("Email", "Sms", "Push")

    /** (userId, accountId) -> alert id -> alert. */
    private val configured = HashMap<Pair<String, String>, LinkedHashMap<String, JsonObject>>()
    private var nextId = 1

    private fun alertsOf(userId: String, accountId: String): LinkedHashMap<String, JsonObject> {
        bank.account(userId, accountId)
        return configured.getOrPut(userId to accountId) { LinkedHashMap() }
    }

    @Synchronized
    fun list(userId: String, accountId: String): JsonObject {
        val alerts = alertsOf(userId, accountId)
        return JsonObject(mapOf(
            "available" to JsonArray(alertTypes.map {
                JsonObject(mapOf("alertType" to JsonPrimitive(it), "availableChannels" to JsonArray(channels.map(::JsonPrimitive))))
            }),
            "configured" to JsonArray(alerts.values.toList()),
        ))
    }

    @Synchronized
    fun create(userId: String, accountId: String, body: JsonObject): JsonObject {
        val alerts = alertsOf(userId, accountId)
        val alertType = body.text("alertType")?.takeIf { it in alertTypes } ?: throw BankError(400, "InvalidAlertType")
        if (alerts.values.any { it.text("alertType") == alertType }) throw BankError(400, "AlertAlreadyExists")
        val id = "account-alert-${nextId++}"
        return alert(id, alertType, body).also { alerts[id] = it }
    }

    @Synchronized
    fun update(userId: String, accountId: String, alertId: String, body: JsonObject): JsonObject {
        val alerts = alertsOf(userId, accountId)
        val current = alerts[alertId] ?: throw BankError(404, "AlertNotFound")
        return alert(alertId, current.text("alertType")!!, body).also { alerts[alertId] = it }
    }

    @Synchronized
    fun delete(userId: String, accountId: String, alertId: String) {
        alertsOf(userId, accountId).remove(alertId) ?: throw BankError(404, "AlertNotFound")
    }

    // Balance and transaction alerts need a positive amount; deposit alerts take none.
    private fun alert(id: String, alertType: String, body: JsonObject): JsonObject {
        val amount = body.decimal("amount")
        if (alertType != "Deposit" && (amount == null || amount.signum() <= 0)) throw BankError(400, "InvalidAmount")
        val chosen = (body["channels"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        if (chosen.isEmpty() || chosen.any { it !in channels }) throw BankError(400, "InvalidChannels")
        return JsonObject(buildMap {
            put("id", JsonPrimitive(id))
            put("alertType", JsonPrimitive(alertType))
            if (alertType != "Deposit") put("amount", JsonPrimitive(amount!!.toPlainString()))
            put("channels", JsonArray(chosen.distinct().map(::JsonPrimitive)))
        })
    }
}
