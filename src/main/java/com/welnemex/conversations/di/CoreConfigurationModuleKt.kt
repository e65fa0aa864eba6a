package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger

import io.ktor.client.HttpClient
import io.reactivex.Scheduler


import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Binds every dependency supplied by [coreConfigurationProvider], resolving each one
 * against the binding context.
 */
public fun coreConfigurationModule(coreConfigurationProvider: CoreConfigurationProvider): Kodein.Module
 {
    // Lookups match on type plus tag, so the two Boolean bindings and the io-tagged Scheduler and
    // CoroutineContext stay distinct; an untagged Boolean request matches neither.
    // The clock, the network task registry (app configuration) and the connectivity monitor (sync
    // module) are bound by the modules beside this one in the session's graph.
    return Kodein.Module("ConversationsCoreConfiguration") {
        // provider re-invokes the factory on every lookup, so this flag is fetched fresh each
        // time, unlike certificatePinningEnabled below.
        bind<Boolean>(tag = "verboseHttpLogs") with provider { coreConfigurationProvider.verboseHttpLogs(this) }
        bind<Environment>(
        ) with provider { coreConfigurationProvider.environment(this) }
        bind<ConversationsApiErrorHandler>(
        ) with provider { coreConfigurationProvider.conversationsApiErrorHandler(this) }
        // The logger, HTTP client and date factory are shared by every consumer.
        bind<Logger>(
        ) with singleton { coreConfigurationProvider.logger(this) }
        bind<HttpClient>(
        ) with singleton { coreConfigurationProvider.httpClient(this) }
        // Evaluated once on first lookup; later results from the provider are never seen.
        bind<Boolean>(tag = "certificatePinningEnabled") with singleton { coreConfigurationProvider.certificatePinningEnabled(this) }
        bind<DateTimeFactory>(
        ) with singleton { coreConfigurationProvider.dateTimeFactory(this) }
        // Fetched on each lookup, so every consumer receives its own cancellation Job.
        bind<Job>(tag = "cancellation") with provider { coreConfigurationProvider.cancellationJob(this) }
        // Schedulers, contexts and the clock use provider, so the factory runs on each lookup and
        // any sharing is up to the implementation.
        bind<Scheduler>(tag = "io") with provider { coreConfigurationProvider.ioScheduler(this) }
        bind<Scheduler>(tag = "ui") with provider { coreConfigurationProvider.uiScheduler(this) }
        bind<CoroutineContext>(tag = "io") with provider { coreConfigurationProvider.ioContext(this)
        }
        bind<CoroutineContext>(tag = "ui") with provider { coreConfigurationProvider.uiContext(this)
        }
        bind<Scheduler>(tag = "computation") with provider { coreConfigurationProvider.computationScheduler(this)
        }
        bind<Scheduler>(tag = "single") with provider { coreConfigurationProvider.singleScheduler(this)
        }
    }
}
