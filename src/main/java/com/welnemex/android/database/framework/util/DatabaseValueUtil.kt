package com.welnemex.android.database.framework.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** Conversions for database values. */
object DatabaseValueUtil {
  /**
   * Generally what we do when we have a list of strings in the database is to separate them using
   * ", ".
   */
  @JvmStatic
  fun <T> convertFromCommaSeparatedString(
    commaSeparatedValue: String?,
    stringConverter: (String) -> T,
  ) =
    commaSeparatedValue
      ?.takeIf { it.isNotBlank() }
      ?.split(", ")
      ?.map { stringConverter(it) }
      .orEmpty()

  /**
   * Database time values are stored as posix time, and as a result they must be converted to a
   * Long.
   */
  @JvmStatic
  fun Instant.asDatabaseLongValue() = toEpochMilli()

  /** The same conversion, called as DatabaseValueUtil.asDatabaseLongValue(instant). */
  @JvmStatic
  @JvmName("instantAsDatabaseLongValue")
  fun asDatabaseLongValue(instant: Instant) = instant.asDatabaseLongValue()

  /**
   * Midnight UTC of the date in epoch millis, so the value does not depend on the device time
   * zone: 1970-01-02 becomes 86,400,000.
   */
  @JvmStatic
  fun LocalDate.asDatabaseLongValue() = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}
