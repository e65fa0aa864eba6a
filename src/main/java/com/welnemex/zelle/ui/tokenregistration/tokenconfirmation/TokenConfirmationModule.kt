/*
 * Registers a Kodein module that binds one TokenConfirmationViewModel singleton under the
 * "StepQualifier" tag, built from three injected instances.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun tokenConfirmationModule() = Kodein.Module("tokenConfirmationModule") {
    bind<TokenConfirmationViewModel>(tag = "StepQualifier") with singleton {
        TokenConfirmationViewModel(instance(), instance(), instance())
    }
}
