/*
 * Builds the Kodein module for the account selection step. It binds the interactor, navigation and
 * view-state mapper as providers and binds the step's ViewModel as a singleton built from those
 * three.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun accountSelectionModule() = Kodein.Module("accountSelectionModule") {
    bind<AccountSelectionInteractor>() with provider { AccountSelectionInteractor(instance()) }
    bind<AccountSelectionNavigation>() with provider { AccountSelectionNavigation(instance()) }
    bind<AccountSelectionViewStateMapper>() with provider { AccountSelectionViewStateMapper(instance()) }
    // The ViewModel is bound under the tag "StepQualifier" as the general ViewModel type, so it is
    // looked up by that tag rather than by its concrete class.
    bind<ViewModel>(tag = "StepQualifier") with singleton {
        AccountSelectionViewModel(instance(), instance(), instance())
    }
}
