/*
 * Wraps a company details string id and compares by value.
 */
package com.welnemex.android.ach.model

data class AchCompanyDetailsId(val id: String)
