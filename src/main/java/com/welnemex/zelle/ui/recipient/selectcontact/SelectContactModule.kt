/*
 * Binds the select-contact UiStep as a singleton under StepQualifier, built for the given
 * navigation graph id.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun selectContactModule(navigationGraphId: Int) = Kodein.Module {
    bind<UiStep>(StepQualifier) with singleton {
        selectContactFunction(navigationGraphId)
    }
}
