package com.welnemex.android.changeprocessor

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.reportingCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs a [ChangeProcessor] between [start] and [stop]: each non-empty list of pending changes is
 * processed on the io dispatcher.
 */
class CoroutineChangeProcessor<T>(
    private val changeProcessor: ChangeProcessor<T>,
    dispatchers: DispatcherProvider,
) {
    private val scope = CoroutineScope(dispatchers.io + SupervisorJob() + reportingCoroutineExceptionHandler())

    private var job: Job? = null

    /**
     * A repeated start is ignored while processing runs.
     */
    @Synchronized
    fun start() {
        if (job?.isActive == true) {
            return
        }
        job = scope.launch {
            FilteringFlow(changeProcessor.observeChanges()).collect { changes ->
                changeProcessor.processChanges(changes)
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
    }
}
