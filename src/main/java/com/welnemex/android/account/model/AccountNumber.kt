package com.welnemex.android.account.model

import com.google.gson.annotations.SerializedName

/**
 * An account's full (unmasked) number, as GET users/{u}/accounts/{a}/number answers it.
 */
data class AccountNumber(
    @SerializedName("accountNumber")
    val number: String,
)
