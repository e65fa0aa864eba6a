/*
 * Wraps the chosen filter as the value the list's filter flow holds.
 */
package com.welnemex.android.message.presentation.list

data class MessageFilterOption(val filterMessagesBy: FilterMessagesBy)
