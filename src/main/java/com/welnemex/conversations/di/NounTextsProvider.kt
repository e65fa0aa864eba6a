package com.welnemex.conversations.di

import android.content.Context

/**
 * The app's words for the nouns a user can add to a conversation.
 */
interface NounTextsProvider {
    /**
     * The label of the button that adds a noun of [type] (e.g. "transactions", "accounts").
     */
    fun getAddNounTextForType(context: Context, type: String): String
}
