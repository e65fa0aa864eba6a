/*
 * Adapts the app's AppConfigurationProvider into a CoreConfigurationProvider. Most members pass
 * the app's factory lambdas through unchanged. The rest are built here, either from standard Rx
 * schedulers and coroutine dispatchers or from new objects. The lambdas only describe how to build
 * each value; the bindings that run them decide whether a value is shared or made again.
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal class CoreConfigurationModule(
    private val appConfigurationProvider: AppConfigurationProvider
) : CoreConfigurationProvider {
    /**
     * Each getter returns the app's lambda itself and does not call it, so the value is built only
     * when the lambda runs later with a Kodein receiver.
     */
    override val logger: DKodeinAware.() -> Logger get() = appConfigurationProvider.logger
    override val certificatePinningEnabled: DKodeinAware.() -> Boolean get() = appConfigurationProvider.certificatePinningEnabled
    override val environment: DKodeinAware.() -> Environment get() = appConfigurationProvider.environment
    override val conversationsApiErrorHandler: DKodeinAware.() -> ConversationsApiErrorHandler get() = appConfigurationProvider.conversationsApiErrorHandler
    override val networkTaskRegistry: DKodeinAware.() -> NetworkTaskRegistry get() = appConfigurationProvider.networkTaskRegistry
    override val verboseHttpLogs: DKodeinAware.() -> Boolean get() = appConfigurationProvider.verboseHttpLogs
    override val httpClient: DKodeinAware.() -> HttpClient get() = appConfigurationProvider.httpClient
    override val clock: DKodeinAware.() -> Clock get() = appConfigurationProvider.clock
    /**
     * The DateTimeFactory constructor argument is resolved from the container through instance()
     * when the lambda runs.
     */
    override val dateTimeFactory: DKodeinAware.() -> DateTimeFactory get() = { DateTimeFactory(instance()) }
    /**
     * The lambda makes a new ConnectivityMonitor each time it runs, with no app input.
     */
    override val connectivityMonitor: DKodeinAware.() -> ConnectivityMonitor get() = { ConnectivityMonitor() }
    /**
     * The lambda makes a new, unparented Job each time it runs. It is shared only if its binding
     * caches it.
     */
    override val cancellationJob: DKodeinAware.() -> Job get() = { Job() }
    /**
     * No Job: the Rx builders (rxCompletable, rxSingle, ...) run in this context refuse one; the
     * callers take the cancellation Job on its own.
     */
    override val ioContext: DKodeinAware.() -> CoroutineContext get() = { Dispatchers.IO }
    /**
     * The UI context joins the main dispatcher with the Job bound under the tag "cancellation".
     * Cancelling that Job cancels coroutines started in this context. Unlike ioContext, this
     * context carries the Job.
     */
    override val uiContext: DKodeinAware.() -> CoroutineContext get() = { Dispatchers.Main + instance<Job>(tag = "cancellation") }
    /**
     * The four schedulers map directly onto the standard Rx io, main-thread, computation and
     * single schedulers.
     */
    override val ioScheduler: DKodeinAware.() -> Scheduler get() = { Schedulers.io() }
    override val uiScheduler: DKodeinAware.() -> Scheduler get() = { AndroidSchedulers.mainThread() }
    override val computationScheduler: DKodeinAware.() -> Scheduler get() = { Schedulers.computation() }
    override val singleScheduler: DKodeinAware.() -> Scheduler get() = { Schedulers.single() }
}
