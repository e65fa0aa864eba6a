/*
 * Registers one Step producing EnterAmountStepResult as a Kodein singleton under the
 * "StepQualifier" tag, so each lookup with that tag in the container gets the same instance.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

internal object EnterAmountModuleBinding : (Kodein.Builder) -> Unit {
    override fun invoke(kodein: Kodein.Builder) {
        with(kodein) {
            bind<Step<EnterAmountStepResult>>("StepQualifier") with
                singleton {
                    step<EnterAmountStepResult>()
                }
        }
    }
}
