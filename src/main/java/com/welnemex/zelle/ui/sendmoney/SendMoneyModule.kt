/*
 * Builds the dependency graph for one send-money flow, seeded with an optional preselected contact
 * and funding account. Every binding is a singleton, so each container built from this module
 * holds one state, one storage and one of each view model, and every screen of the flow receives
 * those same objects. Kodein fills each instance() argument by matching the parameter type to a
 * binding here or in modules combined with this one.
 */
package com.welnemex.zelle.ui.sendmoney

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.SelectedContactStorage
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun sendMoneyModule(
    contact: Contact?,
    fundingAccountId: AccountId?,
) = Kodein.Module {
    // The nullable contact and funding account are captured when the module is created, so the
    // state starts from them instead of being filled in later.
    bind<SendMoneyState>() with singleton { SendMoneyStateImpl(contact, fundingAccountId) }

    bind<SendMoneyNavigationViewModel>() with singleton {
        SendMoneyNavigationViewModelImpl(
            instance(),
            instance()
        )
    }
    bind<SendMoneyActivityViewModel>() with singleton {
        SendMoneyActivityViewModelImpl(
            instance()
        )
    }
    // Recipient selection, the device contacts and adding a recipient share the recipient chosen or to add.
    bind<SelectRecipientConfiguration>() with singleton { instance<SendMoneyActivityViewModel>() }
    // One storage for the container, so whatever the use case stores is what later readers of the
    // storage see.
    bind<SelectedContactStorage>() with singleton { SelectedContactStorage() }
    bind<StoreSelectedContactUseCase>() with singleton { StoreSelectedContactUseCase(instance()) }
    // The ten arguments are resolved by type in constructor order, so reordering the constructor's
    // parameters only matters if their types change.
    bind<SendMoneyChooseAmountViewModel>() with singleton {
        SendMoneyChooseAmountViewModelImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind<SendMoneyChooseDateViewModel>() with singleton {
        SendMoneyChooseDateViewModelImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind<SendMoneyChooseMemoViewModel>() with singleton {
        SendMoneyChooseMemoViewModelImpl(
            instance(),
            instance()
        )
    }
}
