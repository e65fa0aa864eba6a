package com.welnemex.zelle.ui.sendmoney

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration

/** The send-money flow as its recipient selection sees it. */
interface SendMoneyActivityViewModel : SelectRecipientConfiguration

/** The chosen recipient is the one paid, and the flow goes on to the amount. */
internal class SendMoneyActivityViewModelImpl(
    private val state: SendMoneyState,
) : SendMoneyActivityViewModel {

    override val title = StringProvider.stringProviderForResource(R.string.zelle_send_money)

    override val nameMismatchEnabled = true

    override fun navigateBack(navigation: NavigationLiveEvent) {
        navigation.navigate(SendMoneyFlow.pop, EmptyArgs)
    }

    override fun navigateForward(navigation: NavigationLiveEvent, contact: Contact) {
        state.storage.updateContact(contact)
        navigation.navigate(SendMoneyFlow.Loading.toEnterAmount, SendMoneyFlow.EnterAmount.Args)
    }
}
