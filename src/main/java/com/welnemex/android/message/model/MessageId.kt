/*
 * Wraps a message's id so it can be passed as a Parcelable.
 */
package com.welnemex.android.message.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageId(val id: String) : Parcelable
