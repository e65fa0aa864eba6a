package com.welnemex.android.aggtransfer.model

import com.google.gson.annotations.SerializedName

/** When an account-to-account transfer is carried out, as the server offers it (task events name it by [apiValue]). */
enum class TransferClass(val apiValue: String) {
    @SerializedName("Immediate") IMMEDIATE("Immediate"),
    @SerializedName("NextDay") NEXT_DAY("NextDay"),
    @SerializedName("Standard") STANDARD("Standard"),
}
