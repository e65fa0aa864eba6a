/*
 * The recipient screen's dialogs: a failed contacts load, or a name mismatch.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

enum class DialogType {
    GET_CONTACTS_ERROR,
    SELECTED_CONTACT_MISMATCH,
}
