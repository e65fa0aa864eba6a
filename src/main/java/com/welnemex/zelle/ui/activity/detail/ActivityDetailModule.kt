/*
 * A Kodein module binding the detail view model for one given activityId under FLOW_QUALIFIER;
 * each provider lookup builds a new view model with that id and two resolved dependencies.
 */
package com.welnemex.zelle.ui.activity.detail

import androidx.lifecycle.ViewModel
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.ui.common.extensions.FLOW_QUALIFIER
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

internal fun activityDetailModule(activityId: ActivityId) = Kodein.Module("activityDetailModule") {
    bind<ViewModel>(tag = FLOW_QUALIFIER) with provider {
        ActivityDetailViewModel(activityId, instance(), instance())
    }
}
