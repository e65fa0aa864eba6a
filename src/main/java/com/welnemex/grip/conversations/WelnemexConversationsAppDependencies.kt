/*
 * Supplies the conversations module's AppConfigurationProvider with app-level settings and
 * services as receiver lambdas typed DKodeinAware.() -> T. Most getters build a new lambda each
 * time the property is read, and the lambda ignores its receiver. Values owned by the user session
 * come from calling provider() when the lambda runs, not when this object is built, so a kept
 * lambda gets whatever component provider() returns at that moment. Application-level values such
 * as the debug flag, package name and pinning flag are read from application instead.
 */
package com.welnemex.grip.conversations

import android.content.Context
import com.welnemex.android.conversations.WelnemexNounConfigurationStorage
import com.welnemex.android.conversations.DefaultConversationsApiErrorHandler
import com.welnemex.android.conversations.TaskManagerNetworkRegistry
import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.di.AppConfigurationProvider
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.di.NounTextsProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.di.UserSessionComponent
import com.welnemex.grip.environment.CurrentEnvironment
import io.ktor.client.HttpClient
import java.time.Clock
import org.kodein.di.DKodeinAware

class WelnemexConversationsAppDependencies(
    private val application: GripApplication,
    private val provider: () -> UserSessionComponent,
) : AppConfigurationProvider {

    override val verboseHttpLogs: DKodeinAware.() -> Boolean
        get() = {
            application.isDebug
        }
    override val conversationsApiErrorHandler: DKodeinAware.() -> ConversationsApiErrorHandler
        get() = {
            DefaultConversationsApiErrorHandler(provider().bus)
        }
    /**
     * provider() is called once per argument here, so both data sources come from one component
     * only if provider() returns the same instance on consecutive calls.
     */
    override val nounConfigurationStorage: DKodeinAware.() -> NounConfigurationStorage
        get() = {
            WelnemexNounConfigurationStorage(
                conversationAbilitiesLocalDataSource = provider().conversationAbilitiesLocalDataSource,
                institutionLocalDataSource = provider().institutionLocalDataSource,
            )
        }
    override val appContext: DKodeinAware.() -> Context
        get() = {
            application
        }
    override val clock: DKodeinAware.() -> Clock
        get() = {
            provider().clock
        }
    override val applicationId: DKodeinAware.() -> String
        get() = {
            application.packageName
        }
    override val certificatePinningEnabled: DKodeinAware.() -> Boolean
        get() = {
            application.isCertificatePinningEnabled
        }
    /**
     * The when has no else branch, so it must cover every value of the app's own Environment enum,
     * and adding a value there stops this compiling until it is mapped here. The fully qualified
     * names on the left select the app's enum, while the bare Environment on the right is the
     * conversations module's type.
     */
    override val environment: DKodeinAware.() -> Environment
        get() = {
            when (CurrentEnvironment.ENVIRONMENT) {
                com.welnemex.grip.environment.Environment.UAT -> Environment.UAT
                com.welnemex.grip.environment.Environment.PRODUCTION -> Environment.PRODUCTION
            }
        }
    override val httpClient: DKodeinAware.() -> HttpClient
        get() = {
            provider().httpClient
        }
    override val isTestRun: DKodeinAware.() -> Boolean
        get() = {
            application.isApplicationTestRun
        }
    /**
     * Unlike the block-bodied getters, this one calls a package-level function each time the
     * property is read and returns that result as the lambda; nounTextsProvider below works the
     * same way.
     */
    override val logger: DKodeinAware.() -> Logger
        get() = com.welnemex.grip.conversations.logger()
    override val networkTaskRegistry: DKodeinAware.() -> NetworkTaskRegistry
        get() = {
            TaskManagerNetworkRegistry(provider().taskManager)
        }
    override val nounTextsProvider: DKodeinAware.() -> NounTextsProvider
        get() = com.welnemex.grip.conversations.nounTextsProvider()
    override val appIconResource: DKodeinAware.() -> Int
        get() = {
            R.mipmap.ic_launcher
        }
}
