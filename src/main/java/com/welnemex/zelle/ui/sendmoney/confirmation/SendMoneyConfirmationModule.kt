/*
 * Provides the confirmation source and view model. The untagged view model binding creates a new
 * instance on every request. Injections tagged "StepQualifier" all share one singleton.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

internal val sendMoneyConfirmationModule
    get() = Kodein.Module {

        bind<SendMoneyConfirmationSource>() with provider {
            SendMoneyConfirmationRepositoryImpl(instance(), instance())
        }

        bind<SendMoneyConfirmationViewModel>() with provider {
            SendMoneyConfirmationViewModelImpl(instance(), instance())
        }

        bind<SendMoneyConfirmationViewModel>("StepQualifier") with singleton {
            SendMoneyConfirmationViewModelImpl(instance(), instance())
        }
    }
