/*
 * Binds the confirmation step's reader use cases and its view model. The use cases are created
 * anew for each lookup and read the flow storage, while the view model is bound under the step tag
 * and created once per container.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import androidx.lifecycle.ViewModel
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetConfirmationIdUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

internal fun requestMoneyConfirmationModule(): Kodein.Builder.() -> Unit = {
    bind<GetContactUseCase>() with provider { GetContactUseCase(instance()) }
    bind<GetAmountUseCase>() with provider { GetAmountUseCase(instance()) }
    bind<GetConfirmationIdUseCase>() with provider { GetConfirmationIdUseCase(instance()) }
    bind<ViewModel>(tag = "StepQualifier") with singleton {
        // The five instance() calls resolve by type from the container this builder is installed
        // in.
        RequestMoneyConfirmationViewModel(instance(), instance(), instance(), instance(), instance())
    }
}
