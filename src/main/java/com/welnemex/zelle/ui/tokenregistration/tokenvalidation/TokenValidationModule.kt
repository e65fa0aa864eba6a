/*
 * Registers the token validation view model as a singleton under the tag "StepQualifier", with its
 * two arguments resolved from the container by type.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun tokenValidationModule() = Kodein.Module("tokenValidationModule") {
    bind<TokenValidationViewModel>(tag = "StepQualifier") with singleton { TokenValidationViewModel(instance(), instance()) }
}
