package com.welnemex.android.common.ui.navigation

import android.os.Parcelable
import androidx.annotation.IdRes

/**
 * An action of a navigation graph built with the Kotlin DSL, with the arguments it passes.
 */
data class NavDslDirection(
    @IdRes val route: Int,
    val args: Parcelable,
)
