/*
 * Inflates the shared card menu layout for a plugin card and binds the standard menu without a
 * card-specific action.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.dashboard.R

/**
 * A plugin card's menu: the card's size and organizing the dashboard.
 */
class PluginFrameworkCardMenuDialogFragment : DashboardCardMenuDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null title and an empty callback, as in the payments, deposits and transfers menus.
        // Only the transactions menu passes its own action.
        bindStandardMenu(view, null) {}
    }
}
