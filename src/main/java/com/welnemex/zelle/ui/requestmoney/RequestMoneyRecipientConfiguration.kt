/*
 * Tells the shared recipient selection how the request-money flow behaves: its title, that name
 * mismatches are confirmed, popping the flow on back, and storing the chosen contact before going
 * on to amount entry.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.RequestMoneyFlow
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration

/** The request-money flow as its recipient selection sees it: the chosen contact is asked, and the flow goes on to the amount. */
internal class RequestMoneyRecipientConfiguration(
    private val storage: RequestMoneyFlowStorage,
) : SelectRecipientConfiguration {

    override val title = StringProvider.stringProviderForResource(R.string.zelle_request_money)

    override val nameMismatchEnabled = true

    override fun navigateBack(navigation: NavigationLiveEvent) {
        navigation.navigate(RequestMoneyFlow.pop, EmptyArgs)
    }

    override fun navigateForward(navigation: NavigationLiveEvent, contact: Contact) {
        // Stored before navigating, so later steps read this contact from the flow storage, as
        // GetContactUseCase does.
        storage.updateContact(contact)
        navigation.navigate(RequestMoneyFlow.Loading.toEnterAmount, RequestMoneyFlow.EnterAmount.Args)
    }
}
