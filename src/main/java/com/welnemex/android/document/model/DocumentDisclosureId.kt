/*
 * Typed wrapper for a disclosure's uuid string; two instances are equal when their strings match.
 */
package com.welnemex.android.document.model

data class DocumentDisclosureId(val uuid: String)
