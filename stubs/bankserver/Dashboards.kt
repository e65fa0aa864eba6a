package bankserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stand-in for the dashboard service, over the in-memory [Bank]: the institution's fixed card catalog (standard cards
 * with their sizes, one plugin card showing an institution link), each user's configuration (a default one until the
 * user saves their own), and the ads of ad cards with the clicks reported on them.
 */
class Dashboards(private val bank: Bank) {

    private fun standard(id: String, type: String, title: String, description: String, defaultSize: String, large: Boolean = true) =
        JsonObject(mapOf(
            "id" to JsonPrimitive(id), "type" to JsonPrimitive(type), "title" to JsonPrimitive(title),
            "description" to JsonPrimitive(description), "defaultSize" to JsonPrimitive(defaultSize),
            "availableSizes" to JsonObject(mapOf("small" to JsonPrimitive(true), "large" to JsonPrimitive(large))),
        ))

    private val catalog: List<JsonObject> = listOf(
        standard("transactions", "transactions", "Recent activity", "Your latest transactions", "large"),
        standard("transfers", "transfers", "Transfers", "Scheduled transfers", "small"),
        standard("payments", "payments", "Payments", "Bill payments", "small"),
        standard("deposits", "remoteDeposits", "Deposits", "Mobile check deposits", "small"),
        standard("cards", "cardManagement", "Cards", "Turn your cards on or off", "large"),
        standard("messages", "messages", "Messages", "Messages and conversations", "small"),
        standard("support", "support", "Support", "Call, message or find us", "small", large = false),
        JsonObject(mapOf(
            "id" to JsonPrimitive("rates"), "type" to JsonPrimitive("pluginFramework"), "title" to JsonPrimitive("Rates"),
            "description" to JsonPrimitive("Today's rates"), "enabled" to JsonPrimitive(true), "initialHeight" to JsonPrimitive(200),
            "icon" to JsonPrimitive("percent"), "institutionLinkId" to JsonPrimitive("rates"),
            "cardAction" to JsonObject(mapOf("label" to JsonPrimitive("See all rates"), "institutionLinkId" to JsonPrimitive("rates"))),
        )),
    )

    private val defaultConfiguration = JsonObject(mapOf(
        "cards" to JsonArray(listOf("transactions", "messages", "transfers", "support").map { id ->
            JsonObject(mapOf("id" to JsonPrimitive(id), "size" to catalog.first { it.text("id") == id }.getValue("defaultSize")))
        }),
        "settings" to JsonObject(mapOf("accountMode" to JsonPrimitive("auto"), "shiftLastPositionRight" to JsonPrimitive(false))),
    ))

    private val configurations = mutableMapOf<String, JsonObject>()

    /** Ad tokens reported as clicked, in order. */
    val clickthroughs = mutableListOf<String>()

    /** GET users/{u}/institutions/{i}/dashboard */
    fun dashboard(userId: String, institutionId: String): JsonObject {
        if (institutionId != bank.institutionId) throw BankError(404, "InstitutionNotFound")
        return JsonObject(mapOf(
            "availableCards" to JsonArray(catalog),
            "configuration" to (configurations[userId] ?: defaultConfiguration),
        ))
    }

    /** PUT users/{u}/dashboard/configuration: only cards of the catalog, at a size the card offers. */
    fun updateConfiguration(userId: String, body: JsonObject) {
        val cards = body["cards"]?.jsonArray ?: throw BankError(400, "InvalidConfiguration")
        cards.forEach { card ->
            val id = card.jsonObject.text("id")
            val size = card.jsonObject.text("size")
            val offered = catalog.firstOrNull { it.text("id") == id } ?: throw BankError(400, "UnknownCard")
            val sizes = offered["availableSizes"]?.jsonObject
            if (sizes != null && sizes[size]?.jsonPrimitive?.boolean != true) throw BankError(400, "UnavailableSize")
        }
        val settings = body["settings"]?.jsonObject ?: throw BankError(400, "InvalidConfiguration")
        if (settings.text("accountMode") !in setOf("auto", "compact", "expanded", "total")) throw BankError(400, "InvalidAccountMode")
        configurations[userId] = JsonObject(mapOf("cards" to cards, "settings" to settings))
    }

    /** GET dashboard/ads/{card}: the ad shown in that ad card. */
    fun ad(cardId: String): JsonElement = JsonObject(mapOf(
        "imageUrl" to JsonPrimitive("institutions/${bank.institutionId}/icon"),
        "url" to JsonPrimitive("https://bank.example/offers/$cardId"),
        "clickthroughToken" to JsonPrimitive("ad-$cardId"),
    ))

    /** POST dashboard/ads/clickthrough/{token} */
    fun clickthrough(token: String) {
        if (!token.startsWith("ad-")) throw BankError(404, "UnknownAd")
        clickthroughs += token
    }
}
