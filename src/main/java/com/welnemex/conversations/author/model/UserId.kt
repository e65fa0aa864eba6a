/*
 * Typed user id, parcelable so it can be passed in Android bundles.
 */
package com.welnemex.conversations.author.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserId(val id: String) : Parcelable
