package bankserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Stand-in for the bank's electronic documents settings, over the in-memory [Bank]: the institution enrolls accounts
 * one by one (paper, electronic, or both; notice by email, text message or none); every account starts on paper;
 * what the user sends is kept. Enrolling needs the current disclosure accepted first (403 DisclosureNotAccepted).
 */
class DocumentSettings(private val bank: Bank) {

    private val deliveryMethods = listOf("paper", "electronic", "bothPaperAndElectronic")
    private val notificationMethods = listOf("email", "phone", "noNotify")
    private val disclosureId = "5f0c1c9e-3d7a-4e61-9a51-0d9e2f6b7c01"

    /** userId -> accountId -> settings. */
    private val settings = HashMap<String, LinkedHashMap<String, JsonObject>>()
    /** userId -> acceptance. */
    private val acceptances = HashMap<String, JsonObject>()

    fun institutionSettings() = JsonObject(mapOf(
        "deliverySettings" to JsonObject(mapOf(
            "supportedDeliveryMethods" to JsonArray(deliveryMethods.map(::JsonPrimitive)),
            "enrollmentFlow" to JsonPrimitive("perAccount"),
            "enrollmentMessage" to JsonPrimitive("Get your statements online instead of by mail."),
            "paperDeliveryFee" to JsonPrimitive("2.00"),
        )),
        "supportedNotificationMethods" to JsonArray(notificationMethods.map(::JsonPrimitive)),
        "documentTypes" to JsonArray(listOf("Statement", "Notice", "TaxForm").map(::JsonPrimitive)),
        "documentStartDate" to JsonPrimitive("2020-01-01"),
        "documentsNativeEnrollmentSSO" to JsonPrimitive(false),
        "documentsTitle" to JsonPrimitive("Statements and documents"),
        "maximumConcurrentAccounts" to JsonPrimitive(10),
    ))

    private fun settingsOf(userId: String): LinkedHashMap<String, JsonObject> {
        val stored = settings.getOrPut(userId) { LinkedHashMap() }
        bank.accountsOf(userId).forEach { account ->
            stored.getOrPut(account.text("id")!!) { JsonObject(mapOf("deliveryMethod" to JsonPrimitive("paper"), "notifications" to JsonNull)) }
        }
        return stored
    }

    @Synchronized
    fun userSettings(userId: String) = JsonObject(mapOf(
        "accountSettings" to JsonArray(settingsOf(userId).map { (accountId, value) ->
            JsonObject(mapOf("accountId" to JsonPrimitive(accountId), "settings" to value))
        }),
    ))

    @Synchronized
    fun updateSettings(userId: String, body: JsonObject) {
        val stored = settingsOf(userId)
        val changes = (body["accountSettings"] as? JsonArray)?.map { it.jsonObject } ?: throw BankError(400, "PerAccountSettingsExpected")
        changes.forEach { change ->
            val accountId = change.text("accountId")
            if (accountId == null || accountId !in stored) throw BankError(404, "AccountNotFound")
            val value = change["settings"] as? JsonObject ?: throw BankError(400, "InvalidSettings")
            if (value.text("deliveryMethod") !in deliveryMethods) throw BankError(400, "InvalidDeliveryMethod")
            val notifications = value["notifications"] as? JsonObject
            if (notifications != null && notifications.text("notificationMethod") !in notificationMethods) throw BankError(400, "InvalidNotificationMethod")
            if (value.text("deliveryMethod") != "paper" && acceptances[userId]?.text("disclosureId") != disclosureId) {
                throw BankError(403, "DisclosureNotAccepted")
            }
        }
        changes.forEach { stored[it.text("accountId")!!] = it["settings"] as JsonObject }
    }

    fun disclosure() = JsonObject(mapOf(
        "id" to JsonPrimitive(disclosureId),
        "terms" to JsonPrimitive("By enrolling you agree to receive your statements and notices electronically."),
        "createdDate" to JsonPrimitive("2024-01-01T00:00:00Z"),
    ))

    @Synchronized
    fun acceptance(userId: String): JsonObject = acceptances[userId] ?: throw BankError(404, "DisclosureNotAccepted")

    @Synchronized
    fun accept(userId: String, body: JsonObject) {
        if (body.text("disclosureId") != disclosureId) throw BankError(400, "UnknownDisclosure")
        acceptances[userId] = JsonObject(mapOf(
            "disclosureId" to JsonPrimitive(disclosureId),
            "acceptedDateTime" to JsonPrimitive(java.time.Instant.now().toString()),
        ))
    }
}
