/*
 * Lists what the host app must supply for configuration and networking. Each item is a lambda with
 * a DKodeinAware receiver, so an implementation can look up other bindings while it builds its
 * value. The lambdas are read by appConfigurationModule and by CoreConfigurationModule, which pass
 * them along.
 */
package com.welnemex.conversations.di

import android.content.Context
import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.util.Logger
import io.ktor.client.HttpClient
import java.time.Clock
import org.kodein.di.DKodeinAware

interface AppConfigurationProvider {
    val applicationId : DKodeinAware.() -> String
    val appContext: DKodeinAware.() -> Context
    val appIconResource: DKodeinAware.() -> Int
    val certificatePinningEnabled: DKodeinAware.() -> Boolean
    val clock: DKodeinAware.() -> Clock
    val conversationsApiErrorHandler: DKodeinAware.() -> ConversationsApiErrorHandler
    val environment: DKodeinAware.() -> Environment
    val httpClient: DKodeinAware.() -> HttpClient
    val isTestRun: DKodeinAware.() -> Boolean
    val logger: DKodeinAware.() -> Logger
    val networkTaskRegistry: DKodeinAware.() -> NetworkTaskRegistry
    val nounConfigurationStorage: DKodeinAware.() -> NounConfigurationStorage
    val nounTextsProvider: DKodeinAware.() -> NounTextsProvider
    val verboseHttpLogs: DKodeinAware.() -> Boolean

    /**
     * This is the only member with a default. Unless it is overridden, it returns a lambda that
     * calls defaultDialogVisibilityProvider() within the same Kodein context.
     */
    fun dialogVisibilityProvider(): DKodeinAware.() -> DialogVisibilityProvider = { defaultDialogVisibilityProvider() }
}
