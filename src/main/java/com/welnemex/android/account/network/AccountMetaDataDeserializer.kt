/*
 * Turns formattedMetaData text into AccountMetaData without throwing, since every parse or
 * conversion failure becomes a null or a dropped entry. deserialize parses the root, groups builds
 * each group, and toValue types each entry through text and toDateOrNull.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date

/**
 * Decodes an account's formattedMetaData JSON: {"details": [group], "rewards": [group]}, where a
 * group is {"label", "values": [{"type": text|money|percentage|date|count, "label", "value",
 * "extraDetails", "format", "unit"}]}. Text that is not such JSON gives no groups; a value of an
 * unknown type or without a readable value is left out.
 */
object AccountMetaDataDeserializer {

    /**
     * Used when a date value carries no "format" key.
     */
    private const val DEFAULT_DATE_FORMAT = "MM/dd/yyyy"

    fun deserialize(formattedMetaData: String): AccountMetaData {
        // Text that is not JSON, or JSON whose root is not an object, gives both groups null.
        val root = runCatching { Json.parseToJsonElement(formattedMetaData) }.getOrNull() as? JsonObject
            ?: return AccountMetaData(null, null)
        return AccountMetaData(
            details = root.groups("details"),
            rewards = root.groups("rewards"),
        )
    }

    /**
     * Null when the key is missing or not an array. Non-object groups are dropped, and a group
     * without a "values" array gets no values.
     */
    private fun JsonObject.groups(key: String): List<AccountMetaData.Group>? =
        (this[key] as? JsonArray)?.mapNotNull { element ->
            (element as? JsonObject)?.let { group ->
                AccountMetaData.Group(
                    label = group.text("label"),
                    values = (group["values"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.toValue() },
                )
            }
        }

    private fun JsonObject.toValue(): AccountMetaData.Value? {
        // Label and value are required; without either the entry is dropped.
        val label = text("label") ?: return null
        val extraDetails = text("extraDetails")
        val value = text("value") ?: return null
        // The type is matched lowercased, so "Money" counts as money. A money value "12.50" gives
        // 12.50, while "abc" gives null and the entry is dropped.
        return when (text("type")?.lowercase()) {
            "text" -> AccountMetaData.Value.Text(label, extraDetails, value)
            "money" -> value.toBigDecimalOrNull()?.let { AccountMetaData.Value.Money(label, extraDetails, it) }
            "percentage" -> value.toBigDecimalOrNull()?.let { AccountMetaData.Value.Percentage(label, extraDetails, it) }
            "date" -> value.toDateOrNull()?.let {
                AccountMetaData.Value.Date(label, extraDetails, it, text("format") ?: DEFAULT_DATE_FORMAT)
            }
            "count" -> value.toLongOrNull()?.let { AccountMetaData.Value.Count(label, extraDetails, it, text("unit")) }
            else -> null
        }
    }

    /**
     * Null for a missing key, a JSON null, or an object or array; a JSON number comes back as its
     * text.
     */
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    /**
     * Tries a full ISO-8601 instant first, then a yyyy-MM-dd date taken as midnight UTC; anything
     * else is null.
     */
    private fun String.toDateOrNull(): Date? =
        runCatching { Date.from(Instant.parse(this)) }.getOrNull()
            ?: runCatching { Date.from(LocalDate.parse(this).atStartOfDay(ZoneOffset.UTC).toInstant()) }.getOrNull()
}
