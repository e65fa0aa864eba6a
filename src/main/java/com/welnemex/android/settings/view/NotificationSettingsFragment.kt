/*
 * Shows one switch bound to the push notification manager's user setting. Tapping the row toggles
 * the switch, and the new state is saved only when it differs from the stored flag. On resume the
 * fragment sets a standard toolbar, but only when it is not hosted in SettingsDualPaneFragment,
 * and it always highlights the Settings drawer item.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentNotificationsBinding
import com.welnemex.android.settings.persistence.PushNotificationManager

/**
 * Without a no-argument constructor, the default instantiation path cannot recreate this fragment,
 * so a FragmentFactory must supply the manager.
 */
class NotificationSettingsFragment(
    private val pushNotificationManager: PushNotificationManager,
) : Fragment(R.layout.fragment_notifications) {

    private val views: FragmentNotificationsBinding by viewBindings(FragmentNotificationsBinding::bind)

    /**
     * Null when the parent is not SettingsDualPaneFragment. It serves as the dual-pane check and
     * is cached by lazy after the first read.
     */
    private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.run {
            notificationsSwitchRow.setOnClickListener {
                notificationsSwitch.toggle()
            }
            // Set before the change listener is attached, so showing the stored value does not
            // trigger a write.
            notificationsSwitch.isChecked = pushNotificationManager.isUserNotificationsEnabled
            notificationsSwitch.setOnCheckedChangeListener { _, checked ->
                if (checked != pushNotificationManager.isUserNotificationsEnabled) {
                    pushNotificationManager.setUserNotificationsEnabled(checked)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The elvis operator runs the toolbar update only when dualPaneViewModel is null. The
        // activity must then implement ToolbarCallbacks, or the cast throws ClassCastException.
        dualPaneViewModel ?: (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.notifications),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }
}
