/*
 * What the contact list renders: the search term, a loading flag, the contacts (nullable), an
 * optional empty-list message and an optional confirmation dialog.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact

internal interface SelectContactViewState {
    val searchTerm: String
    val showLoadingView: Boolean
    val contacts: List<SearchContact>?
    val emptyText: StringProvider?
    val dialogViewState: ConfirmationDialogViewState?
}
