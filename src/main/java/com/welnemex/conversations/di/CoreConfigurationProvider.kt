/*
 * Declares each configuration dependency as a function from a DKodeinAware context to the
 * instance, so an implementation can resolve other bindings while building it.
 * coreConfigurationModule invokes these functions inside its provider and singleton blocks,
 * passing the binding context. Whether a function runs once or on every lookup is decided by that
 * binding, not by this interface.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.ConversationsApiErrorHandler
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.network.ConnectivityMonitor

import io.ktor.client.HttpClient
import io.reactivex.Scheduler

import java.time.Clock

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

import org.kodein.di.DKodeinAware

/**
 * Supplies the configuration dependencies bound by [coreConfigurationModule].
 */
public interface CoreConfigurationProvider {
    /**
     * Run once per graph, since coreConfigurationModule binds it as a singleton; the same holds
     * for logger, dateTimeFactory and certificatePinningEnabled.
     */
    val httpClient: Function1<DKodeinAware, HttpClient>
    val verboseHttpLogs: Function1<DKodeinAware, Boolean>

    val environment: Function1<DKodeinAware, Environment>

    /**
     * Not called by coreConfigurationModule, and neither are networkTaskRegistry or clock.
     */
    val connectivityMonitor: Function1<DKodeinAware, ConnectivityMonitor>
    val conversationsApiErrorHandler: Function1<DKodeinAware, ConversationsApiErrorHandler>
    val networkTaskRegistry: Function1<DKodeinAware, NetworkTaskRegistry>

    val logger: Function1<DKodeinAware, Logger>

    val dateTimeFactory: Function1<DKodeinAware, DateTimeFactory>
    val certificatePinningEnabled: Function1<DKodeinAware, Boolean>
    /**
     * Invoked on every lookup of the cancellation-tagged Job, so an instance returned here
     * repeatedly would be shared by all consumers.
     */
    val cancellationJob: Function1<DKodeinAware, Job>

    val ioContext: Function1<DKodeinAware, CoroutineContext>
    val uiContext: Function1<DKodeinAware, CoroutineContext>

    val ioScheduler: Function1<DKodeinAware, Scheduler>
    val uiScheduler: Function1<DKodeinAware, Scheduler>
    val computationScheduler: Function1<DKodeinAware, Scheduler>
    val singleScheduler: Function1<DKodeinAware, Scheduler>

    val clock: Function1<DKodeinAware, Clock>
}
