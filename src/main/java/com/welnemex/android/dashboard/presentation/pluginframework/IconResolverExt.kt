/*
 * Picks a drawable for a dashboard card: plugin cards with an icon go through getDrawableResource,
 * and every other card gets NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.dashboard.model.DashboardCard

fun IconResolver.getPluginFrameworkIconDrawableResource(card: DashboardCard): Int {
    return (card as? DashboardCard.DashboardPluginCard)?.icon?.let {
        getDrawableResource(it)
    } ?: IconResolver.NOT_RECOGNIZED_BY_CLIENT
}
