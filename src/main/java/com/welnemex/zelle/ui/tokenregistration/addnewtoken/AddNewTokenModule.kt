/*
 * Registers the bindings for the add-new-token step. A DataFactory is built from the DI context,
 * and a single AddNewTokenViewModel is exposed as a TokenRegistrationStepViewModel under the
 * "StepQualifier" tag. That view model takes the factory's saved state and data plus the injected
 * token API, completion callback and auth session.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun addNewTokenModule(): Kodein.Module = Kodein.Module(
    name = "Add phone number bindings",
    init = {
        bind<AddNewTokenViewModel.DataFactory>() with provider { AddNewTokenViewModel.DataFactory(this) }
        bind<TokenRegistrationStepViewModel>(tag = "StepQualifier") with singleton {
            // Because the view model is a singleton, this factory is resolved only on that first
            // creation.
            val factory: AddNewTokenViewModel.DataFactory = instance()
            AddNewTokenViewModel(
                savedState = factory.savedState,
                data = factory.data,
                tokenApi = instance(),
                onRegistrationComplete = instance(),
                currentAuthSession = instance()
            )
        }
    }
)
