/*
 * The select-contact dialog kinds; there is one, for a failed contacts load.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

internal enum class DialogType {
    GET_CONTACTS_ERROR,
}
