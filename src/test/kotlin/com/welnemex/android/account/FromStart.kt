package com.welnemex.android.account

import bankserver.BankServer
import com.welnemex.grip.StandInBank
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** The stand-in bank's seed with these abilities of its institution changed, and [links] added to its links. */
fun seedWith(vararg abilities: Pair<String, Boolean>, links: List<JsonObject> = emptyList()): String {
    val seed = Json.parseToJsonElement(BankServer.defaultSeed()).jsonObject
    val institution = seed.getValue("institution").jsonObject
    val changed = JsonObject(institution.getValue("abilities").jsonObject + abilities.map { (k, v) -> k to JsonPrimitive(v) })
    val allLinks = JsonArray(institution.getValue("links").jsonArray + links)
    return JsonObject(seed + ("institution" to JsonObject(institution + ("abilities" to changed) + ("links" to allLinks)))).toString()
}

/** The account tests' bank: documents, external accounts, external transfers in and a link for opening an account. */
val accountsSeed = seedWith("documents" to true, "externalAccounts" to true, "externalTransferInbound" to true, links = listOf(
    buildJsonObject { put("id", "open"); put("linkType", "AccountOpening"); put("title", "Open a savings account"); put("description", "Open one online") },
))

/** The balance that the stand-in bank holds for [userId]'s account [accountId]. */
fun standInBalance(userId: String, accountId: String): java.math.BigDecimal =
    java.math.BigDecimal(StandInBank.bank.account(userId, accountId).getValue("balance").toString().trim('"'))
