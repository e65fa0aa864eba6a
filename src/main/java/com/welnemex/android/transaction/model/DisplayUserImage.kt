/*
 * Pairs a user image id with the full URL built for it.
 */
package com.welnemex.android.transaction.model

data class DisplayUserImage(val id: UserImageId, val url: String)
