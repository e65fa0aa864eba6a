/*
 * Wires the token selection screen into Kodein. The view model, interactor and router are
 * providers, so each request builds a new instance. The step is a singleton that is handed the
 * container itself.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun tokenSelectionModule() = Kodein.Module("tokenSelectionModule") {
    // Bound under the "StepQualifier" tag, so callers must ask for this tag to get it.
    bind<TokenSelectionViewModel>(tag = "StepQualifier") with provider { TokenSelectionViewModel(instance(), instance()) }
    bind<TokenSelectionInteractor>() with provider { TokenSelectionInteractor(instance(), instance()) }
    bind<TokenSelectionRouter>() with provider { TokenSelectionRouter(instance()) }
    // Registered under the shared step tag so the registration flow can collect it
    bind<TokenSelectionStep>(tag = "StepQualifier") with singleton { TokenSelectionStep(kodein) }
}
