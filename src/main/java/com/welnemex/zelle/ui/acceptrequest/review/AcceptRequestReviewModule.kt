/*
 * Registers a singleton function, tagged "StepQualifier", that turns tracking step names into keys
 * carrying a running counter.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

val acceptRequestReviewModule = Kodein.Module("acceptRequestReviewModule") {
    bind<(String) -> String>(tag = "StepQualifier") with singleton { AcceptRequestTrackingStepQualifier() }
}

private class AcceptRequestTrackingStepQualifier : (String) -> String {

    /**
     * The binding is a singleton, so this counter is shared by every call.
     */
    private var currentStep: Int = 0
    private val key = "zelle_acceptRequestTracking"

    /**
     * For example, calling it first with "review" returns "zelle_acceptRequestTracking:review:1",
     * and the next call returns count 2 whatever its step name.
     */
    override fun invoke(step: String): String {
        currentStep = currentStep.inc()

        return "$key:$step:$currentStep"
    }
}
