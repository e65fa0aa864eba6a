/*
 * Returns a Kodein builder block that binds the loading step's view model as a ViewModel singleton
 * under the "StepQualifier" tag, resolving its five constructor dependencies from the graph by
 * type.
 */
@file:JvmName("AcceptRequestLoadingModuleKt")

package com.welnemex.zelle.ui.acceptrequest.loading

import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

internal fun acceptRequestLoadingModule(): Kodein.Builder.() -> Unit = {
    bind<ViewModel>(tag = "StepQualifier") with singleton {
        AcceptRequestLoadingViewModel(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
}
