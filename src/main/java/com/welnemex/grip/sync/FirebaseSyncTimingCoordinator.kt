/*
 * Times sync stages with Firebase Performance. startTiming opens four traces together, each tagged
 * with a fixed institution id and the application name, and each completion callback stops only
 * its own trace. A completed trace gets finished_trace=true before stopping and is then nulled.
 * Repeated callbacks, and callbacks made before startTiming, therefore do nothing. cleanup stops
 * whatever is still open without that attribute.
 */
package com.welnemex.grip.sync

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.grip.GripLibApplication
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class FirebaseSyncTimingCoordinator(
    application: GripLibApplication,
    private val firebasePerformance: FirebasePerformance
) : SyncTimingCoordinator {

    /**
     * Each trace field is non-null only between startTiming and its own completion callback or
     * cleanup.
     */
    private var firstAccountBalancesTrace: Trace? = null
    private var accountDataUpdatedFromGetTrace: Trace? = null
    private var allDataUpdatedFromGetsTrace: Trace? = null
    private var allDataUpdatedTrace: Trace? = null
    /**
     * A fixed id, sent as the institution_id attribute on every trace.
     */
    private val institutionId = InstitutionId("9972b790-605c-11e8-90a3-06658b3de2dd")
    private val institutionName = application.applicationName

    override fun startTiming() {
        firstAccountBalancesTrace = firebasePerformance.newTrace("First account balances updated")
        accountDataUpdatedFromGetTrace =
            firebasePerformance.newTrace("Account data updated from GET")
        allDataUpdatedFromGetsTrace = firebasePerformance.newTrace("All data updated from GETs")
        allDataUpdatedTrace = firebasePerformance.newTrace("All data updated")

        // All four traces were just created, so the null-safe calls act on every element; the
        // attributes are set before start().
        listOf(
            firstAccountBalancesTrace,
            accountDataUpdatedFromGetTrace,
            allDataUpdatedFromGetsTrace,
            allDataUpdatedTrace
        ).forEach { trace ->
            trace?.putAttribute("institution_id", institutionId.id)
            trace?.putAttribute("institution_name", institutionName)
            trace?.start()
        }
    }

    override fun firstAccountBalanceReceived() {
        // Marked before stop(), so the attribute belongs to the finished trace.
        firstAccountBalancesTrace?.putAttribute("finished_trace", "true")
        firstAccountBalancesTrace?.stop()
        // Nulling makes a second call a no-op and keeps cleanup from stopping this trace again.
        firstAccountBalancesTrace = null
    }

    /**
     * Traces are independent, so completion callbacks may arrive in any order.
     */
    override fun accountDataUpdatedFromGet() {
        accountDataUpdatedFromGetTrace?.putAttribute("finished_trace", "true")
        accountDataUpdatedFromGetTrace?.stop()
        accountDataUpdatedFromGetTrace = null
    }

    override fun allDataUpdatedFromGets() {
        allDataUpdatedFromGetsTrace?.putAttribute("finished_trace", "true")
        allDataUpdatedFromGetsTrace?.stop()
        allDataUpdatedFromGetsTrace = null
    }

    override fun allDataUpdated() {
        allDataUpdatedTrace?.putAttribute("finished_trace", "true")
        allDataUpdatedTrace?.stop()
        allDataUpdatedTrace = null
    }

    override fun cleanup() {
        // Stops only traces still open, and these lack finished_trace, which separates them from
        // completed stages.
        listOf(
            firstAccountBalancesTrace,
            accountDataUpdatedFromGetTrace,
            allDataUpdatedFromGetsTrace,
            allDataUpdatedTrace
        ).forEach { trace ->
            trace?.stop()
        }
        // Cleared so that completion callbacks after cleanup do nothing.
        firstAccountBalancesTrace = null
        accountDataUpdatedFromGetTrace = null
        allDataUpdatedFromGetsTrace = null
        allDataUpdatedTrace = null
    }
}
