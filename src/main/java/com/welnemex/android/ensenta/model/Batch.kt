/*
 * Wraps a batch's identifier as a string.
 */
package com.welnemex.android.ensenta.model

data class Batch(val id: String)
