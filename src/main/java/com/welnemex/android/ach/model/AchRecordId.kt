/*
 * Wraps the string id of one record and compares by value.
 */
package com.welnemex.android.ach.model

data class AchRecordId(val id: String)
