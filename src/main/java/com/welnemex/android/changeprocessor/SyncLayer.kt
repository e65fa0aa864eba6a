/*
 * Keeps the change processors in step with connectivity. start subscribes to distinct connectivity
 * states on the single scheduler, starting every processor on CONNECTED and stopping every
 * processor on NOT_CONNECTED. stop disposes of that subscription and then stops all processors on
 * the same scheduler.
 */
package com.welnemex.android.changeprocessor

import com.welnemex.android.utils.ConnectionStatus
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class SyncLayer(private val connectivityMonitor: ConnectivityMonitor,
                private val schedulers: SchedulerProvider,
                private val changeProcessors: List<CoroutineChangeProcessor<*>>) {

    /**
     * It begins already disposed, so isActive is false until the first start.
     */
    private var disposable: Disposable = Disposables.disposed()

    private val isActive: Boolean
        get() = !disposable.isDisposed

    fun start() {
        // Calling start again while subscribed returns early instead of opening a second
        // subscription.
        if (isActive) {
            return
        }

        disposable = connectivityMonitor.observeConnectivity()
                .observeOn(schedulers.io())
                .distinctUntilChanged()
                .observeOn(schedulers.single())
                .subscribeByDefault { result ->
                    when (result) {
                        ConnectionStatus.CONNECTED ->
                            changeProcessors.forEach {
                                it.start()
                            }

                        ConnectionStatus.NOT_CONNECTED ->
                            changeProcessors.forEach {
                                it.stop()
                            }

                        else -> {}
                    }
                }
    }

    fun stop() {
        disposable.dispose()

        // Disposing does not deliver NOT_CONNECTED, so the processors are stopped explicitly on
        // the same scheduler as the connectivity callbacks.
        schedulers.single().scheduleDirect {
            changeProcessors.forEach {
                it.stop()
            }
        }
    }

}
