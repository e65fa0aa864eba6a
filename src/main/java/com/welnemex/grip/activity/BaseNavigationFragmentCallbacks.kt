package com.welnemex.grip.activity

import androidx.lifecycle.LiveData
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.grip.navigation.drawer.DrawerState

/**
 * What a fragment shown in the navigation drawer activity may ask of it: the drawer, the toolbar,
 * the background image, going back a screen and describing the screen for accessibility.
 */
interface BaseNavigationFragmentCallbacks : NavigationDrawerCallbacks, ToolbarCallbacks, BackgroundImageCallbacks {
    fun drawerState(): LiveData<DrawerState>
    fun navigateToPreviousScreen()
    fun setScreenDescription(screenDescription: CharSequence)
    fun openDevOptions()
}
