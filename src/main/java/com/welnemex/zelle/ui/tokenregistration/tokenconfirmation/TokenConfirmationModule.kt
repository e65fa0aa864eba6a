package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

val tokenConfirmationModule = Kodein.Module("tokenConfirmationModule") {
    // Lookups must pass the same "StepQualifier" tag; one instance per container.
    bind<TokenConfirmationModule>(tag = "StepQualifier") with singleton {
        TokenConfirmationModule()
    }
}
