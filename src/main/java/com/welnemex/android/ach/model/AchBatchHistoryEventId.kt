/*
 * Wraps the string id of a batch history event; equality compares that string.
 */
package com.welnemex.android.ach.model

data class AchBatchHistoryEventId(val id: String)
