/*
 * Wraps a Gson JsonElement with typed readers that look up values by name, for use inside a custom
 * deserializer. Most value kinds come in three forms: a required reader that throws
 * JsonParseException, a nullable one, and an Option one built on the nullable one. All of them go
 * through getJsonElement or getJsonArray, which treat a missing member and a JSON null the same
 * way. Nested values go to the stored JsonDeserializationContext, so registered adapters apply,
 * and child nodes share that same context.
 */
package com.welnemex.android.network

import arrow.core.Option
import com.welnemex.android.utils.DateUtil
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.math.BigDecimal

data class SafeJsonNode(
    private val element: JsonElement,
    private val jsonDeserializationContext: JsonDeserializationContext
) {

    override fun toString(): String {
        return element.toString()
    }

    /**
     * Requires this node to be a JSON object. It returns true for a member whose value is JSON
     * null, whereas the readers treat such a member as absent.
     */
    fun hasMember(memberName: String): Boolean {
        return element.asJsonObject.has(memberName)
    }

    //region Scalar accessors

    // String

    fun getString(): String {
        // Reads this node itself rather than a member, so it works on a primitive root.
        return element.asString ?: throw emptyNodeException("root")
    }

    // Text

    fun getText(name: String): String {
        // For {"a": null} or {}, getNullableText("a") is null, so getText("a") throws a
        // JsonParseException that names a.
        return getNullableText(name) ?: throw emptyNodeException(name)
    }

    fun getNullableText(name: String): String? {
        // asString also turns numbers and booleans into text, so {"a": 5} gives "5". An object
        // member makes Gson throw.
        return getJsonElement(name)?.asString
    }

    fun getOptionalText(name: String): Option<String> {
        return Option.fromNullable(getNullableText(name))
    }

    // Int

    fun getInt(name: String): Int {
        return getNullableInt(name) ?: throw emptyNodeException(name)
    }

    fun getNullableInt(name: String): Int? {
        // Gson parses string primitives too, so a quoted "7" reads as 7.
        return getJsonElement(name)?.asInt
    }

    fun getOptionalInt(name: String): Option<Int> {
        return Option.fromNullable(getNullableInt(name))
    }

    // Long

    fun getLong(name: String): Long {
        return getNullableLong(name) ?: throw emptyNodeException(name)
    }

    fun getNullableLong(name: String): Long? {
        return getJsonElement(name)?.asLong
    }

    fun getOptionalLong(name: String): Option<Long> {
        return Option.fromNullable(getNullableLong(name))
    }

    // Double

    fun getDouble(name: String): Double {
        return getNullableDouble(name) ?: throw emptyNodeException(name)
    }

    fun getNullableDouble(name: String): Double? {
        return getJsonElement(name)?.asDouble
    }

    fun getOptionalDouble(name: String): Option<Double> {
        return Option.fromNullable(getNullableDouble(name))
    }

    // DateTime

    fun getDateTime(name: String): Long {
        return getNullableDateTime(name) ?: throw emptyNodeException(name)
    }

    fun getNullableDateTime(name: String): Long? {
        // A missing or null member gives null without calling DateUtil. Otherwise the text goes to
        // DateUtil.getDateTimeFromString.
        return getNullableText(name)?.let { DateUtil.getDateTimeFromString(it) }
    }

    fun getOptionalDateTime(name: String): Option<Long> {
        return Option.fromNullable(getNullableDateTime(name))
    }

    // DateTime List

    fun getDateTimeList(name: String): List<Long> {
        return getNullableDateTimeList(name) ?: throw emptyNodeException(name)
    }

    fun getNullableDateTimeList(name: String): List<Long>? {
        // Each item is read with asString and converted on its own. An empty array gives an empty
        // list, while a missing or null member gives null.
        return getJsonArray(name)?.map { DateUtil.getDateTimeFromString(it.asString) }
    }

    fun getOptionalDateTimeList(name: String): Option<List<Long>> {
        return Option.fromNullable(getNullableDateTimeList(name))
    }

    // Date

    fun getDate(name: String): Long {
        return getNullableDate(name) ?: throw emptyNodeException(name)
    }

    fun getNullableDate(name: String): Long? {
        return getNullableText(name)?.let { DateUtil.getDateFromString(it) }
    }

    fun getOptionalDate(name: String): Option<Long> {
        return Option.fromNullable(getNullableDate(name))
    }

    // Date List

    fun getDateList(name: String): List<Long> {
        return getNullableDateList(name) ?: throw emptyNodeException(name)
    }

    fun getNullableDateList(name: String): List<Long>? {
        return getJsonArray(name)?.map { DateUtil.getDateFromString(it.asString) }
    }

    fun getOptionalDateList(name: String): Option<List<Long>> {
        return Option.fromNullable(getNullableDateList(name))
    }

    // Decimal
    // The value is read as text and parsed into a BigDecimal.

    fun getDecimalValue(name: String): BigDecimal {
        return getNullableDecimalValue(name) ?: throw emptyNodeException(name)
    }

    fun getNullableDecimalValue(name: String): BigDecimal? {
        // Parsing from text keeps the exact digits and scale, so "12.50" gives a BigDecimal of
        // scale 2. Text that is not a number makes the constructor throw NumberFormatException.
        return getNullableText(name)?.let { BigDecimal(it) }
    }

    fun getOptionalDecimalValue(name: String): Option<BigDecimal> {
        return Option.fromNullable(getNullableDecimalValue(name))
    }

    //region Boolean

    fun getBoolean(name: String): Boolean {
        return getNullableBoolean(name) ?: throw emptyNodeException(name)
    }

    fun getNullableBoolean(name: String): Boolean? {
        // Text is converted with Boolean.parseBoolean, so any string other than "true" in any
        // letter case reads as false.
        return getJsonElement(name)?.asBoolean
    }

    fun getOptionalBoolean(name: String): Option<Boolean> {
        return Option.fromNullable(getNullableBoolean(name))
    }

    //endregion

    //endregion

    //region Node list accessors

    // Node

    fun <T> getElement(name: String, typeOfT: Class<T>): T {
        return getNullableElement(name, typeOfT) ?: throw emptyNodeException(name)
    }

    fun <T> getNullableElement(name: String, typeOfT: Class<T>): T? {
        // The member goes to the shared context, so whatever adapter Gson has for typeOfT decides
        // the result.
        return getJsonElement(name)?.let(deserialize(typeOfT))
    }

    fun <T> getOptionalElement(name: String, typeOfT: Class<T>): Option<T> {
        return Option.fromNullable(getNullableElement(name, typeOfT))
    }

    // Node List

    fun <T> getElementList(name: String, typeOfT: Class<T>): List<T> {
        return getNullableElementList(name, typeOfT) ?: throw emptyNodeException(name)
    }

    /**
     * Unlike the typed overload, a missing or null member gives an empty list instead of throwing.
     * Items for which transformer returns null are dropped, so three items with one null result
     * give a two-item list.
     */
    fun getElementList(name: String, transformer: (SafeJsonNode) -> Any?): List<Any?> {
        return getJsonArray(name)?.mapNotNull {
            transformer(SafeJsonNode(it, jsonDeserializationContext))
        } ?: emptyList()
    }

    fun <T> getNullableElementList(name: String, typeOfT: Class<T>): List<T>? {
        // Item order is kept. An empty array gives an empty list, not null.
        return getJsonArray(name)?.let { getJsonArrayAsTypedList(it, typeOfT) }
    }

    fun <T> getOptionalElementList(name: String, typeOfT: Class<T>): Option<List<T>> {
        return Option.fromNullable(getNullableElementList(name, typeOfT))
    }

    // Nested Node List

    fun <T> getNestedList(name: String, typeOfT: Class<T>): List<List<T>> {
        return getNullableNestedList(name, typeOfT) ?: throw emptyNodeException(name)
    }

    fun <T> getNullableNestedList(name: String, typeOfT: Class<T>): List<List<T>>? {
        // Each outer item must itself be an array or asJsonArray throws; [[1,2],[]] gives two
        // lists, of sizes 2 and 0.
        return getJsonArray(name)?.map {
            getJsonArrayAsTypedList(it.asJsonArray, typeOfT)
        }
    }

    fun <T> getOptionalNestedList(name: String, typeOfT: Class<T>): Option<List<List<T>>> {
        return Option.fromNullable(getNullableNestedList(name, typeOfT))
    }

    // Map

    fun <T> getMap(name: String, typeOfT: Class<T>): Map<String, T> {
        return getNullableMap(name, typeOfT) ?: throw emptyNodeException(name)
    }

    fun <T> getNullableMap(name: String, typeOfT: Class<T>): Map<String, T>? {
        // The member must be a JSON object. associate keeps entry order, and each value is
        // deserialized on its own, so {"x": 1, "y": 2} read as Int gives x to 1, y to 2.
        return getJsonElement(name)?.asJsonObject?.entrySet()?.associate { it.key to deserialize(typeOfT)(it.value) }
    }

    fun <T> getOptionalMap(name: String, typeOfT: Class<T>): Option<Map<String, T>> {
        return Option.fromNullable(getNullableMap(name, typeOfT))
    }

    //endregion

    //region Sub-node accessors

    // Element

    fun get(name: String): SafeJsonNode {
        return getNullable(name) ?: throw emptyNodeException(name)
    }

    fun getNullable(name: String): SafeJsonNode? {
        // The child node shares this node's context, so deserialization inside it behaves the same
        // way.
        return getJsonElement(name)?.let { SafeJsonNode(it, jsonDeserializationContext) }
    }

    fun getOptional(name: String): Option<SafeJsonNode> {
        return Option.fromNullable(getNullable(name))
    }

    //region Root element accessors

    // These read this node itself as the value, so the root does not have to be an object.

    fun <T> getAsElement(typeOfT: Class<T>): T {
        return getAsNullableElement(typeOfT) ?: throw emptyNodeException("root")
    }

    fun <T> getAsNullableElement(typeOfT: Class<T>): T? {
        // No member lookup happens here, so any JSON value is accepted. Only a JSON null root
        // gives null.
        return getNullableFromJsonNullable(element)?.let(deserialize(typeOfT))
    }

    fun <T> getAsOptionalElement(typeOfT: Class<T>): Option<T> {
        return Option.fromNullable(getAsNullableElement(typeOfT))
    }

    // Element List

    fun <T> getAsElementList(typeOfT: Class<T>): List<T> {
        return getAsNullableElementList(typeOfT) ?: throw emptyNodeException("root")
    }

    fun <T> getAsNullableElementList(typeOfT: Class<T>): List<T>? {
        // A root that is not null and not an array makes asJsonArray throw.
        return getNullableFromJsonNullable(element)?.let { getJsonArrayAsTypedList(it.asJsonArray, typeOfT) }
    }

    fun <T> getAsOptionalElementList(typeOfT: Class<T>): Option<List<T>> {
        return Option.fromNullable(getAsNullableElementList(typeOfT))
    }

    // Element Set

    fun <T> getAsElementSet(typeOfT: Class<T>): Set<T> {
        return getAsNullableElementSet(typeOfT) ?: throw emptyNodeException("root")
    }

    fun <T> getAsNullableElementSet(typeOfT: Class<T>): Set<T>? {
        // Items are deserialized as in the list form, and then duplicates that are equal collapse,
        // so [1, 1, 2] gives a set of two.
        return getNullableFromJsonNullable(element)?.let { getJsonArrayAsTypedSet(it.asJsonArray, typeOfT) }
    }

    //endregion

    //region Special-purpose readers

    fun getSingleEntry(): Pair<String, SafeJsonNode> {
        // Requires an object root. Only the first entry in Gson's order is returned, and an empty
        // object makes first() throw NoSuchElementException.
        return element.asJsonObject.entrySet().first().let {(key, value) ->
            key to SafeJsonNode(value, jsonDeserializationContext)
        }
    }

    //endregion

    //region Internals

    private fun getJsonElement(name: String): JsonElement? {
        // Gives null when this node is JSON null, or when the member is missing or JSON null. A
        // root that is neither null nor an object makes asJsonObject throw.
        return getNullableFromJsonNullable(element)?.let { getJsonSubElement(name, it) }
    }

    private fun getJsonSubElement(name: String, baseElement: JsonElement): JsonElement? {
        return getNullableFromJsonNullable(baseElement.asJsonObject.get(name))
    }

    private fun getJsonArray(name: String): JsonArray? {
        return getNullableFromJsonNullable(element)?.let { getJsonSubElementAsArray(name, it) }
    }

    private fun getJsonSubElementAsArray(name: String, baseElement: JsonElement): JsonArray? {
        // A member that exists but is not an array makes asJsonArray throw instead of returning
        // null.
        return getJsonSubElement(name, baseElement)?.asJsonArray
    }

    private fun getNullableFromJsonNullable(baseElement: JsonElement?): JsonElement? {
        // Both Kotlin null, meaning the member is absent, and JsonNull map to null, so the ?: in
        // each required reader catches either case.
        return if (baseElement == null || baseElement.isJsonNull) null else baseElement
    }

    private fun <T> getJsonArrayAsTypedList(array: JsonArray, typeOfT: Class<T>): List<T> {
        return array.map(deserialize(typeOfT))
    }

    private fun <T> getJsonArrayAsTypedSet(array: JsonArray, typeOfT: Class<T>): Set<T> {
        return array.map(deserialize(typeOfT)).toSet()
    }

    private fun <T> deserialize(typeOfT: Class<T>): (JsonElement) -> T {
        // Returns a function so it can be passed straight to let and map. The context is called
        // once per element.
        return { jsonDeserializationContext.deserialize(it, typeOfT) }
    }

    private fun emptyNodeException(name: String): JsonParseException =
        JsonParseException("Node $name either does not exist or does not have a non-null value")

    //endregion

}

/**
 * node.asElement<Foo>() is the same as getAsElement(Foo::class.java) and throws when the root is
 * null.
 */
inline fun <reified T : Any> SafeJsonNode.asElement(): T = getAsElement(T::class.java)

inline fun <reified T : Any> SafeJsonNode.asNullableElement(): T? = getAsNullableElement(T::class.java)
