package com.welnemex.android.useragreement.model

/** The institution's end-user licence agreement; [postedDate] is in epoch milliseconds. */
data class InstitutionEulaVo(
    val id: String,
    val text: String,
    val postedDate: Long
) {
    val eulaId: String
        get() = id
}
