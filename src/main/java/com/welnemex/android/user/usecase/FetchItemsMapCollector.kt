/*
 * Adapts a collector of preference lists so that each single UserPreferences value it receives is
 * passed on as a one-element list.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

class FetchItemsMapCollector(
    private val collector: FlowCollector<List<UserPreferences>>
) : FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        collector.emit(listOf(value))
    }
}
