package com.welnemex.zelle.ui.recipient.selectcontact

import androidx.lifecycle.ViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/** A step's view model, as the step view model factory looks it up. */
typealias UiStep = ViewModel

/** The tag the step view model factory looks a step's view model up by. */
const val StepQualifier = "StepQualifier"

/** The select-contact view model, storing the chosen contact for the flow of [navigationGraphId]. */
internal fun NoArgSimpleBindingKodein<*>.selectContactFunction(navigationGraphId: Int): UiStep =
    SelectContactViewModel(navigationGraphId, instance(), instance(), instance(), instance())
