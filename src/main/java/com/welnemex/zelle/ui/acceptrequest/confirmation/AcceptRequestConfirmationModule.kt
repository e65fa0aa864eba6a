/*
 * Registers the confirmation step with Kodein as a singleton under the "StepQualifier" tag, built
 * by AcceptRequestConfirmationFactory.create from the DI context.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

internal val acceptRequestConfirmationModule: Kodein.Builder.() -> Unit = {
    bind<AcceptRequestConfirmationStep>(tag = "StepQualifier") with singleton {
        AcceptRequestConfirmationFactory.create(this)
    }
}
