package com.welnemex.android.ach.presentation

import android.os.Parcelable
import androidx.annotation.IdRes
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

/**
 * The batch list names the action it leaves by and the arguments of the screen it opens.
 */
internal fun NavigationLiveEvent.navigate(@IdRes fromDestination: Int, toDestination: Parcelable) =
    navigate(fromDestination, toDestination)
