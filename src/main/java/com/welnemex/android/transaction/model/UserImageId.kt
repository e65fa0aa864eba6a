/*
 * Wraps a user image's string id; equality follows the wrapped string.
 */
package com.welnemex.android.transaction.model

data class UserImageId(val id: String)
