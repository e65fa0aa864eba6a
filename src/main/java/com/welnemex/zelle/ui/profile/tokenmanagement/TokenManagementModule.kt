/*
 * Builds a Kodein module that binds one singleton TokenManagementViewModel under the
 * "StepQualifier" tag, built from the module's Kodein and the disclaimer flag.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun tokenManagementModule(showTooManyTokensDisclaimer: Boolean) = Kodein.Module {
    bind<TokenManagementViewModel>("StepQualifier") with singleton {
        tokenManagementViewModel(
            kodein = this,
            showTooManyTokensDisclaimer = showTooManyTokensDisclaimer,
        )
    }
}
