/*
 * Wraps a conversation id string; @Parcelize generates its Parcelable code.
 */
package com.welnemex.conversations.conversation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationId(val id: String) : Parcelable
