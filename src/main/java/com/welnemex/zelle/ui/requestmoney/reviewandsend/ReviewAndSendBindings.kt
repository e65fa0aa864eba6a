/*
 * Registers the review-and-send step as a singleton Fragment under the "StepQualifier" tag.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

private object ReviewAndSendBindings : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        builder.apply {
            // Passes the container's lazy Kodein to the step, so it can resolve its own
            // dependencies later.
            bind<Fragment>(tag = "StepQualifier") with singleton { ReviewAndSendStep(lazy) }
        }
    }
}
