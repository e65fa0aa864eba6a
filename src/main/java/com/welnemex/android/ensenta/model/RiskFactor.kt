/*
 * A check risk's code and message; being Parcelable lets it travel in the deposit flow's
 * navigation arguments.
 */
package com.welnemex.android.ensenta.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RiskFactor(
    val code: String,
    val message: String
) : Parcelable
