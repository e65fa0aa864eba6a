/*
 * Provides the Kodein builder block for this step, whose ViewModel binding is created by
 * RequestMoneyConfirmationModuleLambda1.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

internal object RequestMoneyConfirmationModuleLambda : (Kodein.Builder) -> Unit {
  override fun invoke(receiver: Kodein.Builder): Unit = with(receiver) {
    // Registers the step's singleton binding under the "StepQualifier" tag.
    bind<ViewModel>(tag = "StepQualifier") with singleton(creator = RequestMoneyConfirmationModuleLambda1)
  }
}
