/*
 * What the recipient screen renders, including the derived content kind, the recents and the
 * searched contacts, which the model state computes from its fields.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.contact.model.Contact

interface SelectRecipientViewState {
    val title: StringProvider
    val isLoading: Boolean
    val searchTerm: String
    val content: Content
    val recents: List<Contact>
    val contacts: List<Contact>
    val dialogViewState: ConfirmationDialogViewState?
}
