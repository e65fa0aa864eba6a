/*
 * Works out each alert's settings on every read by laying the owner's stored changes over the
 * catalog defaults. An update checks the requested settings against that merged view, refuses a
 * change to a non-overridable channel, and then stores all three channels for that owner and alert
 * type.
 */
package bankserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stand-in for the alert configuration service, over the in-memory [Bank]: a fixed catalog of account alerts (in
 * categories) and user alerts, each with default email / sms / push settings; what a user changes is kept per user
 * (and per account). A channel that is not overridable can't be changed (400 ChannelNotOverridable).
 */
class AlertConfigs(private val bank: Bank) {

    private class Entry(val id: String, val name: String, val description: String, val category: String?, val defaults: Map<String, Pair<Boolean, Boolean>>)

    private val channels = listOf("email", "sms", "push")

    private fun defaults(email: Boolean, sms: Boolean, push: Boolean, locked: String? = null) =
        mapOf("email" to email, "sms" to sms, "push" to push).mapValues { (channel, on) -> on to (channel != locked) }

    private val categories = listOf(
        Triple("balance", "Balance", "icon_deposit"),
        Triple("transactions", "Transactions", "icon_cards"),
    )

    private val accountCatalog = listOf(
        Entry("LowBalance", "Low balance", "When the available balance drops below your threshold", "balance", defaults(true, false, true)),
        Entry("HighBalance", "High balance", "When the available balance rises above your threshold", "balance", defaults(false, false, false)),
        Entry("LargeWithdrawal", "Large withdrawal", "When a withdrawal over your limit posts", "transactions", defaults(false, false, true)),
        Entry("Deposit", "Deposit", "When a deposit posts", "transactions", defaults(false, false, false)),
    )

    private val userCatalog = listOf(
        Entry("PasswordChanged", "Password changed", "When your password is changed", null, defaults(true, false, true, locked = "email")),
        Entry("NewDevice", "New device", "When you sign in on a new device", null, defaults(true, false, false)),
    )

    /** The user's changes: (userId, accountId or null) -> alert type id -> channel -> enabled. */
    private val changes = HashMap<Pair<String, String?>, MutableMap<String, MutableMap<String, Boolean>>>()

    private fun alert(entry: Entry, owner: Pair<String, String?>) = JsonObject(buildMap {
        put("name", JsonPrimitive(entry.name))
        put("description", JsonPrimitive(entry.description))
        entry.category?.let { put("displayCategory", JsonPrimitive(it)) }
        val changed = changes[owner]?.get(entry.id).orEmpty()
        put("alertType", JsonObject(mapOf(
            "id" to JsonPrimitive(entry.id),
            "channelSettings" to JsonObject(channels.associateWith { channel ->
                val (enabled, overridable) = entry.defaults.getValue(channel)
                JsonObject(mapOf(
                    "enabled" to JsonPrimitive(changed[channel] ?: enabled),
                    "overridable" to JsonPrimitive(overridable),
                ))
            }),
        )))
    })

    private fun account(userId: String, accountId: String) {
        if (bank.accountsOf(userId).none { it.text("id") == accountId }) throw BankError(404, "AccountNotFound")
    }

    fun accountAlerts(userId: String, accountId: String): JsonObject {
        account(userId, accountId)
        return JsonObject(mapOf(
            "categories" to JsonArray(categories.map { (id, name, icon) ->
                JsonObject(mapOf("id" to JsonPrimitive(id), "name" to JsonPrimitive(name), "icon" to JsonPrimitive(icon)))
            }),
            "alerts" to JsonArray(accountCatalog.map { alert(it, userId to accountId) }),
        ))
    }

    fun userAlerts(userId: String) = JsonObject(mapOf("alerts" to JsonArray(userCatalog.map { alert(it, userId to null) })))

    fun updateAccountAlert(userId: String, accountId: String, alertTypeId: String, body: JsonObject) {
        account(userId, accountId)
        update(accountCatalog, userId to accountId, alertTypeId, body)
    }

    fun updateUserAlert(userId: String, alertTypeId: String, body: JsonObject) = update(userCatalog, userId to null, alertTypeId, body)

    /** [body] is the channel settings {email, sms, push: {enabled, overridable}}. */
    private fun update(catalog: List<Entry>, owner: Pair<String, String?>, alertTypeId: String, body: JsonObject) {
        val entry = catalog.firstOrNull { it.id == alertTypeId } ?: throw BankError(404, "AlertTypeNotFound")
        val current = alert(entry, owner)["alertType"]!!.jsonObject["channelSettings"]!!.jsonObject
        val wanted = channels.associateWith { channel ->
            body[channel]?.jsonObject?.get("enabled")?.jsonPrimitive?.boolean ?: throw BankError(400, "MissingChannel")
        }
        wanted.forEach { (channel, enabled) ->
            val setting = current.getValue(channel).jsonObject
            if (!setting.getValue("overridable").jsonPrimitive.boolean && setting.getValue("enabled").jsonPrimitive.boolean != enabled) {
                throw BankError(400, "ChannelNotOverridable")
            }
        }
        changes.getOrPut(owner) { HashMap() }[alertTypeId] = wanted.toMutableMap()
    }
}
