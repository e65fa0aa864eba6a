/*
 * Holds the message's title, date and HTML as strings for display.
 */
package com.welnemex.android.message.presentation.messagedetails

data class MessageDetailsViewState(
    val title: String,
    val date: String,
    val messageHtml: String,
)
