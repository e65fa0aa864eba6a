/*
 * Presents a flow of single UserPreferences values as a flow of lists. Collecting it collects the
 * source through FetchItemsMapCollector, so each upstream value arrives downstream as a
 * one-element list.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchItemsMapFlow(private val flow: Flow<UserPreferences>) :
    Flow<List<UserPreferences>> {
    override suspend fun collect(collector: FlowCollector<List<UserPreferences>>) =
        flow.collect(FetchItemsMapCollector(collector))
}
