package com.welnemex.zelle.ui.tokenregistration.tokenselection

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

val tokenSelectionModule = Kodein.Module("tokenSelectionModule") {
    // A provider builds a new instance on every retrieval, unlike the singleton step below.
    bind<TokenSelectionViewModel>() with provider { TokenSelectionViewModel() }
    bind<TokenSelectionInteractor>() with provider { TokenSelectionInteractor() }
    bind<TokenSelectionRouter>() with provider { TokenSelectionRouter() }
    // Registered under the shared step tag so the registration flow can collect it
    bind<TokenSelectionStep>(tag = "StepQualifier") with singleton { TokenSelectionStep() }
}
