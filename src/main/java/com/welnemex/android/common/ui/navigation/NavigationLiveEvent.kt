package com.welnemex.android.common.ui.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData

/** Navigation a view model asks for: a destination or action id and the arguments it takes. */
class NavigationLiveEvent : LiveData<NavigationLiveEvent.Navigation>() {

    data class Navigation(@IdRes val destination: Int, val args: Parcelable)

    fun navigate(@IdRes destination: Int, args: Parcelable) {
        value = Navigation(destination, args)
    }
}
