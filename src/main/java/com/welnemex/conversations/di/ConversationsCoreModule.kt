/*
 * Builds the core Kodein module from the configuration and persistence providers, adding its own
 * bindings and importing the API, repository, sync and configuration modules.
 */
package com.welnemex.conversations.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

fun conversationsCoreModule(
    coreConfigurationProvider: CoreConfigurationProvider,
    persistenceDependencies: PersistenceDependenciesProvider
) = Kodein.Module(name = "ConversationsCore", allowSilentOverride = false) {
    bind<WebViewFactory>() with provider { WebViewFactory() }

    // This call adds bindings straight into this builder instead of importing a separate module.
    // Any duplicate with the imported modules fails because silent override is off.
    coreUseCaseModule()
    import(apiModule())
    import(conversationsRepositoryModule(persistenceDependencies))
    import(syncModule)
    import(coreConfigurationModule(coreConfigurationProvider))
}
