/*
 * Typed wrapper for an enrollment's id; equality compares the string.
 */
package com.welnemex.android.multiauth.twofactor.model

data class EnrollmentId(val id: String)
