package com.welnemex.android.network

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import org.joda.time.LocalDate

/**
 * Builds one JsonObject field by field. Nested values go through the Gson context, so registered
 * adapters apply to them. Writing the same field name twice replaces the earlier value.
 */
class GripJsonGenerator(private val jsonSerializationContext: JsonSerializationContext) {

  private val jsonObject = JsonObject()

  /**
   * Writes field name and its string value in json
   */
  @Throws(IOException::class)
  fun writeStringField(fieldName: String, value: String?) {
    // A null value is written as JSON null rather than omitted.
    jsonObject.addProperty(fieldName, value) // ToDO what happen if string is actually Json String
  }

  /**
   * Writes field name and its Int value in json
   */
  @Throws(IOException::class)
  fun writeIntField(fieldName: String, value: Int) {
    jsonObject.addProperty(fieldName, value)
  }

  /**
   * Writes field name and its optional Int value in json
   */
  @Throws(IOException::class)
  fun writeOptionalIntField(fieldName: String, value: Int?) {
    // The optional writers leave the field out entirely on null, whereas writeNullField writes an
    // explicit null.
    value?.let { nonNullableValue ->
      writeIntField(fieldName, nonNullableValue)
    }
  }

  /**
   * Writes field name and its optional String value in json
   */
  @Throws(IOException::class)
  fun writeOptionalStringField(fieldName: String, value: String?) {
    // Empty strings are omitted as well as null, unlike in writeStringField.
    value?.let { nonNullabeValue ->
      if (nonNullabeValue.length > 0) {
        jsonObject.addProperty(fieldName, nonNullabeValue)
      }
    }
  }

  /**
   * Writes field name and its boolean value in json
   */
  @Throws(IOException::class)
  fun writeBooleanField(fieldName: String, value: Boolean) {
    jsonObject.addProperty(fieldName, value)
  }

  @Throws(IOException::class)
  fun writeOptionalBooleanField(fieldName: String, value: Boolean?) {
    value?.let { nonNullableValue ->
      writeBooleanField(fieldName, nonNullableValue)
    }
  }

  @Throws(IOException::class)
  fun writeLongField(fieldName: String, value: Long) {
    jsonObject.addProperty(fieldName, value)
  }

  @Throws(IOException::class)
  fun writeTimelessDateField(fieldName: String, value: Long) {
    // The instant is read in UTC, so the written date is the UTC calendar day whatever the device
    // zone. For example, 0 gives "1970-01-01".
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.timeInMillis = value
    val ld = LocalDate.fromCalendarFields(calendar)
    val formattedDate = ld.toString("yyyy-MM-dd")
    jsonObject.addProperty(fieldName, formattedDate)
  }

  @Throws(IOException::class)
  fun writeOptionalTimelessDateField(fieldName: String, value: Long?) {
    value?.let { nonNullableValue ->
      writeTimelessDateField(fieldName, nonNullableValue)
    }
  }

  @Throws(IOException::class)
  fun writeOptionalLongField(fieldName: String, value: Long?) {
    value?.let { nonNullableValue ->
      writeLongField(fieldName, nonNullableValue)
    }
  }

  @Throws(IOException::class)
  fun writeNullField(fieldName: String) {
    jsonObject.add(fieldName, JsonNull.INSTANCE)
  }

  @Throws(IOException::class)
  fun <T> writeObjectField(fieldName: String, valueObject: T) {
    jsonObject.add(fieldName, jsonSerializationContext.serialize(valueObject))
  }

  /**
   * Writes field name and its optional value in json
   */
  @Throws(IOException::class)
  fun <T> writeOptionalObjectField(fieldName: String, valueObject: T?) {
    valueObject?.let { nonNullableObject ->
      writeObjectField(fieldName, nonNullableObject)
    }
  }

  /**
   * Writes the field to be a JsonArray from list of items
   */
  @Throws(IOException::class)
  fun <T> writeArray(fieldName: String, values: List<T>) {
    // Each item is serialized through the context on its own. An empty list still writes an empty
    // array.
    val jsonArray = JsonArray()
      values.forEach { value ->
      jsonArray.add(jsonSerializationContext.serialize(value))
    }
    writeJsonElement(fieldName, jsonArray)
  }

  /**
   * Writes the field to be an optional JsonArray
   */
  @Throws(IOException::class)
  fun <T> writeOptionalArray(fieldName: String, values: List<T>?) {
    values?.let { nonNullableList ->
      writeArray(fieldName, nonNullableList)
    }
  }

  /**
   * Returns the JsonElement which has the jsonObject which has all the sub-fields added
   */
  fun generateJsonElement() : JsonElement {
    // Returns the live object, not a copy, so later writes still change it.
    return jsonObject
  }

  /**
   * Writes given field with a [JsonElement]
   */
  @Throws(IOException::class)
  fun writeJsonElement(fieldName: String, element: JsonElement) {
    jsonObject.add(fieldName, element)
  }
}
