/*
 * Keeps a websocket connection and its dependent change processors in step with several reactive
 * inputs. start wires three subscriptions into one CompositeDisposable. The first combines local
 * cache, network, socket, connecting and screen state and decides to connect, disconnect or
 * cancel. The second starts and stops websocket-bound processors on socket status, and the third
 * does the same for internet-bound processors on network status. Connection attempts are delayed
 * by the reconnection policy and flagged through currentlyConnecting, which feeds back into the
 * first subscription; stop clears everything and stops the processors.
 */
package com.welnemex.conversations.sync

import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.model.NetworkConnectionStatus
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.addTo
import java.time.Clock
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable
import kotlin.coroutines.CoroutineContext

class SyncLayer(
  private val screenRegistry: ScreenRegistry,
  private val changeProcessorFactory: ChangeProcessorFactory,
  private val connectivityMonitor: ConnectivityMonitor,
  internal val webSocket: ConversationsWebSocket,
  internal val reconnectionWaitTimePolicy: ReconnectionWaitTimePolicy,
  private val singleScheduler: Scheduler,
  private val computationScheduler: Scheduler,
  internal val clock: Clock,
  internal val logger: Logger,
  private val ioContext: CoroutineContext,
) {

  /**
   * Created lazily, so the factory is not asked for processors until a binding or stop first
   * touches them.
   */
  private val webSocketBoundProcessors by lazy { changeProcessorFactory.createWebSocketBoundProcessors() }
  private val internetBoundProcessors by lazy { changeProcessorFactory.createInternetBoundProcessors() }
  private val databaseProcessors by lazy { changeProcessorFactory.websocketBoundDatabaseProcessors() }

  private var connectionDisposable: Disposable? = null

  /**
   * Holds true from the moment a delayed attempt is subscribed until the first status change after
   * opening arrives or the attempt is cancelled; as an input of the combined state, each change
   * re-evaluates the command.
   */
  private val currentlyConnecting = BehaviorProcessor.createDefault(false)

  private val disposable = CompositeDisposable()

  fun start() {
    bindConnectionStateToWebSocket()
    bindWebSocketBoundProcessorsToWebSocketConnection()
    bindInternetBoundProcessorsToInternetConnection()
  }

  suspend fun stop() {
    // Subscriptions are cleared before the socket is closed, so the status change caused by
    // closing no longer triggers a reconnect; clear (unlike dispose) leaves the container reusable
    // for a later start.
    disposable.clear()
    cancelConnection()
    webSocket.close()
    reconnectionWaitTimePolicy.reset()
    // The stops run on the same single scheduler as the starts in the bindings, and are only
    // queued; stop returns without waiting for them.
    singleScheduler.scheduleDirect {
      webSocketBoundProcessors.forEach { it.stop() }
      internetBoundProcessors.forEach { it.stop() }
    }
  }

  /**
   * Determine if we should have a connection to the server based on:
   *
   * 1. the current state of the local cache
   * 2. the status of the network connection
   * 3. the status of the websocket connection and whether a connection attempt is running
   * 4. whether or not the current screen is on screen
   *
   * It basically acts as a filter, only propagating down changes when it's appropriate!
   */
  private fun bindConnectionStateToWebSocket() {
    // Combines the item lists of all database processors into one flag: true as soon as any of
    // them reports a non-empty list.
    val localCacheStateFlowable: Flowable<Boolean> = databaseProcessors
      .map { it.fetchItems() }
      .let {
        Flowable.combineLatest(it) {
          it.any { (it as List<*>).isNotEmpty() } // TODO: fix hacky casting
        }
      }
      .distinctUntilChanged()

    // Connected maps to true, every other status to false; LATEST keeps only the newest status if
    // the consumer falls behind.
    val networkConnectionStatusFlowable = connectivityMonitor.onNetworkConnection()
      .map { it is NetworkConnectionStatus.Connected }
      .toFlowable(BackpressureStrategy.LATEST)
      .distinctUntilChanged()

    val webSocketConnectionFlowable = webSocket.onConnectionStatusChange().asFlowable()
      .distinctUntilChanged()

    val screenStateFlowable = screenRegistry
      .observeScreenState()
      .distinctUntilChanged()

    // Emits nothing until each of the five inputs has emitted once, then builds a new state on
    // every change; the distinctUntilChanged below drops states equal to the previous one.
    Flowable.combineLatest(
      localCacheStateFlowable,
      networkConnectionStatusFlowable,
      webSocketConnectionFlowable,
      currentlyConnecting.distinctUntilChanged(),
      screenStateFlowable,
      { hasLocalItems: Boolean, isNetworkConnected: Boolean, webSocketConnection: ServerConnectionStatus,
        isConnecting: Boolean, screenState: ScreenState ->
        ConnectionState(
          isNetworkConnected,
          webSocketConnection,
          hasLocalItems,
          isConnecting,
          screenState == ScreenState.ON_SCREEN
        )
      }
    ).observeOn(singleScheduler)
      .distinctUntilChanged()
      .subscribeOn(singleScheduler)
      .flatMapCompletable {
        // flatMapCompletable does not wait for earlier handlers, so evaluations of successive
        // states may overlap on ioContext.
        rxCompletable(ioContext) {
          val command = it.command
          logger.log("$it, command: $command")

          val now = Instant.now(clock)

          // The reset happens before connectExponentially, so a state that qualifies starts again
          // from the policy's first wait time.
          if (it.shouldResetConnectionAttempts(now)) {
            reconnectionWaitTimePolicy.reset()
          }
          if (it.shouldCancelCurrentConnection) {
            cancelConnection()
          }
          when (command) {
            ConnectionCommand.CONNECT -> connectExponentially()
            ConnectionCommand.DISCONNECT -> webSocket.close()
            else -> {}
          }
        }
      }.subscribeByDefault()
      .addTo(disposable)
  }

  /**
   * DisconnectedAndShouldNotReconnect leaves the processors in whatever state they already had.
   */
  private fun bindWebSocketBoundProcessorsToWebSocketConnection() {
    webSocket.onConnectionStatusChange().asFlowable()
      .observeOn(singleScheduler)
      .distinctUntilChanged()
      .subscribeOn(singleScheduler)
      .subscribeByDefault(
        onNext = {
          logger.log("Websocket connection status changed: $it")
          when (it) {
            is ServerConnectionStatus.Connected -> {
              webSocketBoundProcessors.forEach { it.start() }
            }

            is ServerConnectionStatus.Disconnected -> {
              webSocketBoundProcessors.forEach { it.stop() }
            }

            is ServerConnectionStatus.DisconnectedAndShouldNotReconnect -> {
              // no-op
            }
          }
        }
      ).addTo(disposable)
  }

  private fun bindInternetBoundProcessorsToInternetConnection() {
    connectivityMonitor.onNetworkConnection()
      .observeOn(singleScheduler)
      .distinctUntilChanged()
      .subscribeOn(singleScheduler)
      .subscribe({
        logger.log("Internet connection status changed: $it")
        when (it) {
          NetworkConnectionStatus.Connected -> {
            internetBoundProcessors.forEach { it.start() }
          }

          NetworkConnectionStatus.Disconnected -> {
            internetBoundProcessors.forEach { it.stop() }
          }
        }
      }, {
        // Errors from the network stream are rethrown instead of being handled here.
        throw it
      })
      .addTo(disposable)
  }

  /**
   * For example, if the policy returns 2000, the socket opens 2000 ms later on the computation
   * scheduler; any pending attempt is cancelled first, so only one attempt is held in
   * connectionDisposable.
   */
  internal fun connectExponentially() {
    val connectInterval = reconnectionWaitTimePolicy.nextWaitTime()

    logger.log("Connect exponentially with delay: $connectInterval")

    cancelConnection()

    connectionDisposable = Single.just(Unit)
      .delay(connectInterval, TimeUnit.MILLISECONDS, computationScheduler)
      .observeOn(singleScheduler)
      .flatMapMaybe {
        // The socket is opened on subscribe, after the listener is attached, and the first
        // emission is skipped, so the attempt ends on the next status; success, empty or error all
        // clear currentlyConnecting.
        webSocket.onConnectionStatusChange()
          .asFlowable()
          .skip(1)
          .firstElement() // take the first change and then complete
          .doOnSubscribe { webSocket.open() }
          .doOnEvent { _, _ ->
            currentlyConnecting.onNext(false)
          }
      }
      .doOnSubscribe {
        currentlyConnecting.onNext(true)
      }
      .subscribe({
        // no-op, processed elsewhere
      }, {
        throw it
      })
  }

  /**
   * Works with no pending attempt too; pushing false lets the combined state react to the
   * cancellation.
   */
  internal fun cancelConnection() {
    connectionDisposable?.dispose()
    connectionDisposable = null
    currentlyConnecting.onNext(false)
  }
}
