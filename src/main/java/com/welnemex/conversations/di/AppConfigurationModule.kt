/*
 * Turns the app's AppConfigurationProvider into a Kodein module. Each binding runs one of the
 * provider's lambdas with the binding's own context as receiver. The Clock and the applicationId
 * are built once as singletons, and every other value is built again on each lookup. Because
 * allowSilentOverride is false, binding the same type and tag a second time fails instead of
 * replacing the first binding.
 */
package com.welnemex.conversations.di

import android.content.Context
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import java.time.Clock
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun appConfigurationModule(appDependencies: AppConfigurationProvider) = Kodein.Module(allowSilentOverride = false) {
    // This Clock comes straight from the system default zone and does not use
    // appDependencies.clock.
    bind<Clock>() with singleton { Clock.systemDefaultZone() }
    bind<String>(tag = "applicationId") with singleton { appDependencies.applicationId(this) }
    bind<Context>() with provider { appDependencies.appContext(this) }
    bind<NounConfigurationStorage>() with provider { appDependencies.nounConfigurationStorage(this) }
    // dialogVisibilityProvider() is a function that returns the factory lambda, so it is called
    // first and the lambda it returns is then run.
    bind<DialogVisibilityProvider>() with provider { appDependencies.dialogVisibilityProvider()(this) }
    bind<Boolean>(tag = "isTestRun") with provider { appDependencies.isTestRun(this) }
    bind<NetworkTaskRegistry>() with provider { appDependencies.networkTaskRegistry(this) }
    bind<NounTextsProvider>() with provider { appDependencies.nounTextsProvider(this) }
    bind<Int>(tag = "appIcon") with provider { appDependencies.appIconResource(this) }
}
