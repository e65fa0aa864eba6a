/*
 * Which of three things the recipient list shows: a spinner, the contacts, or nothing found.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

enum class Content {
    LOADING,
    CONTACTS,
    EMPTY,
}
