package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.SelectedContactStorage
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration
import com.welnemex.zelle.ui.requestmoney.enteramount.EnterAmountModuleBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The request-money flow's graph around the contact asked and the account the money goes into;
 * either may be chosen later in the flow.
 */
fun requestMoneyModule(contact: Contact?, accountId: AccountId?) = Kodein.Module("requestMoneyModule") {
    bind<RequestMoneyFlowStorage>() with singleton { RequestMoneyFlowStorage(RequestMoneyFlowStorage.State(contact, accountId)) }
    // Recipient selection, the device contacts and adding a recipient share the recipient chosen or to add.
    bind<SelectRecipientConfiguration>() with singleton { RequestMoneyRecipientConfiguration(instance()) }
    bind<SelectedContactStorage>() with singleton { SelectedContactStorage() }
    bind<StoreSelectedContactUseCase>() with singleton { StoreSelectedContactUseCase(instance()) }
    // The enter-amount step's outcome, which the review reads.
    EnterAmountModuleBinding(this)
}
