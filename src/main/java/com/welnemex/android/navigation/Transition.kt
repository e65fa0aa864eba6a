/*
 * Defines the four animations of a navigation step: enter and exit when moving forward, popEnter
 * and popExit when going back. The Parcelable bound lets a transition be saved with navigation
 * state, and None returns no animation for all four.
 */
package com.welnemex.android.navigation

import android.os.Parcelable
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import kotlinx.parcelize.Parcelize

public interface Transition : Parcelable {
    @Parcelize
    public object None : Transition {
        override fun enter(): EnterTransition = EnterTransition.None

        override fun exit(): ExitTransition = ExitTransition.None

        override fun popEnter(): EnterTransition = EnterTransition.None

        override fun popExit(): ExitTransition = ExitTransition.None
    }

    public fun enter(): EnterTransition

    public fun exit(): ExitTransition

    public fun popEnter(): EnterTransition

    public fun popExit(): ExitTransition
}
