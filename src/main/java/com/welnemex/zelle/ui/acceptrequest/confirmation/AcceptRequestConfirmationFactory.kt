package com.welnemex.zelle.ui.acceptrequest.confirmation

import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/** Builds the confirmation step over the flow's storage. */
internal object AcceptRequestConfirmationFactory {
    fun create(kodein: DKodein): AcceptRequestConfirmationStep = AcceptRequestConfirmationStep(kodein.instance())
}
