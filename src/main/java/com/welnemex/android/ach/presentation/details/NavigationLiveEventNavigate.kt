package com.welnemex.android.ach.presentation.details

import android.os.Parcelable
import androidx.annotation.IdRes
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

/**
 * The details screens name the action to the next screen and its arguments.
 */
internal fun NavigationLiveEvent.navigate(@IdRes toDestination: Int, args: Parcelable) =
    navigate(toDestination, args)
