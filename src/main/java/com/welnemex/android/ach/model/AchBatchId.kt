/*
 * Wraps a batch's string id; two ids are equal when their strings are.
 */
package com.welnemex.android.ach.model

data class AchBatchId(val id: String)
