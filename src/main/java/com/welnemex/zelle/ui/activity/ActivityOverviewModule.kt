package com.welnemex.zelle.ui.activity

import androidx.lifecycle.ViewModel
import com.welnemex.zelle.ui.common.extensions.FLOW_QUALIFIER
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * A Kodein module binding the overview view model under FLOW_QUALIFIER; provider builds a new
 * instance on each lookup, with its three arguments resolved from the container.
 */
internal fun activityOverviewModule() = Kodein.Module("activityOverviewModule") {
    bind<ViewModel>(tag = FLOW_QUALIFIER) with provider {
        ActivityOverviewViewModel(instance(), instance(), instance())
    }
}
