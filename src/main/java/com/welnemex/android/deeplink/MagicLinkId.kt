/*
 * Wraps a magic link identifier string in a parcelable value.
 */
package com.welnemex.android.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagicLinkId(val id: String): Parcelable
